package permission;

import com.telvora.R;

/**
 * The theme the module's bottom sheets and dialogs of this package open with, as declared in the resources.
 */
public final class SheetThemeRes {
    public static final int defaultTheme = R.style.CommentSheetTheme;
    public static final int sheetTheme = R.style.CommentSheetTheme;
    public static final int dialogTheme = R.style.SdkFeedDialogTheme;

    private SheetThemeRes() {
    }
}
