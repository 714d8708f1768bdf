/*
 * Lists music tracks with title, cover, formatted duration and a play or pause icon, and reports
 * taps on the two action images to a MusicClickListener. Items are appended with addItems or all
 * removed with clearItems, and each change rebinds the whole list. setListener must be called
 * before any action image is tapped, because the listener is lateinit.
 */
package app.creator.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ProfileCardBinding
import app.resources2.DrawableRes
import logging.Logger
import music.MusicInfo
import callbacks.MusicClickListener

class MusicAdapter() : RecyclerView.Adapter<MusicAdapter.MusicViewHolder>() {
    private lateinit var listener: MusicClickListener
    private var musicList = ArrayList<MusicInfo>()

    class MusicViewHolder(
        val binding: ProfileCardBinding

    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(music: MusicInfo) {
            binding.subtitleText.text = music.title
            binding.avatarImage.setImageURI(music.thumbnail)

            try {
                // A duration that already contains a colon is taken as formatted text and shown
                // unchanged.
                if (music.duration.contains(":")) {
                    binding.titleText.text = music.duration
                } else {
                    val totalSeconds = music.duration.toDouble()

                    // Hours are shown only when present, and minutes after hours and seconds are
                    // zero-padded, so 3725.0 is shown as "1:02:05".
                    val hours = (totalSeconds / 3600).toInt()
                    val minutes = (totalSeconds / 60).toInt() % 60
                    // Fractions are dropped, so 125.7 gives 2 minutes and 5 seconds and is shown
                    // as 2:05.
                    val seconds = (totalSeconds % 60).toInt()

                    if (hours > 0) {
                        binding.titleText.text = "$hours:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
                    } else {
                        binding.titleText.text = "$minutes:${seconds.toString().padStart(2, '0')}"
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val item = ProfileCardBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return MusicViewHolder(item)
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.bind(musicList[position])
        // Both images send the same callback with the tapped view, the bound position and that
        // position's track.
        holder.binding.secondaryImage.setOnClickListener {
            listener.onMusicItemClick(it, position, musicList[position])
        }
        holder.binding.leadingImage.setOnClickListener {
            listener.onMusicItemClick(it, position, musicList[position])
        }
        // The icon follows isPlaying on the bound track, so a change to that flag shows only after
        // the row is rebound.
        if (musicList[position].isPlaying) {
            holder.binding.secondaryImage.setImageResource(DrawableRes.ic_music_playing)
        } else {
            holder.binding.secondaryImage.setImageResource(DrawableRes.ic_music_paused)
        }
    }

    fun clearItems() {
        musicList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(users: List<MusicInfo>) {
        musicList.addAll(users)
        notifyDataSetChanged()
    }

    fun setListener(listener: MusicClickListener) {
        this.listener = listener
    }


    override fun getItemCount(): Int {
        return musicList.size
    }

}
