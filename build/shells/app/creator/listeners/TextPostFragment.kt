package app.creator.listeners

import androidx.fragment.app.Fragment

/** Bare shell (build/shells): stands while the real text-post screen is out of the build; shows nothing. */
class TextPostFragment : Fragment() {
    companion object {
        fun create() = TextPostFragment()
    }
}
