/*
 * Callback for an item dialog: the selected item id, or a cancellation.
 */
package app.ui.dialog;

public interface ItemDialogListener {
    void onItemSelected(long itemId);

    void onDialogCancelled();
}
