package app.base2;

/**
 * A row's single button (the rejected-GIF list's "try again"), reported to the screen listening.
 */
public interface ButtonListener {
    void onClick();
}
