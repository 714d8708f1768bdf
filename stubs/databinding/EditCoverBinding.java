// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout edit_cover (the cover editor, com.miriria.creator.ui.EditCoverActivity).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class EditCoverBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final CropImageView cropView;
    public final TextView obvaToCreatorTvDefaultCover;
    public final RecyclerView framesRecycler;
    public final View framesPlaceholder;
    public final ImageView galleryButton;
    public final Button doneButton;

    private EditCoverBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null here, whereas Android view binding
        // throws NullPointerException for a missing required view.
        rootLayout = rootView.findViewById(R.id.rootLayout);
        closeButton = rootView.findViewById(R.id.closeButton);
        cropView = rootView.findViewById(R.id.cropView);
        obvaToCreatorTvDefaultCover = rootView.findViewById(R.id.obvaToCreatorTvDefaultCover);
        framesRecycler = rootView.findViewById(R.id.framesRecycler);
        framesPlaceholder = rootView.findViewById(R.id.framesPlaceholder);
        galleryButton = rootView.findViewById(R.id.galleryButton);
        doneButton = rootView.findViewById(R.id.doneButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditCoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditCoverBinding bind(View root) {
        return new EditCoverBinding((LinearLayout) root);
    }
}
