/*
 * Lets the user choose a time range of a local video and trims it, using the public Downloads
 * folder as the destination. onCreateView shows a loader and reads the arguments. One second later
 * loadVideo sets the VideoView source, and a second after that togglePlayback hides the loader and
 * plays. onVideoPrepared configures the timeline, and updateTrimRange converts its handle
 * fractions into trimStart and trimEnd milliseconds. startTrim then trims on an RxJava IO thread
 * and either opens VerticalPostVideoFragment or hands the file to the host activity.
 */
package app.creator.timer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.miriria.creator.ui.CreatorActivity;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.binding4.VideoTimelineBinding;
import app.dialog.commonvertical.CommonDialogVerticalButton;
import app.media2.FormatUtils;
import app.media2.VideoTrimmer;
import app.resources2.StringRes;
import app.vertical.tasks.TimelineDragListener;
import host.CreatorHost;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaType;
import media.SourceType;
import progress.ProgressDialogFragment;
import timber.log.Timber;

public class TrimVideoFragment extends Fragment {
    public VideoTimelineBinding binding;
    public String hashtagTitle, filePath;
    public Uri videoUri;
    /**
     * Trim bounds in milliseconds, set by updateTrimRange; fileSize is the source length in bytes,
     * read in loadVideo.
     */
    public long trimStart, trimEnd, fileSize;
    /**
     * Milliseconds from MediaPlayer.getDuration, 0 until onVideoPrepared runs; the trim range and
     * the seek position are fractions of it.
     */
    public float videoDuration;
    public Timer progressTimer;
    public Runnable progressUpdater;
    public File videoFile;
    public ProgressDialogFragment loadingDialog;
    /**
     * The running trim's subscription, disposed on exit, in onDestroy and after switching to the
     * post fragment.
     */
    public Disposable disposable;

    public static TrimVideoFragment newInstance(String filepath, String videoSource, String hashtagTitle) {
        TrimVideoFragment fragment = new TrimVideoFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filepath);
        args.putString("video_source" , videoSource);
        args.putString("hashtag_title" , hashtagTitle);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses open the same exit confirmation as the close icon; the callback is bound to
        // this fragment's lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                showExitConfirmation();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoTimelineBinding.inflate(inflater, container, false);

        // The loader appears before the arguments are read and is first hidden by togglePlayback
        // about two seconds later, after the two chained one-second delays.
        setLoadingVisible(true , getResources().getString(StringRes.loadingMessage));
        initFromArguments();
        binding.controlsLayout.setOnClickListener(this::onPlayClicked);
        binding.iconView.setOnClickListener(this::onTrimClicked);

