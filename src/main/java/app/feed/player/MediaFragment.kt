package app.feed.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.client.model.ContentUrl
import app.media.MediaType as MediaType2
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import app.sheets.DrawableIds
import app.ui.binding.ImageItemBinding

/**
 *  A media fragment which supports
 *  only images at the moment
 * */
class MediaFragment : Fragment() {

    /**
     *  The data model which consists of
     *  the fresco image info.
     * */
    private var media: ContentUrl? = null

    /**
     *  The view binding of the image item layout.
     * */
    private var binding: ImageItemBinding? = null

    /**
     * Inflate the image item layout.
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding stays null until this point, which is why the later calls go through ?.
        binding = ImageItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     *  Set the image using fresco, if its a gif and image handle it
     *  accordingly.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        media = arguments?.getParcelable("media")
        // Only the first url is shown. A null media or an empty url list shows the placeholder
        // background instead.
        if (media != null && media?.urls?.isNotEmpty() == true) {
            // A GIF is set through a built controller. Other types load urls[0] directly.
            if (MediaType2.GIF.value == media?.type) {
                val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(media?.urls!![0])
                    .setAutoPlayAnimations(true)
                    .build()
                binding?.imageView?.controller = controller
            } else {
                binding?.imageView?.setImageURI(media?.urls!![0])
            }
        } else {
            binding?.imageView?.setBackgroundResource(DrawableIds.placeholder)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         *  Instantiates a new instance of the media fragment.
         *
         * @return the recently created instance.
         * */
        fun newInstance(media: ContentUrl): MediaFragment {
            // media is passed through the fragment arguments, so a recreated fragment keeps it.
            return MediaFragment().apply {
                arguments = bundleOf("media" to media)
            }
        }
    }
}
