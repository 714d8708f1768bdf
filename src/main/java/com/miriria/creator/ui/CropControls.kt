package com.miriria.creator.ui

import android.widget.ImageView
import android.widget.TextView
import app.binding4.CropBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.theartofdev.edmodo.cropper.CropImageView

/*
 * The crop screen's views under the names CropImageFragment reads them by (CropBinding's slots
 * of creator_crop): the cropper, the animated-GIF view, the fit-to-screen and done texts, back.
 */
internal val CropBinding.obvaToCreatorCropImageView: CropImageView get() = cropView
internal val CropBinding.obvaToCreatorGifImageView: SimpleDraweeView get() = image
internal val CropBinding.obvaToCreatorFitToScreenText: TextView get() = titleText
internal val CropBinding.obvaToCreatorDoneButton: TextView get() = subtitleText
internal val CropBinding.obvaToCreatorBackButton: ImageView get() = placeholder
