/*
 * Fills one draft card from a DraftVideo, handing thumbnail loading, the more-options menu and
 * card clicks to the DraftItemClickListener. The draft's contentUrl JSON is parsed into a list of
 * ContentUrl, and that list decides the layout: an empty list shows a text container, while a
 * non-empty list shows the media card with a badge for its media mix. setItemClickListener must be
 * called before bind, because the listener is lateinit and is used straight away.
 */
package app.draft

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import profilebinding.PlusSawProfileVideoItemBinding as ImageCardBinding
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import draft.DraftVideo
import listener.DraftItemClickListener
import app.media.MediaType as MediaType2
import app.client.model.ContentUrl
import app.resources.Drawables

/**
 * A RecyclerView ViewHolder class responsible for displaying a single draft card item
 * @property binding ImageCardBinding - the binding for the image card layout
 */
class DraftCardViewHolder(private val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading this before setItemClickListener has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: DraftItemClickListener

    fun bind(draftVideo: DraftVideo, position: Int) {
        val json = draftVideo.contentUrl
        itemClickListener.loadThumbnail(draftVideo, binding.imgThumbnailDraft)

        binding.obvaToProfileSeeMore.setOnClickListener {
            // The position given to bind is captured here, so the menu receives the value from the
            // last bind.
            itemClickListener.showMoreOptions(draftVideo, position, binding.obvaToProfileSeeMore)
        }

        binding.likeIcon.visibility = View.GONE

        binding.cardDraft.visibility = View.VISIBLE
        // Parse the stored content JSON into a list of ContentUrl
        val gson = GsonBuilder().create()
        val type = TypeToken.getParameterized(ArrayList::class.java, ContentUrl::class.java).type
        val contentUrlList: List<ContentUrl> = gson.fromJson(json, type)
        // No content entries means a text-only draft: the description and the placeholder badge
        // are shown, and the media card is hidden.
        if (contentUrlList.isEmpty()) {
            binding.avatarBadge.setImageResource(Drawables.placeholder)
            binding.titleText.text = draftVideo.description
            binding.obvaToProfileClTextContainer.visibility = View.VISIBLE
            binding.cardDraft.visibility = View.GONE
        } else {
            binding.obvaToProfileClTextContainer.visibility = View.GONE
            binding.cardDraft.visibility = View.VISIBLE


            // The badge checks in order: both images and videos use imageAndVideo, then videos
            // alone use video, then images alone use imageOrGif. For example, types [IMAGE, VIDEO]
            // select imageAndVideo. A list with neither type leaves the badge unchanged.
            if (contentUrlList.any { it.type == MediaType2.IMAGE.value } && contentUrlList.any { it.type == MediaType2.VIDEO.value }) {
                binding.avatarBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.imageAndVideo
                    )
                );
            } else if (contentUrlList.any { it.type == MediaType2.VIDEO.value }) {
                binding.avatarBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.video
                    )
                );
            } else if (contentUrlList.any { it.type == MediaType2.IMAGE.value }) {
                binding.avatarBadge.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        Drawables.imageOrGif
                    )
                );
            }
        }

        binding.topLayout.setOnClickListener {
            // The last argument is true only for the text-only case with an empty content list.
            itemClickListener.onDraftClick(draftVideo, position, contentUrlList.isEmpty())
        }
    }

    fun setItemClickListener(itemClickListener: DraftItemClickListener) {
       this.itemClickListener = itemClickListener
    }
}
