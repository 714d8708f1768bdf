// Stand-in for Glide's Registry (com.bumptech.glide, not served): named by app Glide modules; nothing is registered.
package com.bumptech.glide;

public final class Registry {
}
