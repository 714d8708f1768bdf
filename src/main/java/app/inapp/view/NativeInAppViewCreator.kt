/*
 * Builds the view tree for an in-app campaign from its payload's nested containers and widgets.
 * createInApp is the entry point: it calls createPrimaryContainer to make the root RelativeLayout,
 * which wraps the first child container in a scrollable pop-up and places a close button next to
 * it. createPopUp and the recursive createContainer turn containers into LinearLayouts and hand
 * widgets to WidgetBuilder. The fields inAppView, primaryContainerExcludeDimen and
 * currentContainerId are set partway through and read by later steps, so the order of calls
 * matters. Any throwable is logged, some failure types are reported as events, and null is
 * returned instead of a view.
 */
package app.inapp.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import utils.CampaignUtils
import utils.StyleUtils
import app.inapp.Axis
import app.inapp.ComponentType
import app.inapp.DisplayMode
import app.inapp.HorizontalSide
import app.inapp.NodeType
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import model.CampaignPayload
import model.ContentItem
import model.InAppContainer
import model.InAppWidget
import model.Spacing
import model.ViewCreationContext
import model.ViewCreationMeta
import parser.JsonAttributesParser
import inapp.widget.WidgetBuilder
import style.CloseStyle
import style.ContainerStyle
import style.Style
import storage.CampaignStateWriter
import media.MediaLoader
import sdk.Dimensions
import sdk.SdkInstance
import nudges.NudgeBuilder
import nudges.ResizeableNudgeBuilder

/**
 * Each instance builds one view for one payload. createInApp should be called only once, because
 * the fields it sets are not reset.
 */
