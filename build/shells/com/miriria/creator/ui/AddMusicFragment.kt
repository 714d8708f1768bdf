package com.miriria.creator.ui

import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real add-music screen is out of the build; shows nothing. */
class AddMusicFragment : Fragment() {
    companion object {
        fun newInstance(): AddMusicFragment = AddMusicFragment()
    }
}
