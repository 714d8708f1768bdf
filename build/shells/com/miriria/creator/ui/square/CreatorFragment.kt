package com.miriria.creator.ui.square

import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real square camera screen is out of the build; shows nothing. */
class CreatorFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CreatorFragment = CreatorFragment()
    }
}