internal class NativeInAppViewCreator(
    context: Context,
    private val sdkInstance: SdkInstance,
    private val payload: CampaignPayload,
    viewCreationMeta: ViewCreationMeta,
) : BaseInAppView(context, payload, viewCreationMeta) {
    /**
     * Prefix added to every log message from this class.
     */
    private val tag = "InApp_9.1.0_NativeViewEngine"
    /**
     * Assigned in createPrimaryContainer before any widget is built, because createWidget reads
     * it. It is assigned again in createInApp with the same root view.
     */
    private lateinit var inAppView: View
    /**
     * Sizes taken from the root container with a zero parent size. Pop-up dimensions and
     * background image sizes subtract these values, so createPrimaryContainer sets it before
     * calling createPopUp.
     */
    private lateinit var primaryContainerExcludeDimen: Dimensions
    /**
     * Multiplier from dp to pixels, used for border widths, close button offsets and dimension
     * lookups.
     */
    private val density = context.resources.displayMetrics.density
    /**
     * Id of the container placed directly in the pop-up. createContainer uses it to tell that
     * container, which gets RelativeLayout params, apart from nested ones, which get LinearLayout
     * params. It stays -1 until createPopUp runs.
     */
    private var currentContainerId = -1
    /**
     * Set through the callback passed to createWidget. If no widget reports a view, createInApp
     * falls back to the root view.
     */
    private var startFocusView: View? = null
    private var nudgeBuilder: NudgeBuilder? = null
    private val widgetBuilder: WidgetBuilder

    init {
        // A single context object is shared by both builders, so they work with the same payload
        // and density.
        val viewCreationContext =
            ViewCreationContext(context, sdkInstance, payload, density, viewCreationMeta)

        // nudgeBuilder is only created for NON_INTRUSIVE, so for other types it stays null and
        // every nudgeBuilder call is skipped. A display mode makes it the resizeable kind.
        if (payload.inAppType == "NON_INTRUSIVE") {
            nudgeBuilder = if (CampaignUtils.getCampaignMeta(payload).displayMode != null) {
                ResizeableNudgeBuilder(viewCreationContext)
            } else {
                NudgeBuilder(viewCreationContext)
            }
        }
        // Created for every in-app type, unlike nudgeBuilder.
        widgetBuilder = WidgetBuilder(viewCreationContext)
    }

    /**
     * Passed as a function reference to WidgetBuilder. A later call replaces an earlier one, so
     * the last widget to report a view wins.
     */
    private fun updateStartFocusView(view: View) {
        this.startFocusView = view
    }

    /**
     * Used by styleContainer when the background has no image. It fills a GradientDrawable with
     * the background colour and border, then sets it on the layout. A missing colour or border
     * leaves that part of the drawable unset.
     */
    private fun applyContainerBackground(style: ContainerStyle, layout: RelativeLayout) {
        val drawable = GradientDrawable()

        val color = style.background?.color
        color?.let { drawable.setColor(ViewUtils.parseColor(color)) }

        style.border?.let { border ->
            ViewUtils.applyBorder(border, drawable, density)
        }

        ViewUtils.setBackground(layout, drawable)
    }

    /**
     * Horizontal margins resolve against the device width and vertical margins against the device
     * height.
     */
    private fun applyContainerMargins(params: RelativeLayout.LayoutParams, style: Style) {
        params.leftMargin =
            StyleUtils.resolveSize(style.margins.left, deviceDimensions.dimensions.width)
        params.rightMargin =
            StyleUtils.resolveSize(style.margins.right, deviceDimensions.dimensions.width)
        params.topMargin =
            StyleUtils.resolveSize(style.margins.top, deviceDimensions.dimensions.height)
        params.bottomMargin =
            StyleUtils.resolveSize(style.margins.bottom, deviceDimensions.dimensions.height)
    }

    /**
     * Pop-ups anchor the button to the top edge and the chosen side of the pop-up view, then pull
     * it outward by 24 dp. For example, with density 2, an existing left margin of 0 and a
     * resolved close margin of 10 px, the left margin becomes 0 + (10 - 48) = -38. Other in-app
     * types only align the button to the parent edge on that side. Sides other than LEFT and RIGHT
     * add no alignment rule.
     */
    private fun alignCloseButton(view: View, closeStyle: CloseStyle, parent: View) {
        sdkInstance.logger.log { "$tag alignCloseButton() : " }
        // The close view must already have RelativeLayout params from createWidget, otherwise this
        // cast throws.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        when (closeStyle.horizontalSide) {
            HorizontalSide.LEFT -> {
                if (payload.inAppType == "POP_UP") {
                    params.addRule(RelativeLayout.ALIGN_TOP, parent.id)
                    params.addRule(RelativeLayout.ALIGN_LEFT, parent.id)
                    params.leftMargin =
                        (params.leftMargin + (StyleUtils.resolveSize(
                            closeStyle.margins.left,
                            deviceDimensions.dimensions.width
                        ) - (24 * density))).toInt()
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }

            HorizontalSide.RIGHT -> {
                if (payload.inAppType == "POP_UP") {
                    params.rightMargin =
                        (params.rightMargin + (StyleUtils.resolveSize(
                            closeStyle.margins.right,
                            deviceDimensions.dimensions.width
                        ) - (24 * density))).toInt()
                    params.addRule(RelativeLayout.ALIGN_TOP, parent.id)
                    params.addRule(RelativeLayout.ALIGN_RIGHT, parent.id)
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }

            else -> {
            }
        }
        if (payload.inAppType == "POP_UP") {
            // Applied after the side rules, so a pop-up close button is also lifted 24 dp at any
            // horizontal side.
            params.topMargin = params.topMargin - (24 * density).toInt()
        }
        view.layoutParams = params
        sdkInstance.logger.log { "$tag alignCloseButton() : alignment completed." }
    }

    /**
     * Recursively turns a container and its displayed children into a LinearLayout. Each child is
     * sized against this container's dimensions, which are computed from parentDimensions. Both
     * containers and widgets receive the outer RelativeLayout as their parent rather than this
     * layout. Items whose style is not displayed are logged and skipped. Item types other than
     * containers and widgets are ignored.
     */
    private fun createContainer(
        container: InAppContainer,
        parent: RelativeLayout,
        parentDimensions: Dimensions
    ): View {
        sdkInstance.logger.log { "$tag createContainer() : " }
        val layout = LinearLayout(context)
        layout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Any orientation other than vertical or horizontal keeps LinearLayout's default
        // orientation.
        when (container.orientation) {
            Axis.VERTICAL -> layout.orientation = LinearLayout.VERTICAL
            Axis.HORIZONTAL -> layout.orientation = LinearLayout.HORIZONTAL
            else -> {
            }
        }
        container.items.forEach {
            when (it.type) {
                NodeType.CONTAINER -> {
                    // The cast relies on the payload pairing NodeType.CONTAINER with
                    // InAppContainer content. A mismatch throws ClassCastException, which
                    // createInApp catches.
                    val childContainer = it.content as InAppContainer
                    if (childContainer.style.isDisplayed) {
                        val childView = createContainer(
                            childContainer,
                            parent,
                            StyleUtils.getDimensions(container, parentDimensions, density)
                        )
                        layout.addView(childView)
                    } else {
                        sdkInstance.logger.log { "$tag createContainer() : Display type of container is false. Will not create container. $childContainer" }
                    }
                }

                NodeType.WIDGET -> {
                    val widget = it.content as InAppWidget
                    if (widget.config.style.isDisplayed) {
                        val view = widgetBuilder.createWidget(
                            widget,
                            container.orientation,
                            parent,
                            StyleUtils.getDimensions(container, parentDimensions, density),
                            inAppView,
                            ::updateStartFocusView
                        )
                        layout.addView(view)
                    } else {
                        sdkInstance.logger.log { "$tag createContainer() : Display type of widget is false. Will not create widget. $widget" }
                    }
                }

                else -> {
                }
            }
        }
        sdkInstance.logger.log { "$tag createContainer() : ${container.style}" }
        // The container placed in the pop-up gets RelativeLayout params, because it is added to a
        // RelativeLayout in createPopUp. Nested containers get LinearLayout params.
        setContainerViewDimensions(
            layout,
            container.style,
            currentContainerId == container.id
        )
        val containerStyle = container.style as ContainerStyle
        // Margins, axis layout and padding with background are applied only to nested containers.
        // For the pop-up container they are handled by createPopUp and styleContainer instead. The
        // cast on the next line needs the LinearLayout params set above.
        if (currentContainerId != container.id) {
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            ViewUtils.applyLinearMargins(layoutParams, container.style, deviceDimensions.dimensions)
            layout.layoutParams = layoutParams
            ViewUtils.applyAxisLayout(layoutParams, container.orientation, containerStyle)
            applyContainerPadding(layout, containerStyle)
        }
        ViewUtils.applyShadow(layout, containerStyle.shadow)
        // Container ids are offset by 20000 to form view ids. createPrimaryContainer uses the same
        // offset.
        layout.id = container.id + 20000
        return layout
    }

    /**
     * Wraps the container in a ScrollView, then a padded RelativeLayout, then the LinearLayout
     * from createContainer. The ScrollView gets a generated id so the close button can align to
     * it. Setting currentContainerId before createContainer marks this container as the top one.
     */
    private fun createPopUp(container: InAppContainer, parent: RelativeLayout): View {
        val scrollView = ScrollView(context)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        applyContainerMargins(layoutParams, container.style)
        scrollView.layoutParams = layoutParams
        scrollView.isVerticalScrollBarEnabled = true
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.id = View.generateViewId()


        val childLayout = RelativeLayout(context)
        currentContainerId = container.id

        // A copy of the excluded root size is made, so getDimensions does not receive the field
        // object itself.
        val parentDimensions = Dimensions(
            primaryContainerExcludeDimen.width,
            primaryContainerExcludeDimen.height
        )
        val childView =
            createContainer(
                container,
                parent,
                StyleUtils.getDimensions(container, parentDimensions, density)
            )
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val containerStyle = container.style as ContainerStyle
        childLayout.layoutParams = params
        val masterPadding = StyleUtils.getPadding(containerStyle.padding, deviceDimensions.dimensions)
        childLayout.setPadding(
            masterPadding.left,
            masterPadding.top,
            masterPadding.right,
            masterPadding.bottom
        )
        // Width comes from the campaign style. Height comes from measuring the built content, so
        // the background image matches the real content height.
        val parentContainerDimensions = Dimensions(
            StyleUtils.getCampaignDimensions(deviceDimensions.dimensions, container.style)
                .width,
            measureView(childView).height
        )
        sdkInstance.logger.log { "$tag createPopUp() : Pop up view Dimensions: $parentContainerDimensions" }
        // parent is false, so the background height also subtracts the excluded root height.
        styleContainer(
            childLayout,
            containerStyle,
            parentContainerDimensions,
            false,
            primaryContainerExcludeDimen
        )
        childLayout.addView(childView)
        // Scroll behaviour is set up before the content is added, and the padded layout becomes
        // the ScrollView's only child.
        ViewUtils.setupScrollView(sdkInstance, scrollView, payload.behaviour)
        sdkInstance.logger.log { "$tag createPopUp() : completed" }
        scrollView.addView(childLayout)
        return scrollView
    }

    /**
     * Builds the root view. Only the first container item becomes the pop-up and only the first
     * widget item is used, which must be a close button. A missing container or widget, or a
     * widget of another type, throws IllegalStateException. The root is made focusable for
     * accessibility, using screen-reader focus on API 28 and above and plain focus below it. It
     * waits for descendants to take focus first.
     */
    private fun createPrimaryContainer(container: InAppContainer): View {
        sdkInstance.logger.log { "$tag createPrimaryContainer() : will create primary container" }
        val mainLayout = RelativeLayout(context)
        if (Build.VERSION.SDK_INT >= 28) {
            mainLayout.isScreenReaderFocusable = true
        } else {
            mainLayout.isFocusable = true
        }
        mainLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // Must be set before createPopUp, because createContainer passes inAppView to createWidget
        // and it is a lateinit property.
        inAppView = mainLayout

        val style = container.style as ContainerStyle

        // Set before createPopUp, which reads it.
        primaryContainerExcludeDimen = StyleUtils.getDimensions(container, Dimensions(0, 0), density)

        mainLayout.id = container.id + 20000

        val popupContainer = findWidget(container.items, NodeType.CONTAINER)
            ?: throw IllegalStateException("Unexpected Widget type")
        val popupView = createPopUp(popupContainer.content as InAppContainer, mainLayout)
        mainLayout.addView(popupView)

        val widgetItem = findWidget(container.items, NodeType.WIDGET)
            ?: throw IllegalStateException("Unexpected Widget type")
        val closeWidget = widgetItem.content as InAppWidget
        if (closeWidget.type != ComponentType.CLOSE_BUTTON) {
            throw IllegalStateException("Unexpected Widget type. Expected widget type is close button.")
        }

        val dimensions: Dimensions =
            StyleUtils.getCampaignDimensions(deviceDimensions.dimensions, style)

        sdkInstance.logger.log { "$tag createPrimaryContainer() : Campaign Dimension: $dimensions" }

        // Measured before the close button is added and before layout params are set, so the
        // height comes from the pop-up content alone.
        val computedDimension = measureView(mainLayout)
        sdkInstance.logger.log { "$tag createPrimaryContainer() : Computed Dimension: $computedDimension" }

        // The larger height wins. For example, a style height of 300 and a measured height of 450
        // give 450.
        dimensions.height = maxOf(dimensions.height, computedDimension.height)

        val displayed = closeWidget.config.style.isDisplayed
        if (displayed) {
            // The close button gets a zero parent size, so its size is not derived from a parent
            // container.
            val closeView = widgetBuilder.createWidget(
                closeWidget,
                container.orientation,
                mainLayout,
                Dimensions(0, 0),
                inAppView,
                ::updateStartFocusView
            )
            val closeStyle = closeWidget.config.style as CloseStyle
            alignCloseButton(closeView, closeStyle, popupView)
            mainLayout.addView(closeView)
        }

        setPrimaryContainerDimensions(container, dimensions, mainLayout)
        styleContainer(mainLayout, style, dimensions, true, primaryContainerExcludeDimen)
        // Clips children, including the background image, to the root's outline.
        mainLayout.clipToOutline = true
        sdkInstance.logger.log { "$tag createPrimaryContainer() : creation completed." }
        return mainLayout
    }

    /**
     * With a display mode, the background image fills its parent and ResizeableNudgeBuilder styles
     * it. If the builder is of another kind, only an error is logged. Without a display mode, the
     * image is the given size minus the excluded root size. The height is reduced only when parent
     * is false. For example, dimensions of 600x800 with 40x40 excluded give 560x760 when parent is
     * false and 560x800 when parent is true.
     */
    private fun getBackgroundViewSize(
        style: ContainerStyle,
        view: ImageView,
        dimensions: Dimensions,
        parent: Boolean,
        primaryContainerExcludeDimen: Dimensions
    ): RelativeLayout.LayoutParams {
        return if (CampaignUtils.getCampaignMeta(payload).displayMode != null) {
            val param = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            when (val builder = nudgeBuilder) {
                is ResizeableNudgeBuilder ->
                    builder.applyResizeableStyle(style, view)

                else ->
                    sdkInstance.logger.log(1) { "$tag getBackgroundViewSize() : error styling resizeable nudge." }
            }
            param
        } else {
            val height = if (!parent) dimensions.height.minus(
                primaryContainerExcludeDimen.height
            ) else dimensions.height
            RelativeLayout.LayoutParams(
                dimensions.width.minus(primaryContainerExcludeDimen.width),
                height
            )
        }
    }

    // Measures the view without any size constraints.
    private fun measureView(view: View): Dimensions {
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        // Returns the size the view's content asks for, not the space it will finally get.
        return Dimensions(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Returns the first matching item in list order, or null if none match.
     */
    private fun findWidget(items: List<ContentItem>, type: NodeType): ContentItem? {
        items.forEach { if (it.type == type) return it }
        return null
    }

    /**
     * Maps known media failures to failure events on the payload. Any other throwable, such as
     * IllegalStateException, is only logged by the caller.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is UnsupportedOperationException -> {
                sendFailureEvent(payload, "IMP_GIF_LIB_MIS", sdkInstance)
            }

            is ImageNotFoundException -> {
                sendFailureEvent(payload, "IMP_IMG_FTH_FLR", sdkInstance)
            }

            is VideoNotFoundException -> {
                sendFailureEvent(payload, "IMP_VDO_FTH_FLR", sdkInstance)
            }
        }
    }

    /**
     * Starts from the campaign size in the style and raises the height to the measured content
     * height when that is larger. In fullscreen display mode, MATCH_PARENT then overrides the
     * height. The params type must match the parent the view will be added to.
     */
    private fun setContainerViewDimensions(
        view: View, style: Style,
        isRelativeLayout: Boolean
    ) {
        val dimension =
            StyleUtils.getCampaignDimensions(deviceDimensions.dimensions, style)
        sdkInstance.logger.log { "$tag setContainerViewDimensions() : Campaign Dimension $dimension" }
        val computedDimension = measureView(view)
        sdkInstance.logger.log { "$tag setContainerViewDimensions() : Computed dimension: $computedDimension" }
        dimension.height = maxOf(dimension.height, computedDimension.height)
        val meta = CampaignUtils.getCampaignMeta(payload)
        if (meta.displayMode == DisplayMode.FULLSCREEN) {
            dimension.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.layoutParams =
            if (isRelativeLayout) {
                RelativeLayout.LayoutParams(dimension.width, dimension.height)
            } else {
                LinearLayout.LayoutParams(dimension.width, dimension.height)
            }
    }

    /**
     * Pop-up and full-screen types push the top margin down by the device's top inset.
     * Non-intrusive types hand sizing to the nudge builder. All other types use the given width
     * with MATCH_PARENT height plus the margins. For non-intrusive types those margins are
     * computed but not used here. Padding is applied for every type.
     */
    private fun setPrimaryContainerDimensions(
        container: InAppContainer,
        dimensions: Dimensions,
        layout: RelativeLayout
    ) {
        sdkInstance.logger.log { "$tag setPrimaryContainerDimensions() : will set dimensions" }
        val style = container.style as ContainerStyle
        var margins: Spacing =
            StyleUtils.getMargins(deviceDimensions.dimensions, container.style.margins)
        if (payload.inAppType == "POP_UP" || payload.inAppType == "FULL_SCREEN") {
            margins = Spacing(
                margins.left,
                margins.right,
                margins.top + deviceDimensions.topInset,
                margins.bottom
            )
        }

        if (payload.inAppType == "NON_INTRUSIVE") {
            nudgeBuilder?.applyDimensions(layout, style, dimensions)
        } else {
            val params = RelativeLayout.LayoutParams(
                dimensions.width,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
            layout.layoutParams = params
        }
        val padding = StyleUtils.getPadding(container.style.padding, deviceDimensions.dimensions)
        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        sdkInstance.logger.log { "$tag setPrimaryContainerDimensions() : completed" }
    }

    /**
     * Applies the container's padding, widened by the border width only when both a border and a
     * background are set. For example, a border width of 2 at density 3 adds 6 px on each side. A
     * border drawable filled with the colour replaces the plain background colour.
     */
    private fun applyContainerPadding(layout: LinearLayout, style: ContainerStyle) {
        val padding = StyleUtils.getPadding(style.padding, deviceDimensions.dimensions)

        val background = style.background
        val border = style.border
        val inset = if (border != null && background != null) {
            (border.width * density).toInt()
        } else 0

        layout.setPadding(
            padding.left + inset,
            padding.top + inset,
            padding.right + inset,
            padding.bottom + inset
        )

        val color = background?.color
        color?.let { layout.setBackgroundColor(ViewUtils.parseColor(it)) }

        if (border != null) {
            val drawable = ViewUtils.createBorderDrawable(border, density)
            color?.let { drawable.setColor(ViewUtils.parseColor(it)) }
            ViewUtils.setBackground(layout, drawable)
        }
    }

    /**
     * Returns at once when there is no background, so the border inset at the end is skipped as
     * well. An image background needs the media library to be present, otherwise
     * IllegalStateException is thrown. GIFs are downloaded as files, while other images are
     * downloaded as bitmaps and resized to dimensions. A failed download throws
     * ImageNotFoundException, which handleError reports.
     */
    private fun styleContainer(
        layout: RelativeLayout,
        style: ContainerStyle,
        dimensions: Dimensions,
        parent: Boolean,
        excludeDimen: Dimensions
    ) {
        sdkInstance.logger.log { "$tag styleContainer() : will style container" }
        val background = style.background ?: return
        val imageUrl = background.imageUrl
        if (imageUrl != null) {
            sdkInstance.logger.log { "$tag styleContainer() : background has content." }
            if (!MediaLoader.isGlideAvailable()) {
                throw IllegalStateException("Library support not found: Image and gif require Glide library.")
            }
            val view = ImageView(context)
            view.layoutParams =
                getBackgroundViewSize(style, view, dimensions, parent, excludeDimen)
            view.scaleType = ImageView.ScaleType.FIT_XY

            if (JsonAttributesParser.isGifUrl(imageUrl)) {
                val gifFile =
                    CampaignStateWriter(context, sdkInstance).downloadFile(imageUrl, payload.campaignId)
                if (gifFile == null || !gifFile.exists()) {
                    throw ImageNotFoundException("Gif Download failure")
                }
                MediaLoader.loadMedia(
                    context,
                    sdkInstance,
                    view,
                    gifFile,
                    style.border,
                    density,
                    true
                )
            } else {
                val bitmap = CampaignStateWriter(context, sdkInstance).downloadImage(
                    context,
                    imageUrl,
                    payload.campaignId
                ) ?: throw ImageNotFoundException("Image Download failure")
                val resizeBitmap = ViewUtils.resizeBitmap(bitmap, dimensions)
                MediaLoader.loadMedia(
                    context,
                    sdkInstance,
                    view,
                    resizeBitmap,
                    style.border,
                    density,
                    false
                )
            }
            // Inserted at index 0 so the image is drawn behind the container's other children.
            layout.addView(view, 0)
        } else {
            applyContainerBackground(style, layout)
        }

        ViewUtils.applyBorderInset(style.border?.width?.times(density)?.toInt() ?: 0, layout)
    }

    /**
     * Builds the root view, attaches the root style's animation if it has one, and sets up click
     * actions on the first focus view. It returns null after logging and reporting if anything
     * throws, including errors, because the catch is on Throwable.
     */
    fun createInApp(): View? {
        try {
            sdkInstance.logger.log { "$tag createInApp() : Will try to create in-app view for campaign-id: ${payload.campaignId}" }
            sdkInstance.logger.log { " createInApp() : Device Dimensions: $deviceDimensions" }
            inAppView = createPrimaryContainer(payload.rootContainer)
            sdkInstance.logger.log { "$tag createInApp() : InApp creation complete, returning created view." }
            val style = payload.rootContainer.style as ContainerStyle
            // When animation is null, the comparison is true, but the safe call below then does
            // nothing, so no animation is set.
            if (style.animation?.resourceId != -1) {
                style.animation?.resourceId?.let { resourceId ->
                    val viewAnimator = AnimationUtils.loadAnimation(context, resourceId)
                    // fillAfter keeps the view in the animation's final state after it ends.
                    viewAnimator.fillAfter = true
                    inAppView.animation = viewAnimator
                }
            }

            inAppView.isClickable = true
            // Click actions start from the view reported by a widget, or the root view if none
            // reported one.
            val firstFocusedView: View? = startFocusView ?: inAppView

            firstFocusedView?.let {
                ViewUtils.setupClickActions(sdkInstance, context, firstFocusedView, inAppView, payload)
            }
            return inAppView
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag createInApp() : " }
            handleError(e)
        }
        return null
    }
}
