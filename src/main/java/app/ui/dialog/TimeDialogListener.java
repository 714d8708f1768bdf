/*
 * Callback for a time dialog: the selected hour and minute, or a cancellation.
 */
package app.ui.dialog;

public interface TimeDialogListener {

  void onTimeSelected(int hour, int minute);

  void onTimeDialogCancelled();
}
