// Stand-in for Glide's GlideBuilder (com.bumptech.glide, not served): the options a Glide module's applyOptions receives; the project's d4 module base classes name it and set nothing.
package com.bumptech.glide;

public final class GlideBuilder {
}
