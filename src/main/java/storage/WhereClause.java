/*
 * Pairs a selection string with its argument array, storing both unchecked so either may be null;
 * the array is shared, not copied.
 */
package storage;

public final class WhereClause {
  private final String selection;

  private final String[] selectionArgs;

  public WhereClause(String selection, String[] selectionArgs) {
    super();
    this.selection = selection;
    this.selectionArgs = selectionArgs;
  }

  public final String getSelection() {
    return selection;
  }

  public final String[] getSelectionArgs() {
    return selectionArgs;
  }
}
