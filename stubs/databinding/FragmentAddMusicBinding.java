// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout creator_fragment_add_music (the creator's add-music screen, com.miriria.creator.ui.AddMusicFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvora.R;

public final class FragmentAddMusicBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final EditText searchEditText;
    public final ImageView searchButton;
    public final ImageView clearButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView musicRecyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout noInternetLayout;

    private FragmentAddMusicBinding(ConstraintLayout rootView, ImageView closeButton, EditText searchEditText, ImageView searchButton, ImageView clearButton, ConstraintLayout contentLayout, RecyclerView musicRecyclerView, ShimmerFrameLayout shimmerLayout, ConstraintLayout noInternetLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.searchEditText = searchEditText;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.musicRecyclerView = musicRecyclerView;
        this.shimmerLayout = shimmerLayout;
        this.noInternetLayout = noInternetLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddMusicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.creator_fragment_add_music, parent, attachToParent));
    }

    public static FragmentAddMusicBinding bind(View root) {
        return new FragmentAddMusicBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.closeButton),
                (EditText) root.findViewById(R.id.searchEditText),
                (ImageView) root.findViewById(R.id.searchButton),
                (ImageView) root.findViewById(R.id.clearButton),
                (ConstraintLayout) root.findViewById(R.id.contentLayout),
                (RecyclerView) root.findViewById(R.id.musicRecyclerView),
                (ShimmerFrameLayout) root.findViewById(R.id.shimmerLayout),
                (ConstraintLayout) root.findViewById(R.id.noInternetLayout));
    }
}
