package photogallery;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.PhotoGallery;

import java.util.List;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import io.reactivex.subjects.PublishSubject;

/**
 * The photos of one gallery on the photo detail screen (photo_detail_item, one full-width page per
 * photo, snapped). A tap on a photo sends it on the event bus the screen's module hands in.
 */
public final class PhotosAdapter extends DataBindingAdapter {
    private final List<PhotoGallery> photos;
    private final PublishSubject eventBus;

    public PhotosAdapter(List<PhotoGallery> photos, PublishSubject eventBus) {
        this.photos = photos;
        this.eventBus = eventBus;
    }

    /** Adds the gallery's photos after those already shown. */
    public void addItems(List<PhotoGallery> items) {
        photos.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int layoutIdFor(int position) {
        return R.layout.photo_detail_item;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        PhotoGallery photo = photos.get(position);
        if (!bindingHolder.getBinding().setVariable(BR.viewModel, photo)) {
            throw new IllegalStateException("Binding " + bindingHolder.getBinding() + " viewModel variable name should be 'viewModel'");
        }
        bindingHolder.getBinding().getRoot().setOnClickListener(v -> eventBus.onNext(photo));
        bindingHolder.getBinding().executePendingBindings();
    }
}
