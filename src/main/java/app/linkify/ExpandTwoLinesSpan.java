/*
 * Tappable label that collapses a fully shown description. On tap it caps the TextView at two
 * lines and sets the full linked text again. It then posts LinkifyHelper's two-line cut, which
 * adds a ShowAllDeferredSpan when the text runs past two lines.
 */
package app.linkify;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ExpandTwoLinesSpan extends ClickableSpan {
    public final TextView view;
    public final SpannableString spannable;

    public ExpandTwoLinesSpan(TextView view, SpannableString spannableString) {
        super();
        this.view = view;
        this.spannable = spannableString;
    }

    /**
     * The line cap is set before the text and the posted step, so the cut reads the line count and
     * layout of the capped view.
     */
    public void onClick(View view) {
        this.view.setMaxLines(2);
        this.view.setText(this.spannable);
        LinkifyHelper.postExpandTwoLines(this.view, this.spannable);
    }

    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
