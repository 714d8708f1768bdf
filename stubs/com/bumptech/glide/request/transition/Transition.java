// Stand-in for Glide's Transition (com.bumptech.glide, not served): no animation is run.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
