package app.base2;

/**
 * Implemented by the host activity of the congratulations dialog: "View plans" there closes the
 * dialog and asks the host to show the membership upgrade.
 */
public interface OnUpgradeClick {
    void onUpgradeClicked();
}
