/*
 * Tappable label added by the two-line cut. On tap it shows the full linked text, then posts
 * LinkifyHelper's step that appends a label and an ExpandTwoLinesSpan when the text runs past two
 * lines. It draws without underline.
 */
package app.linkify;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ShowAllDeferredSpan extends ClickableSpan {
    public final TextView view;
    public final SpannableString spannable;

    public ShowAllDeferredSpan(TextView view, SpannableString spannableString) {
        super();
        this.view = view;
        this.spannable = spannableString;
    }

    /**
     * The line limit and ellipsizing are lifted first, so the full text can lay out before the
     * posted step counts its lines.
     */
    public void onClick(View view) {
        this.view.setMaxLines(Integer.MAX_VALUE);
        this.view.setEllipsize(null);
        this.view.setText(this.spannable);
        LinkifyHelper.postEllipsizeTwoLines(this.view, this.spannable);
    }

    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
