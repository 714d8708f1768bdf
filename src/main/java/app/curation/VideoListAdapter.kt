package app.curation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.model.VideoInfo
import app.listener.HashtagCallbacks
import com.facebook.drawee.view.SimpleDraweeView
import com.telvora.R

/**
 * A challenge card's grid of its videos (discover's challenge rail, ChallengeViewHolder): each
 * video's thumbnail; a tap opens the challenge's videos at the tapped one (the challenge's hashtag
 * id and the position).
 */
class VideoListAdapter(
    private val videos: List<VideoInfo>,
    private val hashtagId: String
) : RecyclerView.Adapter<VideoListAdapter.ThumbnailHolder>() {

    private var listener: HashtagCallbacks? = null

    class ThumbnailHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)

    fun setClickListener(clickListener: HashtagCallbacks) {
        listener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sdkdiscover_challenge_video, parent, false) as SimpleDraweeView
        return ThumbnailHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        val video = videos[position]
        val thumbnail = video.thumbnailUrl.ifEmpty { video.thumbnailUrls.firstOrNull().orEmpty() }
        holder.image.setImageURI(thumbnail.ifEmpty { null })
        holder.image.setOnClickListener {
            listener?.onHashtagClick(holder.bindingAdapterPosition, hashtagId)
        }
    }

    override fun getItemCount(): Int = videos.size
}
