package com.miriria.creator.ui.vertical

import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real vertical camera screen is out of the build; shows nothing. */
class VerticalCreatorFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): VerticalCreatorFragment = VerticalCreatorFragment()
    }
}
