package com.miriria.creator.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real crop screen is out of the build; shows nothing. */
class CropImageFragment : Fragment() {
    companion object {
        fun newInstance(imageUri: String, hashtagTitle: String): CropImageFragment =
            CropImageFragment().apply { arguments = bundleOf("cropImageURI" to imageUri, "hashtag_title" to hashtagTitle) }
    }
}
