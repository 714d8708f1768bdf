/*
 * Builds the rating bar for an in-app widget and returns it sized, aligned, bordered and ready for
 * input. RATING components get a standard star bar, and every other type gets a custom-icon bar.
 * Both branches take the star count and width from the style and scale the style's height by
 * densityScale. Only the custom bar gets a change listener: on each rating change, onRatingChanged
 * finds the widget's rating-change action, adds the chosen icon's value to it, updates the
 * accessibility text and dispatches it through ActionHandler together with inAppView.
 */
package app.inapp.widget

import views.ViewUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import model.InAppWidget
import model.ViewCreationContext
import app.inapp.Axis
import app.inapp.ComponentType
import app.inapp.StarIcon
import style.BaseRatingStyle
import style.CustomRatingStyle
import style.RatingStyle
import components.CustomRatingComponent
import geometry.Dimensions
import engine.ActionHandler
import utils.StyleUtils

/**
 * inAppView is not added to any layout here; it is only passed to ActionHandler when a custom
 * rating is dispatched.
 */
internal class RatingWidgetCreator(
    widgetBuilderMeta: ViewCreationContext,
    private val viewType: ComponentType,
    private val inAppView: View
) : BaseWidget(widgetBuilderMeta) {
    private val tag = "InApp_9.1.0_RatingWidget"

    fun create(
        widget: InAppWidget,
        parentOrientation: Axis,
        toExclude: Dimensions
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Will create rating widget: $widget, viewType: $viewType"
        }
        val ratingBar: BaseRatingBar
        val campaignDimensions: Dimensions
        val ratingStyle: BaseRatingStyle
        if (viewType === ComponentType.RATING) {
            ratingBar = MoERatingBar(widgetBuilderMeta.context)
            ratingStyle = widget.component.style as RatingStyle
            ratingBar.setNumStars(ratingStyle.numberOfStars)

            // Half steps allow ratings such as 3.5; otherwise the bar moves in whole stars.
            if (ratingStyle.isHalfStepAllowed) {
                ratingBar.setStepSize(0.5f)
            } else {
                ratingBar.setStepSize(1F)
            }
            ratingBar.setColor(ViewUtils.getColor(ratingStyle.color))
            // The style's height is scaled by densityScale, so 40 at 2.75 becomes 110 pixels.
            val height = (ratingStyle.height * widgetBuilderMeta.densityScale).toInt()
            campaignDimensions =
                Dimensions(
                    StyleUtils.getViewDimensions(widgetBuilderMeta.viewCreationMeta.deviceDimensions, ratingStyle).width,
                    height
                )
        } else {
            ratingBar = MoECustomRatingBar(widgetBuilderMeta.context, StarIcon.STAR)
            ratingStyle = widget.component.style as CustomRatingStyle
            ratingBar.setNumStars(ratingStyle.numberOfStars)
            // Only whole steps are allowed here, because onRatingChanged looks up an icon by the
            // whole-number rating.
            ratingBar.setStepSize(1F)

            ratingBar.setRatingIcons((widget.component as CustomRatingComponent).ratingIcons)

            val height = (ratingStyle.height * widgetBuilderMeta.densityScale).toInt()
            campaignDimensions =
                Dimensions(
                    StyleUtils.getViewDimensions(widgetBuilderMeta.viewCreationMeta.deviceDimensions, ratingStyle).width,
                    height
                )

            setOnCustomRatingBarChangeListener(ratingBar, widget)
        }
        ratingBar.setIsIndicator(false)
        // Only NON_INTRUSIVE templates give up the excluded width, and the height is never
        // reduced.
        if (widgetBuilderMeta.payload.templateType == "NON_INTRUSIVE") {
            campaignDimensions.width -= toExclude.width
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Campaign dimensions: $campaignDimensions" }
        val params =
            LinearLayout.LayoutParams(campaignDimensions.width, campaignDimensions.height)

        ViewUtils.setLinearLayoutGravity(params, parentOrientation, ratingStyle)
        val margins = StyleUtils.getMarginSpacing(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            ratingStyle.margin
        )
        params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
        ratingBar.layoutParams = params

        // A drawable is set as the background even when there is no border, so the bar always gets
        // a GradientDrawable background.
        val drawable = GradientDrawable()
        if (ratingStyle.border != null) {
            ViewUtils.applyBorder(ratingStyle.border, drawable, widgetBuilderMeta.densityScale)
        }
        ViewUtils.setBackground(ratingBar, drawable)

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return ratingBar
    }

    private fun setOnCustomRatingBarChangeListener(
        customRatingBar: MoECustomRatingBar,
        widget: InAppWidget
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : " }
        customRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(widget, customRatingBar, ratingBar, rating, fromUser)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : completed" }
    }

    private fun onRatingChanged(
        widget: InAppWidget,
        customRatingBar: MoECustomRatingBar,
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        // Any Throwable is caught and logged, so a failure while handling a rating change does not
        // escape the listener callback.
        try {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating"
            }

            // Without a rating-change action, a rating change does nothing.
            val payload = ViewUtils.getRatingChangeAction(widget.actions)

            if (payload == null) {
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag setOnCustomRatingBarChangeListener() onRatingChanged() : rating change action is null."
                }
                return
            }

            val customRatingWidgetBase = widget.component as CustomRatingComponent
            // The rating is truncated to pick the icon, so a rating of 3.0 selects icon 3; a
            // missing entry stops handling.
            val ratingIcon = customRatingWidgetBase.ratingIcons[rating.toInt()]
            if (ratingIcon == null) {
                widgetBuilderMeta.sdkInstance.logger.log(1) {
                    "$tag setOnCustomRatingBarChangeListener() : Couldn't find rating icon for rating $rating"
                }
                return
            }

            // The icon's value is added to the action's nested actions before dispatch, so the
            // handlers see the chosen rating.
            ViewUtils.addValueToActions(payload.actions, ratingIcon.value)
            customRatingBar.contentDescription = ratingIcon.accessibility?.text

            // A null result here ends handling without dispatching anything, since ActionHandler
            // is built from this value.
            val activity = com.moengage.inapp.internal.d_2.a.g() ?: run {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag addAction() : Activity is null, Returning" }
                return
            }
            val handler = ActionHandler(activity, widgetBuilderMeta.sdkInstance)
            handler.handleAction(inAppView, payload, widgetBuilderMeta.payload)
        } catch (exception: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(1, exception) {
                " $tag setOnCustomRatingBarChangeListener() : "
            }
        }
    }
}
