package animation.cache;

import o5.d_2;

/**
 * Cache key used to cache animation images.
 */
public class AnimationCacheKey implements d_2 {

    private final String uri;

    public AnimationCacheKey(int frameNumber) {
        this.uri = "anim://" + frameNumber;
    }

    @Override
    public String b() {
        return uri;
    }

    @Override
    public boolean a() {
        return false;
    }
}
