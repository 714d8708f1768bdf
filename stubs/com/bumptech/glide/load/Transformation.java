// Stand-in for Glide's Transformation (com.bumptech.glide, not served).
package com.bumptech.glide.load;

public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);
}
