/*
 * View helpers for showing, hiding, animating, styling and enabling views, plus keyboard control
 * and image loading. Theme colors come from a lazily injected SessionConfig; each getter returns
 * the configured hex string when non-empty and otherwise a resource color formatted as "#" plus
 * hex, and the gradient builders parse those strings with Color.parseColor. collapseView and
 * expandView animate layoutParams.height on every frame and scale their duration by the view's
 * height in dp. setClickableLinks attaches click spans to substrings in the order given.
 */
@file:JvmName("ViewUtilsKt")

package app.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.shimmer.ShimmerFrameLayout
import com.miriria.base.presentation.customView.ObvaToRegularTextView
import app.analytics2.getTabBarColor
import app.session.SessionConfig
import ui.theme.ViewThemeColors
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Resolved on first access, so Koin must hold a SessionConfig under the qualifier "config_module"
 * before any color getter or setClickableLinks runs.
 */
private val configModule: Lazy<SessionConfig> =
    KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

fun ShimmerFrameLayout.showShimmer() {
    this.visibility = View.VISIBLE
    this.startShimmer()
}

fun View.collapseView() {
    // Taken once before animating, so each frame shrinks from the starting height rather than from
    // the previous frame.
    val actualHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // At the final frame the view becomes GONE instead of getting height 0, which removes
            // it from layout.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    // One millisecond per dp of height: 300 px at density 2 gives 150 ms.
    a.duration = (actualHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

fun Context.createButtonGradient(): GradientDrawable {
    // With RIGHT_LEFT the first color, the gradient color, starts at the right edge and blends to
    // the button color on the left; malformed config strings make parseColor throw.
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.RIGHT_LEFT,
        intArrayOf(Color.parseColor(getButtonGradientColor()), Color.parseColor(getButtonColor()))
    )
    gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
    return gradient
}

fun Context.createRoundedButtonGradient(radius: Float): GradientDrawable {
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.RIGHT_LEFT,
        intArrayOf(Color.parseColor(getButtonGradientColor()), Color.parseColor(getButtonColor()))
    )
    gradient.cornerRadius = radius
    gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
    return gradient
}

/**
 * Links are searched in the order given, each search starting one past the previous match, so they
 * must appear in the text in that order. Example: in "Terms and Privacy", "Terms" is found at 0
 * and "Privacy" at 10, giving spans 0..5 and 10..17.
 */
fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val accentColor = configModule.value.configModel.themeConfig?.appColor?.tabBarColor

    var lastStartIndex = -1
    val textString = SpannableString(text)

    for (pair in links) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Reset the selection on the clicked text
                val textView = view as TextView
                val selectable = textView.text
                // Moving the selection to 0 clears the highlight LinkMovementMethod leaves on the
                // tapped span.
                Selection.setSelection(selectable as Spannable, 0)
                textView.invalidate()

                // Perform the action
                pair.second.onClick(view)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = Color.parseColor(context.getTabBarColor())
            }
        }

        lastStartIndex = text.toString().indexOf(pair.first, lastStartIndex + 1)
        // A missing substring stops the loop; spans already set stay applied because the text is
        // reset on each pass.
        if (lastStartIndex == -1) return

        textString.setSpan(
            clickableSpan,
            lastStartIndex,
            lastStartIndex + pair.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // LinkMovementMethod is required for taps on ClickableSpans to reach onClick.
        movementMethod = LinkMovementMethod.getInstance()
        setText(textString, TextView.BufferType.SPANNABLE)
    }
}

fun View.disableView() {
    isClickable = false
    isEnabled = false
}

@SuppressLint("NewApi")
fun TextView.disableTextView() {
    alpha = 0.2f
    isClickable = false
    isEnabled = false
}

/**
 * Greys the background and whitens the text before disabling, undoing setEnabledStyle.
 */
fun TextView.setDisabledStyle() {
    ViewThemeColors.applyDisabledBackgroundTint(this, 1)
    setTextColor(ContextCompat.getColor(context, ui.theme.R.color.white))
    disableView()
}

fun View.enableView() {
    isClickable = true
    isEnabled = true
}

@SuppressLint("NewApi")
fun TextView.enableTextView() {
    alpha = 1.0f
    isClickable = true
    isEnabled = true
}

fun TextView.setEnabledStyle() {
    ViewThemeColors.applyTabBarBackgroundTint(this, 1)
    ViewThemeColors.applyPrimaryTextColor(this, 1)
    enableView()
}

fun View.expandView() {
    // Measures with the parent's exact width and an unbounded height to learn the wrap-content
    // height; the parent must be a View or the cast throws.
    val matchParentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val actualHeight = measuredHeight
    // Starting at 1 pixel before making it visible keeps the view from flashing at full size on
    // the first frame.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (actualHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }

    a.duration = (actualHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

fun Context.getBottomBarColor(): String {
    // A config value that is null or empty falls back to the resource color. For an opaque color
    // toHexString gives eight digits, so opaque white becomes "#ffffffff", which parseColor reads
    // as AARRGGBB.
    return configModule.value.configModel.themeConfig?.appColor?.bottomBarBackgroundColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_bottom_bar)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_bottom_bar))
}

fun Context.getButtonColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.buttonColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_button)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_button))
}

fun Context.getButtonGradientColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.buttonGradientColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_button_gradient)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_button_gradient))
}

fun Context.getDefaultColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.defaultColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_default)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_default))
}

fun Context.getDisableBackgroundColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.disableBackgroundColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_disable_background)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_disable_background))
}

/**
 * Falls back to the tab bar resource color, not a separate inactive color.
 */
fun Context.getInActiveColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.inActiveColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_tab_bar))
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_tab_bar))
}

fun Context.getTextPrimaryColor(): String {
    return configModule.value.configModel.themeConfig?.appColor?.textPrimaryColor?.let {
        if (it.isNotEmpty())
            it
        else "#" + Integer.toHexString(
            ContextCompat.getColor(this, ui.theme.R.color.color_white_100)
        )
    } ?: "#" + Integer.toHexString(ContextCompat.getColor(this, ui.theme.R.color.color_white_100))
}

fun ShimmerFrameLayout.hideShimmer() {
    this.visibility = View.GONE
    this.stopShimmer()
}

@SuppressLint("NewApi")
fun Context.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The receiver must be an Activity; otherwise the cast fails and the exception is only
        // logged.
        imm.hideSoftInputFromWindow((this as Activity).currentFocus?.windowToken, 0)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@SuppressLint("NewApi")
fun View.hideKeyboardForView() {
    try {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)

    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun ObvaToRegularTextView.makeScrollableInsideScrollView() {
    movementMethod = ScrollingMovementMethod()
    setOnTouchListener { view, event ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                // Releasing on ACTION_UP hands later gestures back to the parent, and performClick
                // keeps click handling and accessibility intact.
                view.parent.requestDisallowInterceptTouchEvent(false)
                performClick()
            }
        }
        // Returning false lets the view's own touch handling and movement method still receive the
        // event.
        false
    }
}

fun SimpleDraweeView.loadImage(url: String?) {
    // Every image loaded this way is blurred with a box blur of radius 50.
    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setPostprocessor(IterativeBoxBlurPostProcessor(50)).build()
    val controller =
        Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
            .setOldController(this.controller).build()
    this.controller = controller
}

@SuppressLint("NewApi")
fun EditText.showKeyboard() {
    try {
        val imm =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as a soft request; failures are logged, not thrown.
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
