/*
 * Applies colors from the session's theme configuration to Android views, with one helper per
 * target property: text, hint, background fill, background tint, stroke, button tint, image filter
 * and toolbar scrim. Most public helpers read one string from configModel.themeConfig.appColor
 * through the lazily injected SessionConfig. They parse that string when it is non-null and
 * non-empty, and otherwise fall back to the matching app color resource. Nothing besides the
 * SessionConfig itself is cached, so each call sees the current config, and views styled earlier
 * keep their colors until a helper runs on them again. Helpers that tint or stroke view.background
 * change the existing drawable in place, so the view must already have a background of the
 * expected kind.
 */
package ui.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.google.android.material.appbar.CollapsingToolbarLayout


import org.koin.core.qualifier.named

import app.session.SessionConfig

import com.telvora.R

import org.koin.java.KoinJavaComponent

/**
 * Color and tint helpers that apply the configured theme colors to views,
 * falling back to the app's color resources when a color is not configured.
 */
object ViewThemeColors {

    /**
     * Resolved from Koin under the "config_module" qualifier on the first .value read, not when
     * the object loads. Koin must therefore be started before the first helper runs. After that
     * the same SessionConfig is reused, while configModel is read anew on every call.
     */
    private val configProvider: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    // ── Radio tint / tab bar stroke ─────────────────────────────────────────

    @JvmStatic
    fun applyRadioTint(view: RadioButton, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        // isNullOrEmpty treats a missing theme section, a missing color and an empty string alike
        // as "not configured", and any of them picks the resource fallback. A non-empty string
        // must be in a format Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or
        // parsing throws IllegalArgumentException.
        if (!tabBarColor.isNullOrEmpty()) {
            // ColorStateList.valueOf gives one color for every state, so checked and unchecked
            // buttons share the configured color, whereas a color resource can define different
            // colors per state.
            view.buttonTintList = ColorStateList.valueOf(Color.parseColor(tabBarColor))
        } else {
            view.buttonTintList = ContextCompat.getColorStateList(view.context, R.color.colorTabBar)
        }
    }

    /**
     * Strokes the view's existing background at strokeWidth pixels. The background must be a
     * GradientDrawable, otherwise the cast below throws.
     */
    @JvmStatic
    fun applyTabBarStroke(view: View, strokeWidth: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        val background = view.background as GradientDrawable
        if (!tabBarColor.isNullOrEmpty()) {
            background.setStroke(strokeWidth, Color.parseColor(tabBarColor))
        } else {
            // The ColorStateList overload lets the stroke color follow the view's state when the
            // resource defines several colors.
            background.setStroke(strokeWidth, ContextCompat.getColorStateList(view.context, R.color.colorTabBar))
        }
    }

    // ── Text color ──────────────────────────────────────────────────────────

