package com.miriria.creator.ui.square

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real post screen is out of the build; shows nothing. */
class PostVideoFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(filepath: String, fileType: String, hashtagTitle: String): PostVideoFragment =
            PostVideoFragment().apply {
                arguments = bundleOf("file_path" to filepath, "fileType" to fileType, "hashtag_title" to hashtagTitle)
            }
    }
}
