// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_crop_image (the creator's photo crop screen, com.miriria.creator.ui.CropImageFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropImageBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView obvaToCreatorBackButton;
    public final TextView obvaToCreatorDoneButton;
    public final TextView obvaToCreatorFitToScreenText;
    public final CropImageView obvaToCreatorCropImageView;
    public final SimpleDraweeView obvaToCreatorGifImageView;

    private CropImageBinding(ConstraintLayout rootView, ImageView obvaToCreatorBackButton, TextView obvaToCreatorDoneButton, TextView obvaToCreatorFitToScreenText, CropImageView obvaToCreatorCropImageView, SimpleDraweeView obvaToCreatorGifImageView) {
        this.rootView = rootView;
        this.obvaToCreatorBackButton = obvaToCreatorBackButton;
        this.obvaToCreatorDoneButton = obvaToCreatorDoneButton;
        this.obvaToCreatorFitToScreenText = obvaToCreatorFitToScreenText;
        this.obvaToCreatorCropImageView = obvaToCreatorCropImageView;
        this.obvaToCreatorGifImageView = obvaToCreatorGifImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CropImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_crop_image, parent, attachToParent));
    }

    public static CropImageBinding bind(View root) {
        return new CropImageBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.obvaToCreatorBackButton),
                (TextView) root.findViewById(R.id.obvaToCreatorDoneButton),
                (TextView) root.findViewById(R.id.obvaToCreatorFitToScreenText),
                (CropImageView) root.findViewById(R.id.obvaToCreatorCropImageView),
                (SimpleDraweeView) root.findViewById(R.id.obvaToCreatorGifImageView));
    }
}
