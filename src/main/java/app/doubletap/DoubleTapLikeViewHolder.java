/*
 * Wires the touch handling of one video item. Touches on the thumbnail and on the comment area
 * each go to their own GestureDetector, while the like-count text takes plain clicks. A thumbnail
 * double tap plays a grow-and-fade heart on likeIcon and then, after 400 ms, calls onOpen. A
 * confirmed single tap on the thumbnail or the comment area calls onShare. A like-count click
 * calls onItemClick on the separate ClickListener. Each callback receives the adapter position as
 * a string and is skipped when the holder has no position or the matching listener is null.
 */
package app.doubletap;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.databinding.VideoItemBinding;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;
import app.base2.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapLikeViewHolder extends BindingViewHolder {

    /**
     * Receives open and share events; while it is null, taps on the thumbnail and comment area do
     * nothing.
     */
    private ItemActionListener listener;
    /**
     * Receives only like-count clicks; while it is null, those clicks do nothing.
     */
    private ClickListener actionListener;

    public DoubleTapLikeViewHolder(VideoItemBinding binding) {
        super(binding);
        // The detector is built with the thumbnail's context and sorts its touches into single and
        // double taps.
        final GestureDetector gestureDetector = new GestureDetector(binding.thumbnailImage.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "e");
                Integer pos = currentPosition();
                if (pos != null) {
                    final int position = pos.intValue();
                    playHeartAnimation(binding.likeIcon);
                    // Open the item once the heart animation has played
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Uses the position captured when the tap happened, not the position
                            // at the moment the delayed run fires.
                            openPosition(DoubleTapLikeViewHolder.this, position);
                        }
                    }, 400L);
                }
                // Returning true reports the double tap as handled.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "e");
                Integer pos = currentPosition();
                if (pos != null) {
                    int position = pos.intValue();
                    ItemActionListener listener = getListener();
                    if (listener != null) {
                        listener.onShare("" + position);
                    }
                }
                return true;
            }
            private static void openPosition(DoubleTapLikeViewHolder this$0, int position) {
                ItemActionListener listener = this$0.getListener();
                if (listener != null) {
                    listener.onOpen("" + position);
                }
            }
        });
        binding.thumbnailImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Every thumbnail touch goes to the detector, which needs the whole event stream
                // to tell taps apart.
                return gestureDetector.onTouchEvent(event);
            }
        });
        final GestureDetector gestureCommentDetector = new GestureDetector(
                binding.commentLayout.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    // A double tap on the comment area does not reach onSingleTapConfirmed, so it
                    // triggers nothing there.
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Double tap no action for comment
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Same share path as a single tap on the thumbnail.
                        Intrinsics.checkNotNullParameter(e, "e");
                        Integer pos = currentPosition();
                        if (pos != null) {
                            int position = pos.intValue();
                            ItemActionListener listener = getListener();
                            if (listener != null) {
                                listener.onShare("" + position);
                            }
                        }
                        return true;
                    }
                }
        );
        binding.commentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                return gestureCommentDetector.onTouchEvent(event);
            }
        });
        binding.likeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Integer pos = currentPosition();
                if (pos != null) {
                    int position = pos.intValue();
                    // Reads the field when the click happens, so a listener set after construction
                    // still takes effect.
                    ClickListener actionListener = DoubleTapLikeViewHolder.this.actionListener;
                    if (actionListener != null) {
                        actionListener.onItemClick("" + position);
                    }
                }
            }
        });
    }

    /**
     * A repeat count of 1 with REVERSE plays the animation forward once and then backward once, so
     * the heart grows in and then shrinks back out.
     */
    private Animation applyRepeat(Animation animation) {
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public final ItemActionListener getListener() {
        return this.listener;
    }

    public final Integer currentPosition() {
        int pos = getBindingAdapterPosition();
        // Turns -1, the no-position value, into null so that every handler can skip holders that
        // have no position.
        if (pos == -1) {
            return null;
        }
        return pos;
    }

    public final void playHeartAnimation(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scales from 0 to full size around the view's centre, using a pivot of 0.5 relative to
        // the view itself.
        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation repeatingScale = applyRepeat(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        Animation repeatingFade = applyRepeat(alphaAnimation);
        // Passing true makes both children share one interpolator, and setDuration on the set
        // gives each child 400 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(repeatingFade);
        animationSet.addAnimation(repeatingScale);
        animationSet.setDuration(400L);
        // Keeps the last frame after the animation ends. With the reverse repeat, that frame is
        // zero scale and zero alpha, so the heart stays hidden.
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

    public final void setActionListener(ClickListener clickListener) {
        this.actionListener = clickListener;
    }

    public final void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }
}
