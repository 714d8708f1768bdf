/*
 * Builds the image view for an in-app widget, either a still bitmap or a GIF, and returns either
 * that view or, for a resizable GIF, a container that wraps it. create() checks that Glide is
 * present and takes the GIF path when the content parses as a GIF. It sizes the view through
 * getImageDimensions, which starts from the campaign container's size for resizable GIFs and from
 * the image style otherwise, then removes the space given in toExclude. loadBitmap and loadGif
 * fetch the media through CampaignStateWriter, recompute the height to keep an aspect ratio, set
 * the first layout params and hand the view to MediaLoader. create() then replaces those params
 * with FrameLayout params that carry gravity and margins, and applies padding and accessibility
 * text.
 */
package app.inapp.widget

import parser.JsonAttributesParser
import engine.MediaLoader
import views.ViewUtils
import geometry.Dimensions
import utils.CampaignUtils
import utils.StyleUtils
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import model.InAppWidget
import model.ImageLoadListener
import model.ViewCreationContext
import java.io.File
import app.inapp.Axis
import app.inapp.DisplayMode
import style.ContainerStyle
import style.ImageStyle
import repository.CampaignStateWriter
import container.ResizableContainerCreator

/**
 * primaryContainer is used only when a resizable GIF is wrapped, as the parent handed to
 * ResizableContainerCreator.
 */
