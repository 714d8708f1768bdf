package com.miriria.creator.ui.square

import android.widget.ProgressBar
import app.binding4.FormBinding
import app.binding4.SearchScreenBinding
import app.binding4.SearchScreenBindingImpl

/*
 * The post screen's views under the names PostVideoFragment reads them by, on the bindings its layouts have:
 * creator_post_form (FormBinding) and the tag-people dialog creator_tag_people (SearchScreenBinding).
 */
internal val FormBinding.obvaToCreatorPostVideoHeader get() = title
internal val FormBinding.obvaToCreatorPostVideoBack get() = backButton
internal val FormBinding.obvaToCreatorConstClose get() = header
internal val FormBinding.obvaToCreatorPostVideoClose get() = leftIcon
internal val FormBinding.obvaToCreatorCardview get() = card
internal val FormBinding.obvaToCreatorPostVideoCover get() = upIcon
internal val FormBinding.obvaToCreatorEditCover get() = labelText
internal val FormBinding.obvaToCreatorPostContentRecycler get() = list
internal val FormBinding.obvaToCreatorPostVideoTitle get() = inputField
internal val FormBinding.obvaToCreatorPostVideoCaptionContainer get() = container
internal val FormBinding.obvaToCreatorPostVideoCaption get() = autoCompleteField
internal val FormBinding.obvaToCreatorPostVideoTextDescriptionCount get() = subtitleText
internal val FormBinding.obvaToCreatorPostVideoHashtag get() = description
internal val FormBinding.obvaToCreatorPostVideoTagUser get() = caption
internal val FormBinding.obvaToCreatorCategoryChipGroup get() = chipGroup
internal val FormBinding.obvaToCreatorSocialTitle get() = hintText
internal val FormBinding.obvaToCreatorPostFacebookCardView get() = firstCard
internal val FormBinding.obvaToCreatorPostFacebookIcon get() = firstIcon
internal val FormBinding.obvaToCreatorPostInstagramCardView get() = secondCard
internal val FormBinding.obvaToCreatorPostInstagramIcon get() = rightIcon
internal val FormBinding.obvaToCreatorFacebookLoginButton get() = loginButton
internal val FormBinding.obvaToCreatorPostVideoUploadButton get() = heading

internal val SearchScreenBinding.dialogTitle get() = textEmpty
internal val SearchScreenBinding.closeButton get() = imageBack
internal val SearchScreenBinding.userRecycler get() = recyclerResults
internal val SearchScreenBinding.progressBar: ProgressBar? get() = (this as? SearchScreenBindingImpl)?.mboundView4