        return binding.getRoot();
    }


    /**
     * Each true call creates and shows a fresh dialog and overwrites loadingDialog, so false can
     * only dismiss the most recent one; message is unused when false.
     */
    public final void setLoadingVisible(boolean visible, String message) {
        if (visible) {
            loadingDialog = new ProgressDialogFragment();
            loadingDialog.setTitle(getString(StringRes.loadingTitle));
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(false);
            loadingDialog.show(getChildFragmentManager(), "TAG");
        } else {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * Loads the video and starts playback after a delay.
     */
    public final void loadVideo() {
        fileSize = videoFile.length();
        binding.videoView.setOnPreparedListener(this::onVideoPrepared);
        binding.videoView.setVideoURI(videoUri);
        // The delay is fixed and not tied to preparation, so playback may start before
        // onVideoPrepared has run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            togglePlayback();
        }, 1000);
    }

    public final void initFromArguments(){
        if (getArguments() != null) {
            hashtagTitle = getArguments().getString("hashtag_title");
            filePath = getArguments().getString("file_path");
            getArguments().getString("video_source");
        }

        // Without arguments filePath is still null here, and new File(null) throws
        // NullPointerException.
        videoUri = Uri.fromFile(new File(filePath));
        videoFile = new File(filePath);
        progressUpdater = this::updateProgress;

        new Handler(Looper.getMainLooper()).postDelayed(this::loadVideo, 1000);
        binding.imageTwo.setOnClickListener(this::onCloseClicked);
    }

    private void onVideoPrepared(MediaPlayer player) {
        videoDuration = player.getDuration();
        // Limits are fractions of the duration. A 10000 ms video gets a minimum selection of 2000
        // / 10000 = 0.2, and a 120000 ms video a maximum of 60000 / 120000 = 0.5, or 60 s. Below
        // 3000 ms no minimum is set here, and below 61000 ms no maximum.
        if (videoDuration >= 3000) {
            binding.timelineView.setMinProgressDiff(2000f / videoDuration);
        }
        if (videoDuration >= 61000) {
            binding.timelineView.setMaxProgressDiff(60000 / videoDuration);
        }

        binding.timelineView.setFileSizes(20971520L, fileSize);
        binding.timelineView.setDelegate(new TimelineDragListener(this));
        binding.timelineView.setVideoPath(videoUri);
        updateTrimRange();
    }

    public void togglePlayback() {
        setLoadingVisible(false, null);
        if (binding.videoView.isPlaying()) {
            progressTimer.cancel();
            binding.videoView.pause();
            binding.imageOne.setVisibility(View.VISIBLE);
        } else {
            progressTimer = new Timer();
            // Runs every 100 ms on the Timer thread and posts UI changes through runOnUiThread. At
            // trimEnd the timer cancels itself and rewinds to trimStart. IllegalStateException is
            // caught and printed, including the one requireActivity throws after detach.
            progressTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        long current = binding.videoView.getCurrentPosition();
                        String timeText = FormatUtils.formatDuration(current) + "-" + FormatUtils.formatDuration(trimEnd);
                        requireActivity().runOnUiThread(() -> setTimeText(timeText));

                        if (current >= trimEnd) {
                            progressTimer.cancel();
                            requireActivity().runOnUiThread(this::resetPlayback);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                private void setTimeText(String timeText) {
                    binding.subtitleText.setText(timeText);
                }

                private void resetPlayback() {
                    binding.videoView.pause();
                    binding.videoView.seekTo((int) trimStart);

                    String timeText = FormatUtils.formatDuration(trimStart) + "-" + FormatUtils.formatDuration(trimEnd);
                    binding.subtitleText.setText(timeText);

                    binding.imageOne.setVisibility(View.VISIBLE);
                }
            }, 0, 100);



            // Playback begins 300 ms after the left handle: left progress 0.25 on a 20000 ms video
            // seeks to 0.25 × 20000 + 300 = 5300 ms.
            binding.videoView.seekTo((int)(binding.timelineView.getLeftProgress() * videoDuration + 300));
            binding.videoView.start();
            // Starts the updateProgress loop, which reposts itself every 17 ms.
            binding.timelineView.post(progressUpdater);
            binding.imageOne.setVisibility(View.GONE);
        }
    }

    private void onCloseClicked(View v) {
        showExitConfirmation();
    }

    private void onPlayClicked(View v) {
        togglePlayback();
    }

    private void onTrimClicked(View v) {
        startTrim();
    }

    public final void showExitConfirmation() {
        String message = getResources().getString(StringRes.exitConfirmMessage);
        String title = getResources().getString(StringRes.exitConfirmTitle);
        // Non-cancelable confirmation in which the positive button runs exitTrimmer and the
        // negative one only dismisses; both the back callback and the close icon open it.
        CommonDialogVerticalButton dialog = new CommonDialogVerticalButton(title,
                message, true, true, "confirmation popup", "CreatorCamera", "NA");
        dialog.setNegativeButtonText(getResources().getString(StringRes.exitCancelButton));
        dialog.setPositiveButtonText(getResources().getString(StringRes.exitConfirmButton));
        dialog.setCancelable(false);
        dialog.setPositiveCallback(() -> exitTrimmer(dialog));
        dialog.setNegativeCallback(dialog::dismiss);
        dialog.show(getParentFragmentManager(), "Tag");
    }

    private void exitTrimmer(CommonDialogVerticalButton dialog) {
        dialog.dismiss();
        // The trim and the progress timer are stopped before the back stack is popped, so neither
        // keeps running for a fragment that is leaving.
        if (disposable != null) {
            disposable.dispose();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Example: a 30000 ms, 12000000-byte video with handles at 0.25 and 0.5 gives trimStart 7500,
     * trimEnd 15000 and trimTime 7500. Its size estimate is 7500 / 30000 × 12000000 = 3000000
     * bytes, scaling linearly with length. Math.ceil rounds fractional milliseconds up.
     */
    public final void updateTrimRange() {
        trimStart = (long) Math.ceil(binding.timelineView.getLeftProgress() * videoDuration);
        trimEnd= (long) Math.ceil(binding.timelineView.getRightProgress() * videoDuration);
        long trimTime = trimEnd - trimStart;
        long videoSize = (int) (trimTime / videoDuration * fileSize);
        String sizeText = String.format(Locale.US, "%s, ~%s",
                FormatUtils.formatDuration(trimTime),FormatUtils.formatBytes(videoSize));
        binding.titleText.setText(sizeText);

        String rangeText = FormatUtils.formatDuration(trimStart) + "-" + FormatUtils.formatDuration(trimEnd);
        binding.subtitleText.setText(rangeText);
    }
    /**
     * Updates the timeline progress to match the playback position, relative to the
     * trimmed range while the timeline is visible.
     */
    private void updateProgress() {
        // Remove pending updates while the video is not playing.
        if (!binding.videoView.isPlaying()) {
            binding.timelineView.removeCallbacks(progressUpdater);
        }

        // While the timeline shows, the fraction of the whole video is rescaled to the trim
        // window. Position 0.5 with handles 0.25 and 0.75 gives (0.5 − 0.25) / 0.5 = 0.5. Before
        // the left handle it clamps to 0, and past the right to 1.
        float progress =
                (float) binding.videoView.getCurrentPosition() / binding.videoView.getDuration();

        if (binding.timelineView.getVisibility() == View.VISIBLE) {
            progress = (progress - binding.timelineView.getLeftProgress()) <0 ? 0: (progress - binding.timelineView.getLeftProgress());
            progress = progress / (binding.timelineView.getRightProgress() - binding.timelineView.getLeftProgress());
            if (progress > 1) progress = 1f;
        }
        binding.timelineView.setProgress(progress);

        binding.timelineView.postDelayed(progressUpdater, 17);
    }


    public void startTrim() {
        File destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // saveTrimmedVideo runs on the IO scheduler and the callbacks on the main thread.
        // doOnSubscribe shows the trimming loader, and completion or error hides it. Storing the
        // subscription lets exit and onDestroy cancel the trim.
        disposable = Completable.fromAction(() -> saveTrimmedVideo(destination))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onTrimStarted)
                .subscribe(this::onTrimComplete, this::onTrimError);
    }

    private void onTrimStarted(Disposable disposable) throws Exception {
        setLoadingVisible(true , getResources().getString(StringRes.trimmingMessage));
    }

    private void onTrimComplete() throws Exception {
        setLoadingVisible(false , null);
    }

    private void onTrimError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        setLoadingVisible(false , null);
    }

    private void saveTrimmedVideo(File destination) throws Exception {
        // trimStart and trimEnd are narrowed to int milliseconds for VideoTrimmer.trimVideo, and
        // the path of the returned file is what the next screen receives.
        File path = VideoTrimmer.trimVideo(videoFile, destination, (int) trimStart, (int) trimEnd);
        Timber.d("Trim result %s",path.getAbsolutePath());
        String filePathVideo = path.getPath();
        // The host activity must be a CreatorActivity, and on the else path also a
        // CreatorHost, or the casts throw ClassCastException.
        // The trim runs on the IO scheduler; the screen is changed on the main thread.
        requireActivity().runOnUiThread(() -> {
            if (((CreatorActivity)requireActivity()).getFragmentSwitchEnabled()) {
                VerticalPostVideoFragment questionFragment = VerticalPostVideoFragment.newInstance(filePathVideo, MediaType.VIDEO.getValue(), hashtagTitle);
                ((CreatorActivity)getActivity()).loadFragment(questionFragment, true);
                // On this path the subscription is disposed and the loader hidden directly,
                // without relying on onTrimComplete.
                if (disposable!= null) disposable.dispose();
                setLoadingVisible(false , "");
            } else {
                ((CreatorHost)requireActivity()).onContentCreated(true, filePathVideo, SourceType.VIDEO);
                // After the host has received the path, the whole activity finishes.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the progress timer and closes a showing loader when the fragment leaves the
        // screen; the trim subscription is kept until onDestroy.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if ( loadingDialog!= null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if ( disposable != null) disposable.dispose();
        super.onDestroy();
    }

    public static VideoTimelineBinding getBinding(TrimVideoFragment fragment) {
        return fragment.binding;
    }

    public static float getVideoDuration(TrimVideoFragment fragment) {
        return fragment.videoDuration;
    }

    public static void refreshTrimRange(TrimVideoFragment fragment) {
        fragment.updateTrimRange();
    }
}
