/*
 * RecyclerView adapter that shows GIF frame items through data binding. Each position reports
 * row_gif_frames_item, and onCreateViewHolder inflates the viewType it receives as a layout id
 * into a GifFrameViewHolder. Binding passes the frame and the selection listener to the holder,
 * then sets the frame as the binding's viewModel variable. The adapter keeps the caller's list, so
 * replaceItems and clearItems change that list.
 */
package gifframes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.base2.GifFrameSelectListener;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.GifFramesItem;

import app.gif.GifFrameViewHolder;

import java.util.List;

public final class GifFramesAdapter extends DataBindingAdapter {


    /**
     * The list is kept by reference and must be mutable, because replaceItems and clearItems
     * change it in place.
     */
    public GifFramesAdapter(@NonNull List<GifFramesItem> framesList) {
        frames = framesList;
    }


    private final List frames;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }


    @Override
    public int layoutIdFor(int position) {
        return R.layout.row_gif_frames_item;

    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new GifFrameViewHolder(binding);
    }


    /**
     * If items is the same list as frames, clear empties it before addAll copies anything, so the
     * adapter ends up empty.
     */
    public void replaceItems(@NonNull List items) {
        this.frames.clear();
        this.frames.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Unlike replaceItems, this does not call notifyDataSetChanged, so the RecyclerView is not
     * told the rows are gone.
     */
    public void clearItems() {
        this.frames.clear();
    }

    public final List getFrames() {
        return this.frames;
    }

    public Object getItem(int position) {
        return this.frames.get(position);
    }
    /**
     * Listener handed to each holder when it is bound; it is null until setViewModel is called.
     */
    private GifFrameSelectListener viewModel;


    /**
     * The cast assumes the holder came from onCreateViewHolder. setVariable returns false when the
     * layout has no viewModel variable, and that becomes an IllegalStateException.
     * executePendingBindings applies the new values right away instead of on the next frame.
     */
    public void bindItem(BindingViewHolder holder, int position) {
        Object item = this.getItem(position);

        if(item != null) {
            GifFrameViewHolder frameHolder = (GifFrameViewHolder)holder;
            frameHolder.bind((GifFramesItem) (this.frames.get(position)));
            frameHolder.setListener(this.viewModel);
            boolean isComplete = holder.getBinding().setVariable(BR.viewModel, item);
            if (!isComplete) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            holder.getBinding().executePendingBindings();
        }
    }


    public final void setViewModel(@Nullable GifFrameSelectListener viewModel) {
        this.viewModel = viewModel;
    }
}
