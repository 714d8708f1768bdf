/*
 * Fragment that plays a local video, lets the user pick a start and end on a timeline, and writes
 * the trimmed clip off the main thread. onCreateView inflates the binding and reads the arguments.
 * After one second it prepares the player, and after one more second it starts playback. Once the
 * video is prepared, the timeline gets its limits and listener, and startTime and endTime are
 * derived from its handles. During playback a Timer posts a tick to the main-looper handler every
 * 100 ms to stop at endTime, while a separate runnable redraws the timeline progress. The trim
 * result opens a post screen or goes back to the host activity.
 */
package com.miriria.creator.ui.square;

import popup.ConfirmationPopup;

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
import androidx.navigation.Navigation;

import app.creator.tasks.TrimmingTimelineListener;

import com.miriria.creator.ui.CreatorActivity;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import progress.ProgressDialogFragment;

import resources.NavigationActions;
import app.resources2.StringRes;

import app.binding4.VideoTrimBinding;

import media.SourceType;
import app.media2.FormatUtils;
import app.media2.VideoTrimmer;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import host.CreatorHost;
import media.MediaType;

public class TrimmingFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public Handler handler;
    public Runnable progressRunnable;
    public Runnable seekBarRunnable;
    public Uri videoUri;
    public File sourceFile;
    public long startTime;
    public long endTime;
    public long fileSize;
    public float videoDuration;
    public Timer timer;
    public String hashtagTitle;
    public Disposable disposable;
    public String filePath;
    public ProgressDialogFragment progressDialog;
    public boolean postFragment;
    public VideoTrimBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so back presses go to the exit dialog
        // only while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    public final void initHandlers() {
        // The handler is on the main looper so the Timer's background thread can hand each tick to
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = () -> onPlaybackTick();
    }

    public final void setupVideoPlayer() {
        // The file size is read up front so updateTrimRange can estimate clip sizes.
        fileSize = sourceFile.length();
        binding.videoView.setOnPreparedListener(player -> {
            onVideoPrepared(player);
        });
        binding.videoView.setVideoURI(videoUri);
        // Runs one second after the video URI is set; togglePlayback also dismisses the loading
        // dialog shown in onCreateView.
        new Handler(Looper.getMainLooper()).postDelayed(() -> togglePlayback(), 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoTrimBinding.inflate(inflater, container, false);
        // The loading dialog stays up until the first togglePlayback call, about two seconds
        // later.
        toggleProgressDialog(true, getResources().getString(StringRes.loadingMessage));
        // Must follow the inflate, because loadArguments sets a click listener on the binding.
        loadArguments();
        initHandlers();
        binding.frameContainer.setOnClickListener(view -> onPlaybackToggleClick(view));
        binding.iconView.setOnClickListener(view -> onTrimClick(view));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // This drops ticks already queued on the handler; the Timer itself is cancelled in onStop.
        handler.removeCallbacks(progressRunnable);
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public final void loadArguments() {
        if (getArguments() != null) {
            hashtagTitle = getArguments().getString("hashtag_title");
            filePath = getArguments().getString("file_path");
            getArguments().getString("video_source");
            postFragment = getArguments().getBoolean("post_fragment", false);
        }
        // filePath has to come from the arguments, because new File(null) throws
        // NullPointerException.
        videoUri = Uri.fromFile(new File(filePath));
        sourceFile = new File(filePath);
        seekBarRunnable = () -> updateSeekBar();
        new Handler(Looper.getMainLooper()).postDelayed(() -> setupVideoPlayer(), 1000);
        binding.imageViewTwo.setOnClickListener(view -> onCloseClick(view));
    }

    private void onVideoPrepared(MediaPlayer player) {
        // MediaPlayer reports the duration in milliseconds.
        videoDuration = player.getDuration();
        // Keeps the handles at least one second apart as a fraction of the timeline; a 10,000 ms
        // video gives 0.1. Clips under two seconds get no minimum.
        if (videoDuration >= 2000) {
            binding.timelineView.setMinProgressDiff(1000f / videoDuration);
        }
        // Caps the selection at 60 seconds; a 120,000 ms video gives 0.5. Videos shorter than 61
        // seconds keep the timeline's own maximum.
        if (videoDuration >= 61000) {
            binding.timelineView.setMaxProgressDiff((60000f / videoDuration));
        }
        binding.timelineView.setFileSizes(20971520L, fileSize);
        binding.timelineView.setDelegate(new TrimmingTimelineListener(this));
        binding.timelineView.setVideoPath(videoUri);
        // Fills in the labels for the handles' initial positions.
        updateTrimRange();
    }

    public final void updateTrimRange() {
        // Handle fractions times the duration give milliseconds, rounded up. Left 0.25 and right
        // 0.75 on an 8,000 ms video give 2000 and 6000.
        startTime = (long) Math.ceil(binding.timelineView.getLeftProgress() * videoDuration);
        endTime = (long) Math.ceil(binding.timelineView.getRightProgress() * videoDuration);
        long videoLength = endTime - startTime;
        // Size is estimated in proportion to length: 4000 ms of 8000 ms from a 10,000,000-byte
        // file gives 5,000,000.
        long videoSize = (int) ((float) videoLength / videoDuration * fileSize);
        String videoCategory = String.format(Locale.US, "%s, ~%s", FormatUtils.formatDuration(videoLength), FormatUtils.formatBytes(videoSize));
        binding.titleView.setText(videoCategory);
        String timeRange = FormatUtils.formatDuration(startTime) +
                "-" +
                FormatUtils.formatDuration(endTime);
        binding.durationView.setText(timeRange);
    }

    public void trimVideo() {
        // This local shadows the field: the Downloads directory is handed to onTrimResult, which
        // passes it to VideoTrimmer together with the field sourceFile.
        File sourceFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The trim runs on the io scheduler. doOnSubscribe runs on the calling thread to show the
        // dialog, and completion and errors are observed on the main thread.
        disposable = Completable.fromAction(() -> {
            onTrimResult(sourceFile);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(result -> {
                    onTrimSubscribe(result);
                })
                .subscribe(() -> {
                    onTrimComplete();
                }, throwable -> onTrimError(throwable));
    }

    public void togglePlayback() {
        toggleProgressDialog(false, null);
        // A playing video means the else branch ran earlier and created the timer.
        if (binding.videoView.isPlaying()) {
            timer.cancel();
            binding.videoView.pause();
            binding.imageViewOne.setVisibility(View.VISIBLE);
        } else {
            timer = new Timer();
            // Ticks start at once and repeat every 100 ms. Each tick only posts to the main
            // handler, because the Timer thread cannot touch views.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        handler.post(progressRunnable);
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }
            }, 0, 100);
            // Each start seeks to the left handle rather than resuming where playback paused.
            binding.videoView.seekTo((int) (binding.timelineView.getLeftProgress() * videoDuration));
            binding.videoView.start();
            binding.timelineView.post(seekBarRunnable);
            binding.imageViewOne.setVisibility(View.GONE);
        }
    }

    private void onPlaybackToggleClick(View view) {
        togglePlayback();
    }

    private void onPlaybackTick() {
        long currentPosition = binding.videoView.getCurrentPosition();
        String currentDuration = FormatUtils.formatDuration(currentPosition) +
                "-" +
                FormatUtils.formatDuration(endTime);
        // The live label is shown only once playback has passed startTime.
        if (startTime < currentPosition) {
            binding.durationView.setText(currentDuration);
        }
        // At or past endTime, ticking stops, the player rewinds to startTime, and the range label
        // and play icon come back.
        if (currentPosition >= endTime) {
            timer.cancel();
            binding.videoView.pause();
            binding.videoView.seekTo((int) startTime);
            String timeRange = FormatUtils.formatDuration(startTime) +
                    "-" +
                    FormatUtils.formatDuration(endTime);
            binding.durationView.setText(timeRange);
            binding.imageViewOne.setVisibility(View.VISIBLE);
        }
    }

    private void updateSeekBar() {
        if (!binding.videoView.isPlaying()) {
            binding.timelineView.removeCallbacks(seekBarRunnable);
        }
        // Position as a fraction of the whole video.
        float progress = (float) binding.videoView.getCurrentPosition() / binding.videoView.getDuration();
        if (binding.timelineView.getVisibility() == View.VISIBLE) {
            // Rescales the position to the selected range and clamps it to 0 to 1. With left 0.2,
            // right 0.6 and position 0.4, the result is (0.4 − 0.2) / 0.4 = 0.5.
            float normalizedProgress = progress - binding.timelineView.getLeftProgress();
            if (normalizedProgress < 0) {
                normalizedProgress = 0;
            }
            progress = normalizedProgress / (binding.timelineView.getRightProgress() - binding.timelineView.getLeftProgress());
            if (progress > 1) {
                progress = 1;
            }
        }
        binding.timelineView.setProgress(progress);
        // Reposts itself every 17 ms, about 60 times a second.
        binding.timelineView.postDelayed(seekBarRunnable, 17);
    }

    private void onTrimClick(View view) {
        trimVideo();
    }

    private void onTrimSubscribe(Disposable disposable) throws Exception {
        toggleProgressDialog(true, getResources().getString(StringRes.trimmingMessage));
    }

    private void onTrimComplete() throws Exception {
        toggleProgressDialog(false, null);
    }

    private void onTrimResult(File sourceFile) throws Exception {
        // Millisecond bounds are narrowed to int for the trimmer.
        File destinationFile = VideoTrimmer.trimVideo(this.sourceFile, sourceFile, (int) startTime, (int) endTime);
        Timber.d("Trim result %s", destinationFile.getAbsolutePath());
        String filePath = destinationFile.getPath();
        // The flag is read on the io thread before switching, and it chooses between the
        // in-activity post screen and returning the file to the host.
        boolean fragmentSwitchFlag = ((CreatorActivity) requireActivity()).getFragmentSwitchEnabled();
        // The trim runs on the io scheduler; the screen is changed on the main thread.
        requireActivity().runOnUiThread(() -> {
            if (fragmentSwitchFlag) {
                ((CreatorActivity) getActivity()).loadFragment(PostVideoFragment.newInstance(filePath, MediaType.VIDEO.getValue(), hashtagTitle), true);
                if (this.disposable != null) {
                    disposable.dispose();
                }
                // The dialog is dismissed here as well as in onTrimComplete.
                toggleProgressDialog(false, "");
            } else {
                ((CreatorHost) requireActivity()).onContentCreated(true, filePath, SourceType.VIDEO);
                // The host gets the trimmed path first, then the activity closes.
                getActivity().finish();
            }
        });
    }

    private void onTrimError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        toggleProgressDialog(false, null);
    }

    private void onCloseClick(View view) {
        showExitDialog();
    }

    public final void showExitDialog() {
        ConfirmationPopup exitPopUp = new ConfirmationPopup(
                getResources().getString(StringRes.exitConfirmTitle),
                getResources().getString(StringRes.exitConfirmMessage),
                true,
                true,
                "CreatorCamera",
                "NA",
                "confirmation popup"
        );
        exitPopUp.setPositiveText(getResources().getString(StringRes.exitConfirmButton));
        exitPopUp.setNegativeText(getResources().getString(StringRes.exitCancelButton));
        exitPopUp.setCancelable(false);
        exitPopUp.setPositiveAction(() -> onExitConfirmed(exitPopUp));
        exitPopUp.setNegativeAction(() -> exitPopUp.dismiss());
        // Because setCancelable is false, only the two buttons close the popup.
        exitPopUp.show(getParentFragmentManager(), "Tag");
    }

    private void onExitConfirmed(ConfirmationPopup exitPopUp) {
        exitPopUp.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
        if (timer != null) {
            timer.cancel();
        }
        // newInstance never sets post_fragment, so fragments made there default to false and pop
        // the back stack.
        if (postFragment) {
            Navigation.findNavController(requireView()).navigate(NavigationActions.ACTION_RETURN_HOME);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop, playback restarts only through togglePlayback, which creates a new Timer.
        if (timer != null) {
            timer.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only file_path, video_source and hashtag_title are set, so postFragment stays false.
     */
    public static TrimmingFragment newInstance(String filePath, String videoSource, String hashtagTitle) {
        TrimmingFragment trimmingFragment = new TrimmingFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putString("video_source", videoSource);
        args.putString("hashtag_title", hashtagTitle);
        trimmingFragment.setArguments(args);
        return trimmingFragment;
    }

    /**
     * Static accessors let other classes read the binding and duration and refresh the range
     * labels.
     */
    public static VideoTrimBinding getBinding(TrimmingFragment fragment) {
        return fragment.binding;
    }

    public static float getVideoDuration(TrimmingFragment fragment) {
        return fragment.videoDuration;
    }

    public static void refreshTrimRange(TrimmingFragment fragment) {
        fragment.updateTrimRange();
    }

    /**
     * Each show creates a new dialog and replaces the reference, so a hide dismisses only the
     * latest one.
     */
    public final void toggleProgressDialog(boolean shouldShow, String message) {
        if (shouldShow) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setTitle(getString(StringRes.loadingTitle));
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show(getChildFragmentManager(), "TAG");
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
