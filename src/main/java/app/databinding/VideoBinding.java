/*
 * Holds the single VideoView of a video layout, passed in by a subclass; it declares no bound
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {

  public final VideoView videoView;

  protected VideoBinding(Object bindingComponent, View root, int localFieldCount, VideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.videoView = videoView;
  }
}
