// Stand-in for data-binding compiler output: app.databinding3.FragmentZenreTroBinding, the binding that
// com.telvora.DataBinderMapperImpl builds for fragment_squad_detail, the player page of the Kotlin
// screen set (zenretro.ZenreTroFragment, variable 52 = zenretro.ZenreTroViewModel). It shows the view
// model's player fields in the layout's texts and its loading flag as the progress bar, re-binding
// when one of them changes; the screen anchors its messages to coordinatorLayout.
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.databinding.KotlinScreenBinding;

import com.telvora.R;

import zenretro.ZenreTroViewModel;

public class FragmentZenreTroBinding extends KotlinScreenBinding<ZenreTroViewModel> {
    public final View coordinatorLayout;
    public final TextView tvPlayerName;
    public final TextView tvBirthDate;
    public final TextView tvBattingStyle;
    public final TextView tvBowlingStyle;
    public final TextView tvMatchesPlayed;
    public final TextView tvRunScored;
    public final TextView tvWickets;
    public final TextView tvWriteup;
    public final View progressBar;

    public FragmentZenreTroBinding(DataBindingComponent component, View root) {
        super(component, root, 52);
        setRootTag(root);
        coordinatorLayout = root;
        tvPlayerName = root.findViewById(R.id.tvPlayerName);
        tvBirthDate = root.findViewById(R.id.tvBirthDate);
        tvBattingStyle = root.findViewById(R.id.tvBattingStyle);
        tvBowlingStyle = root.findViewById(R.id.tvBowlingStyle);
        tvMatchesPlayed = root.findViewById(R.id.tvMatchesPlayed);
        tvRunScored = root.findViewById(R.id.tvRunScored);
        tvWickets = root.findViewById(R.id.tvWickets);
        tvWriteup = root.findViewById(R.id.tvWriteup);
        progressBar = root.findViewById(R.id.progressBar);
    }

    private void text(TextView view, ObservableField<String> field) {
        String value = watch(field).get();
        if (view != null) {
            view.setText(value == null ? "" : value);
        }
    }

    @Override
    protected void bind(ZenreTroViewModel viewModel) {
        text(tvPlayerName, viewModel.getStrPlayerName());
        text(tvBirthDate, viewModel.getStrBirthDate());
        text(tvBattingStyle, viewModel.getStrBattingStyle());
        text(tvBowlingStyle, viewModel.getStrBowlingStyle());
        text(tvMatchesPlayed, viewModel.getStrMatchesPlayed());
        text(tvRunScored, viewModel.getStrRunScored());
        text(tvWickets, viewModel.getStrWickets());
        text(tvWriteup, viewModel.getStrWriteup());
        if (progressBar != null) {
            progressBar.setVisibility(watch(viewModel.getLoading()).get() ? View.VISIBLE : View.GONE);
        }
    }
}
