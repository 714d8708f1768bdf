/*
 * Callback for a date dialog: the selected year, month and day, or a cancellation.
 */
package app.ui.dialog;

public interface DateDialogListener {

  void onDateSelected(int year, int month, int day);

  void onDateDialogCancelled();
}