    @JvmStatic
    fun applyPrimaryTextColor(view: TextView, type: Int) {
        val textPrimaryColor = configProvider.value.configModel.themeConfig?.appColor?.textPrimaryColor
        if (!textPrimaryColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(textPrimaryColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorTextPrimary))
        }
    }

    /**
     * Same pattern as applyPrimaryTextColor, but reads defaultColor with colorDefault as the
     * fallback.
     */
    @JvmStatic
    fun applyDefaultTextColor(view: TextView, type: Int) {
        val defaultColor = configProvider.value.configModel.themeConfig?.appColor?.defaultColor
        if (!defaultColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(defaultColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorDefault))
        }
    }

    /**
     * Queues the tint on the view's message queue instead of running it now. It therefore acts on
     * whatever compound drawables the view holds when the runnable runs on the main thread;
     * drawables set after that are not tinted.
     */
    @JvmStatic
    fun applyDrawableTintDeferred(view: AppCompatTextView, tintType: Int) {
        view.post { applyCompoundDrawableTint(view, tintType) }
    }

    // ── Drawable tint on compound drawables ─────────────────────────────────

    private fun applyCompoundDrawableTint(view: AppCompatTextView, tintType: Int) {
        // compoundDrawables holds four slots (left, top, right, bottom), and an empty slot is
        // null, hence the null check in the loop.
        val drawables = view.compoundDrawables
        var colorString = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        // tintType 2 selects textPrimaryColor, and any other value keeps tabBarColor. The fallback
        // below is colorTabBar in both cases, so with tintType 2 and an empty textPrimaryColor the
        // drawables still get the tab bar resource color.
        if (tintType == 2) {
            colorString = configProvider.value.configModel.themeConfig?.appColor?.textPrimaryColor
        }
        for (d in drawables) {
            if (d != null) {
                if (!colorString.isNullOrEmpty()) {
                    // SRC_IN keeps the drawable's alpha mask and replaces its pixels with the
                    // color, so an icon keeps its shape but becomes one flat color. Each drawable
                    // gets its own filter instance.
                    val filter = PorterDuffColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_IN)
                    d.colorFilter = filter
                } else {
                    val filter = PorterDuffColorFilter(ContextCompat.getColor(view.context, R.color.colorTabBar), PorterDuff.Mode.SRC_IN)
                    d.colorFilter = filter
                }
            }
        }
    }

    // ── Secondary ───────────────────────────────────────────────────────────

    @JvmStatic
    fun applySecondaryTextColor(view: TextView, type: Int) {
        // Reads textSecondaryColor with colorTextSecondary as the fallback.
        val textSecondaryColor = configProvider.value.configModel.themeConfig?.appColor?.textSecondaryColor
        if (!textSecondaryColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(textSecondaryColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorTextSecondary))
        }
    }

    // ── Tab bar / Button ────────────────────────────────────────────────────

    @JvmStatic
    fun applyTabBarTextColor(view: TextView, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(tabBarColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    @JvmStatic
    fun applyButtonTextColor(view: TextView, type: Int) {
        val buttonColor = configProvider.value.configModel.themeConfig?.appColor?.buttonColor
        if (!buttonColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(buttonColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorButton))
        }
    }

    /**
     * setBackgroundColor recolors a plain color background, but any other background (shape,
     * ripple, selector) is replaced by a flat color. The tint helpers further down instead keep
     * the drawable and only recolor it.
     */
    @JvmStatic
    fun applyTabBarBackground(view: View, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(tabBarColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    /**
     * Tints the existing background rather than replacing it, so its shape and corners survive;
     * view.background must be non-null. A configured color applies to every state, while the
     * fallback is applied as a state list.
     */
    @JvmStatic
    fun applyDisabledBackgroundTint(view: View, type: Int) {
        val disableBgColor = configProvider.value.configModel.themeConfig?.appColor?.disableBackgroundColor
        if (!disableBgColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(disableBgColor))
        } else {
            view.background.setTintList(ContextCompat.getColorStateList(view.context, R.color.colorDisableBackground))
        }
    }

    /**
     * Same as applyDisabledBackgroundTint, reading inActiveColor with colorInactive as the
     * fallback.
     */
    @JvmStatic
    fun applyInactiveBackgroundTint(view: View, type: Int) {
        val inActiveColor = configProvider.value.configModel.themeConfig?.appColor?.inActiveColor
        if (!inActiveColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(inActiveColor))
        } else {
            view.background.setTintList(ContextCompat.getColorStateList(view.context, R.color.colorInactive))
        }
    }

    // ── Button gradient ─────────────────────────────────────────────────────
    // Types 1 and 6 expect a GradientDrawable background, types 2 and 5 a LayerDrawable
    // whose first layer is a GradientDrawable. Types above 4 draw a stroke, the others a gradient.

    @JvmStatic
    fun applyButtonGradient(view: View, type: Int) {
        // buttonColor is the default first color. btnGradient only feeds the gradient end color,
        // which the stroke modes ignore.
        val buttonColor = configProvider.value.configModel.themeConfig?.appColor?.buttonColor
        val btnGradient = configProvider.value.configModel.themeConfig?.appColor?.buttonGradientColor

        // shape stays null unless the type and the background match a branch below, and every
        // later write goes through shape?. Types 3 and 4, any type not handled, and a null
        // background therefore leave the view untouched, though the colors below are still parsed.
        var shape: GradientDrawable? = null
        val background = view.background

        var parsedButtonColor: String? = buttonColor
        if (background != null) {
            if (type == 2 || type == 5) {
                // Types 2 and 5 require a LayerDrawable background, and a different drawable makes
                // this cast throw. Only layer 0 is restyled.
                val layers = background as LayerDrawable
                if (layers.numberOfLayers > 0 && layers.getDrawable(0) != null) {
                    // Layer 0 must be a GradientDrawable or this cast throws.
                    shape = layers.getDrawable(0) as GradientDrawable
                }
                if (type == 5) {
                    // Type 5 strokes in defaultColor instead of buttonColor. If defaultColor is
                    // empty, the fallback below is still colorButton, not colorDefault.
                    parsedButtonColor = configProvider.value.configModel.themeConfig?.appColor?.defaultColor
                }
            } else if (type == 1 || type == 6) {
                shape = background as GradientDrawable
                if (type == 6) {
                    // Type 6 outlines in tabBarColor. An empty tabBarColor likewise falls back to
                    // colorButton.
                    parsedButtonColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
                }
            }
        }

        // mutate gives this GradientDrawable its own constant state, so the color and stroke
        // changes below do not appear on other views whose drawables came from the same resource.
        // GradientDrawable.mutate returns the same object, so its result need not be kept.
        shape?.mutate()

        // Determine first color
        val firstColor: Int
        if (!parsedButtonColor.isNullOrEmpty()) {
            firstColor = Color.parseColor(parsedButtonColor)
        } else {
            firstColor = ContextCompat.getColor(view.context, R.color.colorButton)
        }

        // Determine gradient end color
        val gradientEndColor: Int
        if (!btnGradient.isNullOrEmpty()) {
            gradientEndColor = Color.parseColor(btnGradient)
        } else {
            gradientEndColor = ContextCompat.getColor(view.context, R.color.colorButtonGradient)
        }

        // Only types 5 and 6 reach stroke mode with a shape. A type above 6 has no shape and does
        // nothing here.
        if (type > 4) {
            // Stroke mode
            val density = view.context.resources.displayMetrics.density
            // Widths are in dp and are converted to pixels with the screen density, then
            // truncated. Type 5 at density 2.75 gives 3 × 2.75 = 8.25, drawn as 8 px; type 6 at
            // density 3 gives 3 px.
            val widthDp = if (type == 6) 1 else 3
            shape?.setStroke((widthDp * density).toInt(), firstColor)
        } else {
            // Two colors make a gradient from firstColor to gradientEndColor in the drawable's own
            // orientation, and only types 1 and 2 get here. For example, buttonColor "#FF5722"
            // with an empty buttonGradientColor runs from #FF5722 to colorButtonGradient.
            shape?.colors = intArrayOf(firstColor, gradientEndColor)
        }
    }

    // ── Background colors ───────────────────────────────────────────────────

    @JvmStatic
    fun applyPrimaryBackground(view: View, type: Int) {
        // Uses the primary text color as a background fill, with colorTextPrimary as the fallback.
        val textPrimaryColor = configProvider.value.configModel.themeConfig?.appColor?.textPrimaryColor
        if (!textPrimaryColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(textPrimaryColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorTextPrimary))
        }
    }

    /**
     * Paints a row's layout in the theme's bottom-bar background (the app's surface color), falling
     * back to colorBottomBar; app.binding2.ImageTextItemBinding calls it for its root layout.
     */
    @JvmStatic
    fun applyToLayout(view: View, type: Int) = applyBottomBarBackground(view, type)

    /**
     * Replaces the background with disableBackgroundColor, unlike applyDisabledBackgroundTint,
     * which keeps the drawable and tints it.
     */
    @JvmStatic
    fun applyDisabledBackground(view: View, type: Int) {
        val disableBgColor = configProvider.value.configModel.themeConfig?.appColor?.disableBackgroundColor
        if (!disableBgColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(disableBgColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorDisableBackground))
        }
    }

    /**
     * Tints like applyDisabledBackgroundTint, but its fallback passes one resolved color to
     * setTint, so a state-dependent resource collapses to its default color.
     */
    @JvmStatic
    fun applyDisabledTint(view: View, type: Int) {
        val disableBgColor = configProvider.value.configModel.themeConfig?.appColor?.disableBackgroundColor
        if (!disableBgColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(disableBgColor))
        } else {
            view.background.setTint(ContextCompat.getColor(view.context, R.color.colorDisableBackground))
        }
    }

    /**
     * Tints the existing background with tabBarColor, or else with the single default color of
     * colorTabBar. applyTabBarBackgroundTint below does the same.
     */
    @JvmStatic
    fun applyTabBarTint(view: View, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(tabBarColor))
        } else {
            view.background.setTint(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    @JvmStatic
    fun applySecondaryBackground(view: View, type: Int) {
        val textSecondaryColor = configProvider.value.configModel.themeConfig?.appColor?.textSecondaryColor
        if (!textSecondaryColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(textSecondaryColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorTextSecondary))
        }
    }

    /**
     * Same as applyTabBarBackground, typed for TextView callers.
     */
    @JvmStatic
    fun applyTabBarTextBackground(view: TextView, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(tabBarColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    @JvmStatic
    fun applyTabBarBackgroundTint(view: View, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(tabBarColor))
        } else {
            view.background.setTint(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    /**
     * Fills the background with defaultColor, or colorDefault when none is configured.
     */
    @JvmStatic
    fun applyDefaultBackground(view: View, type: Int) {
        val defaultColor = configProvider.value.configModel.themeConfig?.appColor?.defaultColor
        if (!defaultColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(defaultColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorDefault))
        }
    }

    /**
     * Also used by applyToLayout. It reads bottomBarBackgroundColor with colorBottomBar as the
     * fallback.
     */
    @JvmStatic
    fun applyBottomBarBackground(view: View, type: Int) {
        val bottomBarBackgroundColor = configProvider.value.configModel.themeConfig?.appColor?.bottomBarBackgroundColor
        if (!bottomBarBackgroundColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(bottomBarBackgroundColor))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorBottomBar))
        }
    }

    /**
     * Like applyTabBarTint, but the fallback goes through setTintList, so the resource's per-state
     * colors are kept.
     */
    @JvmStatic
    fun applyTabBarTintOrList(view: View, type: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(tabBarColor))
        } else {
            view.background.setTintList(ContextCompat.getColorStateList(view.context, R.color.colorTabBar))
        }
    }

    // ── Collapsing toolbar ──────────────────────────────────────────────────

    @JvmStatic
    fun applyToolbarScrimColor(view: CollapsingToolbarLayout, type: Int) {
        // The content scrim is the color CollapsingToolbarLayout draws over its content once
        // collapsed. Here it follows buttonColor, or colorButton when none is configured.
        val buttonColor = configProvider.value.configModel.themeConfig?.appColor?.buttonColor
        if (!buttonColor.isNullOrEmpty()) {
            // toColorInt is the core-ktx wrapper over Color.parseColor. It accepts the same
            // formats and throws the same exception on a bad string.
            view.setContentScrimColor((buttonColor.toColorInt()))
        } else {
            view.setContentScrimColor(ContextCompat.getColor(view.context, R.color.colorButton))
        }
    }

    // ── Card ────────────────────────────────────────────────────────────────

    @JvmStatic
    fun applyCardBackground(view: CardView, type: Int) {
        // setCardBackgroundColor replaces the card's background color list with one color for all
        // states.
        val defaultColor = configProvider.value.configModel.themeConfig?.appColor?.defaultColor
        if (!defaultColor.isNullOrEmpty()) {
            view.setCardBackgroundColor(defaultColor.toColorInt())
        } else {
            view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.colorDefault))
        }
    }

    // ── Hint color ──────────────────────────────────────────────────────────

    @JvmStatic
    fun applyPrimaryHintColor(view: TextView, type: Int) {
        // Colors the hint, not the entered text, with textPrimaryColor or colorTextPrimary.
        val textPrimaryColor = configProvider.value.configModel.themeConfig?.appColor?.textPrimaryColor
        if (!textPrimaryColor.isNullOrEmpty()) {
            view.setHintTextColor(textPrimaryColor.toColorInt())
        } else {
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.colorTextPrimary))
        }
    }

    /**
     * Tints the existing background with defaultColor. The fallback keeps colorDefault as a state
     * list.
     */
    @JvmStatic
    fun applyDefaultTint(view: View, type: Int) {
        val defaultColor = configProvider.value.configModel.themeConfig?.appColor?.defaultColor
        if (!defaultColor.isNullOrEmpty()) {
            view.background.setTint(Color.parseColor(defaultColor))
        } else {
            view.background.setTintList(ContextCompat.getColorStateList(view.context, R.color.colorDefault))
        }
    }

    @JvmStatic
    fun applySecondaryHintColor(view: TextView, type: Int) {
        val textSecondaryColor = configProvider.value.configModel.themeConfig?.appColor?.textSecondaryColor
        if (!textSecondaryColor.isNullOrEmpty()) {
            view.setHintTextColor(textSecondaryColor.toColorInt())
        } else {
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.colorTextSecondary))
        }
    }

    /**
     * Reuses the disabled background color for hint text, with colorDisableBackground as the
     * fallback.
     */
    @JvmStatic
    fun applyDisabledHintColor(view: TextView, type: Int) {
        val disableBgColor = configProvider.value.configModel.themeConfig?.appColor?.disableBackgroundColor
        if (!disableBgColor.isNullOrEmpty()) {
            view.setHintTextColor(Color.parseColor(disableBgColor))
        } else {
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.colorDisableBackground))
        }
    }

    @JvmStatic
    fun applyInactiveHintColor(view: TextView, type: Int) {
        val inActiveColor = configProvider.value.configModel.themeConfig?.appColor?.inActiveColor
        if (!inActiveColor.isNullOrEmpty()) {
            view.setHintTextColor((inActiveColor.toColorInt()))
        } else {
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.colorInactive))
        }
    }

    // ── Image color filter ──────────────────────────────────────────────────

    @JvmStatic
    fun applyTabBarImageFilter(view: ImageView, type: Int) {
        // ImageView.setColorFilter(int) uses SRC_ATOP mode, so the image keeps its alpha while its
        // visible pixels take the color.
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.setColorFilter(tabBarColor.toColorInt())
        } else {
            view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorTabBar))
        }
    }

    /**
     * Same filter as applyTabBarImageFilter, using textPrimaryColor or colorTextPrimary.
     */
    @JvmStatic
    fun applyPrimaryImageFilter(view: ImageView, type: Int) {
        val textPrimaryColor = configProvider.value.configModel.themeConfig?.appColor?.textPrimaryColor
        if (!textPrimaryColor.isNullOrEmpty()) {
            view.setColorFilter(Color.parseColor(textPrimaryColor))
        } else {
            view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorTextPrimary))
        }
    }

    // ── Inactive text color ─────────────────────────────────────────────────

    @JvmStatic
    fun applyInactiveTextColor(view: TextView, type: Int) {
        // Sets the text color to inActiveColor, or colorInactive when none is configured.
        val inActiveColor = configProvider.value.configModel.themeConfig?.appColor?.inActiveColor
        if (!inActiveColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(inActiveColor))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInactive))
        }
    }

    // ── CheckBox tint ───────────────────────────────────────────────────────

    @JvmStatic
    fun applyCheckBoxTint(view: CheckBox, type: Int) {
        // Same as applyRadioTint, for check boxes: a configured color covers all states, while the
        // resource fallback can vary by state.
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        if (!tabBarColor.isNullOrEmpty()) {
            view.buttonTintList = ColorStateList.valueOf(Color.parseColor(tabBarColor))
        } else {
            view.buttonTintList = ContextCompat.getColorStateList(view.context, R.color.colorTabBar)
        }
    }

    /**
     * Same as applyTabBarStroke, but dashed. The dash width and the gap between dashes are both
     * R.dimen.strokeWidth in pixels, so a dimen resolving to 4 px gives 4 px dashes with 4 px
     * gaps, while strokeWidth stays the line thickness.
     */
    @JvmStatic
    fun applyTabBarStrokeWithDimens(view: View, strokeWidth: Int) {
        val tabBarColor = configProvider.value.configModel.themeConfig?.appColor?.tabBarColor
        // As in applyTabBarStroke, the background must be a GradientDrawable or this cast throws.
        val background = view.background as GradientDrawable
        if (!tabBarColor.isNullOrEmpty()) {
            background.setStroke(strokeWidth,
                Color.parseColor(tabBarColor), view.context.resources.getDimension(R.dimen.strokeWidth), view.context.resources.getDimension(R.dimen.strokeWidth))
        } else {
            background.setStroke(strokeWidth,
                ContextCompat.getColorStateList(view.context, R.color.colorTabBar), view.context.resources.getDimension(R.dimen.strokeWidth),
                view.context.resources.getDimension(R.dimen.strokeWidth))
        }
    }
}