internal class ImageWidgetCreator(
    widgetBuilderMeta: ViewCreationContext,
    private val primaryContainer: RelativeLayout
) : BaseWidget(widgetBuilderMeta) {
    private val tag = "InApp_9.1.0_ImageWidget"

    /**
     * Also throws UnsupportedOperationException, which is not declared here, when Glide is absent,
     * and that happens even for still images.
     */
    @Throws(CouldNotCreateViewException::class, ImageNotFoundException::class)
    fun create(
        widget: InAppWidget,
        parentOrientation: Axis,
        toExclude: Dimensions
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create image widget: $widget" }
        if (!MediaLoader.isGlideAvailable()) {
            widgetBuilderMeta.sdkInstance.logger.log(1) {
                "$tag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
        }

        var displayImage = false

        // displayImage is true only for non-null content that JsonAttributesParser reports as a
        // GIF, and it chooses loadGif over loadBitmap below.
        if (widget.component.content != null && JsonAttributesParser.isGif(widget.component.content)) {
            displayImage = true
        }

        val containerStyle = CampaignUtils.getContainerStyle(widgetBuilderMeta.payload)
        var imageDimens: Dimensions

        // Resizing applies only to a GIF whose container style has a display mode, so a still
        // image is never resized.
        val resizeImage = displayImage && containerStyle.displayMode != null
        val imageStyle = widget.component.style as ImageStyle
        imageDimens = getImageDimensions(resizeImage, containerStyle, imageStyle, toExclude)

        val inAppImageView = ImageView(widgetBuilderMeta.context)
        var file: File? = null
        if (displayImage) {
            file = loadGif(inAppImageView, resizeImage, widget, imageStyle, imageDimens, imageStyle.border)
        } else {
            loadBitmap(inAppImageView, widget, imageDimens, imageStyle.border)
        }
        // The load step must run first because it is what sets layoutParams; a freshly created
        // ImageView has none, so reading width and height here depends on that call.
        val imageParams = FrameLayout.LayoutParams(
            inAppImageView.layoutParams.width,
            inAppImageView.layoutParams.height
        )

        // A resizable GIF is centred inside its container; otherwise gravity follows the parent's
        // axis and the image style.
        if (resizeImage) {
            imageParams.gravity = Gravity.CENTER
        } else {
            ViewUtils.setFrameLayoutGravity(imageParams, parentOrientation, imageStyle)
        }

        val imageMargins = StyleUtils.getMarginSpacing(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            imageStyle.margin
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image marginSpacing: $imageMargins" }

        imageParams.setMargins(
            imageMargins.left,
            imageMargins.top,
            imageMargins.right,
            imageMargins.bottom
        )
        // This replaces the LinearLayout params set by the load step, keeping their width and
        // height while adding gravity and margins.
        inAppImageView.layoutParams = imageParams

        val imagePadding = StyleUtils.getPaddingSpacing(
            imageStyle.padding,
            widgetBuilderMeta.viewCreationMeta.deviceDimensions
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image Padding: $imagePadding" }

        inAppImageView.setPadding(
            imagePadding.left,
            imagePadding.top,
            imagePadding.right,
            imagePadding.bottom
        )
        inAppImageView.contentDescription = widget.component.accessibility?.text
        // For a resizable GIF the caller gets the container built around the view and the GIF
        // file, not the view itself.
        if (resizeImage) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : resizeable gif, creating container" }
            val containerCreator = ResizableContainerCreator(widgetBuilderMeta, inAppImageView, file, imageStyle)
            return containerCreator.createContainer(parentOrientation, primaryContainer, toExclude)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return inAppImageView
    }

    private fun getImageDimensions(
        resizeImage: Boolean,
        containerStyle: ContainerStyle,
        imageStyle: ImageStyle,
        toExclude: Dimensions
    ): Dimensions {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions() : " }
        // Resizable GIFs take their size from the container style, through the fullscreen
        // calculation for FULLSCREEN and the plain view calculation for any other mode; everything
        // else is sized from its own image style.
        val imageDimens: Dimensions = if (resizeImage) {
            if (containerStyle.displayMode === DisplayMode.FULLSCREEN) {
                StyleUtils.getFullScreenDimensions(widgetBuilderMeta.viewCreationMeta, containerStyle)
                    .also {
                        widgetBuilderMeta.sdkInstance.logger.log {
                            "$tag getImageDimensions(): fullscreen Dimensions: $it"
                        }
                    }
            } else {
                StyleUtils.getViewDimensions(widgetBuilderMeta.viewCreationMeta.deviceDimensions, containerStyle)
            }
        } else {
            StyleUtils.getViewDimensions(widgetBuilderMeta.viewCreationMeta.deviceDimensions, imageStyle)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions(): campaign Dimensions:$imageDimens" }

        // Subtracts the excluded space on both axes, so 1080x600 less 40x0 gives 1040x600. The
        // result is a new Dimensions, which loadBitmap and loadGif then change in place.
        return Dimensions(
            imageDimens.width - toExclude.width,
            imageDimens.height - toExclude.height
        )
    }

    @Throws(ImageNotFoundException::class)
    private fun loadBitmap(
        inAppImage: ImageView,
        widget: InAppWidget,
        imageDimens: Dimensions,
        listener: ImageLoadListener
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : will load bitmap in ImageView." }

        // No content means the view gets the style's size and no image.
        if (widget.component.content == null) {
            inAppImage.layoutParams = LinearLayout.LayoutParams(imageDimens.width, imageDimens.height)
            return
        }

        val manager = CampaignStateWriter(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
        val originalBitmap = manager.getImageFromUrl(
            widgetBuilderMeta.context,
            widget.component.content,
            widgetBuilderMeta.payload.campaignId
        )
        // A failed fetch aborts widget creation through ImageNotFoundException rather than leaving
        // an empty view.
        if (originalBitmap == null) {
            throw ImageNotFoundException("Image download failure")
        }
        // The height below uses integer arithmetic: an 800x400 bitmap at a target width of 1040
        // gets a height of 400 * 1040 / 800 = 520.
        val actualDimens = Dimensions(
            originalBitmap.width,
            originalBitmap.height

        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : Image dimensions: $actualDimens" }
        // keep the bitmap's aspect ratio at the target width
        imageDimens.height = actualDimens.height * imageDimens.width / actualDimens.width

        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : Final dimensions: $imageDimens" }
        inAppImage.layoutParams = LinearLayout.LayoutParams(imageDimens.width, imageDimens.height)

        // The bitmap is scaled to the final size before MediaLoader places it in the view.
        val resizedBitmap: Bitmap = ViewUtils.scaleBitmap(originalBitmap, imageDimens)
        MediaLoader.loadImage(
            super.widgetBuilderMeta.context,
            widgetBuilderMeta.sdkInstance,
            inAppImage,
            resizedBitmap,
            listener,
            widgetBuilderMeta.densityScale,
            false
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : completed" }
    }

    @Throws(ImageNotFoundException::class)
    private fun loadGif(
        inAppImageView: ImageView,
        override: Boolean,
        widget: InAppWidget,
        imageStyle: ImageStyle,
        imageDimens: Dimensions,
        listener: ImageLoadListener?
    ): File? {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : will load gif in ImageView." }
        if (widget.component.content == null) {
            inAppImageView.layoutParams = LinearLayout.LayoutParams(imageDimens.width, imageDimens.height)
            return null
        }

        val manager = CampaignStateWriter(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
        val gifFile = manager.getGifFromUrl(
            widget.component.content,
            widgetBuilderMeta.payload.campaignId
        )
        // A null result and a path with no file on disk both count as a failed download.
        if (gifFile == null || !gifFile.exists()) {
            throw ImageNotFoundException("Gif Download failure")
        }

        // Here the ratio comes from the style's real sizes, not from the file: a realWidth of 300
        // and a realHeight of 200 at a width of 900 give a height of 600.
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Real dimensions: " +
                    "ViewDimension(width:${imageStyle.realWidth.toInt()}, height: ${imageStyle.realHeight.toInt()}"
        }
        // keep the style's aspect ratio at the target width
        imageDimens.height =
            (imageStyle.realHeight * imageDimens.width / imageStyle.realWidth).toInt()

        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : Final Dimensions: $imageDimens" }
        // override is create()'s resizeImage. A resizable GIF gets centred FrameLayout params and
        // FIT_XY so that it fills the computed box exactly, while an inline GIF gets LinearLayout
        // params and FIT_CENTER, which keeps its proportions inside the box.
        if (override) {
            val params = FrameLayout.LayoutParams(imageDimens.width, imageDimens.height)
            params.gravity = Gravity.CENTER
            inAppImageView.layoutParams = params
            inAppImageView.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            inAppImageView.layoutParams =
                LinearLayout.LayoutParams(imageDimens.width, imageDimens.height)
            inAppImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        MediaLoader.loadGif(
            widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context,
            inAppImageView, gifFile, listener, widgetBuilderMeta.densityScale
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : completed" }
        // The file is returned so that create() can pass it on to ResizableContainerCreator.
        return gifFile
    }
}
