package com.miriria.creator.ui.vertical

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real vertical post screen is out of the build; shows nothing. */
class VerticalPostVideoFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(filepath: String, fileType: String, hashtagTitle: String): VerticalPostVideoFragment =
            VerticalPostVideoFragment().apply {
                arguments = bundleOf("file_path" to filepath, "fileType" to fileType, "hashtag_title" to hashtagTitle)
            }
    }
}
