/*
 * Attaches gesture handling to one photo row of a RecyclerView and reports each gesture to a
 * listener as the row's adapter position written as a decimal string. On the photo, a double tap
 * plays playHeartAnimation on imageStar and calls onOpen 400 ms later, while a single tap calls
 * onShare. On the comments action a single tap also calls onShare and a double tap does nothing. A
 * click on expandLikes calls onItemClick on the ClickListener. Each callback is skipped when the
 * holder has no adapter position or the listener is unset.
 */
package app.ui.gesture;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotosBinding;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;
import app.base2.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class LikeViewHolder extends BindingViewHolder {
    /**
     * Set through setClickListener; only the expandLikes click reads it.
     */
    private ClickListener clickListener;
    /**
     * Receives both onOpen and onShare. It is read when an event fires, so replacing it also
     * changes where a pending delayed onOpen goes.
     */
    private ItemActionListener tapListener;

    public LikeViewHolder(PhotosBinding photosBinding) {
        super(photosBinding);
        Intrinsics.checkNotNullParameter(photosBinding, "binding");
        // GestureDetector waits out the double-tap timeout before confirming a single tap, so
        // using onSingleTapConfirmed means a double tap never also fires onShare.
        GestureDetector gestureDetector = new GestureDetector(photosBinding.photoImageview.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Reads the listener when the delayed runnable runs, not at tap time, and sends the
            // position captured at tap time; for example, position 3 becomes "3".
            private static void notifyOpen(LikeViewHolder likeViewHolder, int i) {
                ItemActionListener tapListener = likeViewHolder.getTapListener();
                if (tapListener != null) {
                    tapListener.onOpen("" + i);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // The position is read before the animation, so a holder without a position
                // neither animates nor schedules onOpen.
                Integer positionOrNull = LikeViewHolder.this.getPositionOrNull();
                if (positionOrNull != null) {
                    int position = positionOrNull.intValue();
                    LikeViewHolder likeViewHolder = LikeViewHolder.this;
                    ImageView imageView = photosBinding.imageStar;
                    Intrinsics.checkNotNullExpressionValue(imageView, "heartImage");
                    likeViewHolder.playHeartAnimation(imageView);
                    // open the item once the heart animation has played
                    new Handler().postDelayed(() -> notifyOpen(LikeViewHolder.this, position), 400L);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                Integer positionOrNull = LikeViewHolder.this.getPositionOrNull();
                if (positionOrNull != null) {
                    int position = positionOrNull.intValue();
                    ItemActionListener tapListener = LikeViewHolder.this.getTapListener();
                    if (tapListener != null) {
                        tapListener.onShare("" + position);
                    }
                }
                return true;
            }
        });
        // The view's own touch handling sees only the events the detector reports as unhandled.
        photosBinding.photoImageview.setOnTouchListener((view, motionEvent) -> forwardPhotoTouch(gestureDetector, view, motionEvent));
        // A second detector for actionShowComments. Its onDoubleTap only returns true, so a double
        // tap triggers nothing, and a single tap calls the same onShare as the photo.
        GestureDetector commentsGestureDetector = new GestureDetector(photosBinding.actionShowComments.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                Integer positionOrNull = LikeViewHolder.this.getPositionOrNull();
                if (positionOrNull != null) {
                    int position = positionOrNull.intValue();
                    ItemActionListener tapListener = LikeViewHolder.this.getTapListener();
                    if (tapListener != null) {
                        tapListener.onShare("" + position);
                    }
                }
                return true;
            }
        });
        photosBinding.actionShowComments.setOnTouchListener((view, motionEvent) -> forwardCommentsTouch(commentsGestureDetector, view, motionEvent));
        // expandLikes uses a plain click listener, so it reports on the first tap without waiting
        // out the double-tap timeout.
        photosBinding.expandLikes.setOnClickListener(view -> onExpandLikesClicked(this, view));
    }

    private static final boolean forwardPhotoTouch(GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private static final boolean forwardCommentsTouch(GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private static final void onExpandLikesClicked(LikeViewHolder likeViewHolder, View view) {
        Integer positionOrNull = likeViewHolder.getPositionOrNull();
        if (positionOrNull != null) {
            int position = positionOrNull.intValue();
            ClickListener clickListener = likeViewHolder.clickListener;
            if (clickListener != null) {
                clickListener.onItemClick("" + position);
            }
        }
    }

    /**
     * Sets one reverse repeat on the given animation and returns the same instance for
     * chaining.
     */
    private final Animation applyPulseRepeat(Animation animation) {
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public final ItemActionListener getTapListener() {
        return this.tapListener;
    }

    /* Adapter position, or null while the holder has none (-1). */
    public final Integer getPositionOrNull() {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        return position;
    }

    /**
     * The scale arguments 1 and 0.5 set RELATIVE_TO_SELF pivots at half the width and height. The
     * view therefore grows outward from its centre as alpha rises from 0 to 1.
     */
    public final void playHeartAnimation(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        ScaleAnimation scaleAnimation = (ScaleAnimation) applyPulseRepeat(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f));
        AlphaAnimation alphaAnimation = (AlphaAnimation) applyPulseRepeat(new AlphaAnimation(0.0f, 1.0f));
        // Passing true makes both children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Setting the duration on the set pushes 400 ms down to both children, which matches the
        // delay before onOpen in onDoubleTap.
        animationSet.setDuration(400L);
        // Keeps the transform of the final frame on the view after the animation ends.
        animationSet.setFillAfter(true);
        imageView.startAnimation(animationSet);
    }

    public final void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setTapListener(ItemActionListener itemActionListener) {
        this.tapListener = itemActionListener;
    }
}
