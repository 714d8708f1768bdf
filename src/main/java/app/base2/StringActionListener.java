package app.base2;

public interface StringActionListener {

    /**
     * Callback invoked when a string action is triggered.
     *
     * @param action The action string
     */
    void onStringAction(String action);
}
