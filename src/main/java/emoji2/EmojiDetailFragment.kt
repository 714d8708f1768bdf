/*
 * Shows a player's emojis in a two-column grid and lets the user save or share one as a JPEG.
 * onViewCreated reads the player_id argument and asks EmojiDetailViewModel to load emojis. It
 * copies each LiveData emission into the view model's observable list, then wires the RecyclerView
 * to the injected EmojiAdapter. The adapter calls back through onShare, which fetches the icon
 * bitmap with Glide and writes it to external storage. It then triggers a media scan and either
 * opens a share chooser or shows a toast.
 */
package emoji2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.ConnectivityChecker
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.base.ShareListener
import app.databinding3.EmojisDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import emoji3.EmojiAdapter
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import app.viewmodel.ViewModelFactory

class EmojiDetailFragment : BaseToolbarFragment<EmojisDetailBinding, EmojiDetailViewModel>(),
    ShareListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EmojiDetailViewModel>
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    /**
     * Set by createViewModel and read in onViewCreated; reading it before createViewModel has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emojisViewModel: EmojiDetailViewModel
    @Inject
    lateinit var emojisAdapter: EmojiAdapter
    /**
     * Created in onViewCreated just before setupRecycler, which reads it, so that order has to
     * stay.
     */
    lateinit var layoutManager: GridLayoutManager

    /**
     * Scopes the view model to this fragment through the injected factory and keeps that instance
     * in emojisViewModel.
     */
    override fun createViewModel(): EmojiDetailViewModel {
        emojisViewModel =
            ViewModelProvider(this, viewModelFactory)[EmojiDetailViewModel::class.java]
        return emojisViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.emojis_detail
    }

    // data binding variable id
    override fun getBindingVariable(): Int {
        return 9
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Emojis", isChildElement = true, showBackButton = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getAnalyticsTag(): String {
        // Yields an empty tag when no titleAlias argument was supplied.
        return arguments?.getString("titleAlias")?.let { "Emojis Details".replace("{{title}}", it) } ?: ""
    }


    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    private fun setupRecycler() {
        // Header rows span both columns and every other item takes one. For example, a header at
        // position 0 fills row one, and items 1 and 2 share row two.
        layoutManager.spanCount = 2
        val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (emojisAdapter.getItemViewType(position) == R.layout.emoji_detail_header)
                    2
                else
                    1
            }
        }
        binding?.emojisRV?.itemAnimator = DefaultItemAnimator()
        binding?.emojisRV?.adapter = emojisAdapter
        // Registers this fragment so the adapter's save and share actions arrive in onShare.
        emojisAdapter.listener = this
        binding?.emojisRV?.invalidateItemDecorations()
        layoutManager.spanSizeLookup = mSpanSizeLookup
        binding?.emojisRV?.layoutManager = layoutManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerId = arguments?.getString("player_id")
        // A missing player_id is passed on as an empty string.
        emojisViewModel.loadEmojis(playerId.orEmpty())
        // Observed with the view's lifecycle. Each emission is copied into emojiList.
        emojisViewModel.emojis.observe(viewLifecycleOwner) {
            emojisViewModel.updateEmojis(it)
        }
        layoutManager = GridLayoutManager(activity, 2)
        setupRecycler()
    }

    companion object {
        /**
         * Stores the argument keys that onViewCreated and getAnalyticsTag read back.
         */
        fun newInstance(playerId: String, playerName: String): EmojiDetailFragment {
            val bundle = Bundle()
            bundle.putString("player_id", playerId)
            bundle.putString("titleAlias", playerName)
            val fragment = EmojiDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Broadcasts a media-scan request so the saved file gets indexed; any exception becomes a
     * toast instead of a crash.
     */
    private fun scanMediaFile(filePath: String) {
        try {
            val imageMediaScanner = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(filePath))
            imageMediaScanner.data = uri
            context?.sendBroadcast(imageMediaScanner)
        } catch (e: Exception) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after fileName, so "Ace" becomes Ace.jpg in
     * the MI folder of external storage, replacing any file of that name. If that folder neither
     * exists nor can be created, nothing happens.
     */
    private fun saveImage(bitmap: Bitmap, fileName: String, shouldShare: Boolean) {
        val fileNameToSave = "$fileName.jpg"
        val myDir =
            File(Environment.getExternalStorageDirectory().absolutePath + "/MI")
        if (myDir.exists() || myDir.mkdirs()) {
            val file = File(myDir, fileNameToSave)
            val filePath = file.absolutePath
            try {
                val fileOutPutStream = FileOutputStream(file)
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutPutStream
                )
                fileOutPutStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                // Returning here skips scanning and sharing after a failed write.
                return
            }
            scanMediaFile(filePath)
            val savedImage = File(filePath)
            // The authority must match a FileProvider declared for this package, and that provider
            // must expose this folder, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context!!,
                activity?.packageName + ".fileprovider",
                savedImage
            )
            if (shouldShare)
                shareImage(uri)
            else
                Toast.makeText(
                    context,
                    "Image saved to internal storage",
                    Toast.LENGTH_LONG
                ).show()
        }
    }

    /**
     * Sends the content URI as EXTRA_STREAM of an image/jpeg ACTION_SEND, wrapped in a chooser.
     */
    private fun shareImage(sharedUri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri)
        shareIntent.type = "image/jpeg"
        activity?.startActivity(
            Intent.createChooser(
                shareIntent,
                resources.getText(R.string.news_share_heading)
            )
        )
    }


    /**
     * Loads iconUrl asynchronously as a Bitmap. Saving happens in the Glide callback and only
     * while ConnectivityChecker reports a connection; otherwise the request ends with no message.
     */
    override fun onShare(playerName: String, iconUrl: String, shouldShare: Boolean) {
        Glide.with(context!!)
            .asBitmap()
            .load(iconUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (ConnectivityChecker().isConnected(context!!))
                        saveImage(
                            resource,
                            playerName,
                            shouldShare
                        )
                }
            })
    }

}
