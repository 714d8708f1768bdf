/*
 * Shows the starting screen for a text post. It inflates ProfileItemBinding, starts the character
 * counter at zero and wires two buttons. Post opens PostVideoFragment through the hosting
 * CreatorActivity with contentType set to text, and close finishes the activity.
 */
package app.creator.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding4.ProfileItemBinding
import app.media.MediaType
import app.resources2.StringRes
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.square.PostVideoFragment

class TextPostFragment : Fragment() {

    private var binding: ProfileItemBinding? = null

    companion object {
        fun create() = TextPostFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileItemBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding != null){
            // The field starts empty, so the counter reads 0 against the text-post limit, in the
            // same "count/limit" form that HashtagTextWatcher writes.
            val textLimit = "0/${resources.getString(StringRes.text_post_char_limit)}"
            binding?.limitText?.text = textLimit
        }
        bindClickListeners()

    }

    private fun bindClickListeners() {
        binding?.let {
            it.postTextButton.setOnClickListener { v -> openTextPost() }
        }

        binding?.let {
            it.closeButton.setOnClickListener { v -> onCloseClicked() }
        }
    }

    private fun onCloseClicked() {
        activity?.finish()
    }

    private fun openTextPost() {
        // The activity's own intent extras are reused, so whatever it was launched with reaches
        // the post screen along with contentType; with no extras, a fresh Bundle is used.
        val bundle = activity?.intent?.extras ?: Bundle()
        bundle.putString("contentType", MediaType.TEXT.value)
        val button =
            PostVideoFragment.newInstance("", "", "")
        // This assignment replaces any Bundle that newInstance set, and the cast below requires
        // the host to be a CreatorActivity.
        button.arguments = bundle
        (activity as CreatorActivity).loadFragment(button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
