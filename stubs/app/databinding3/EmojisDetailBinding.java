// Stand-in for data-binding compiler output: the Kotlin emoji detail screen's binding of
// emojis_detail (emoji2.EmojiDetailFragment, variable 9 = emoji2.EmojiDetailViewModel). Its layout
// feeds the view model's emoji list to the grid through the emoji-list binding adapter
// (emoji2.EmojiBindingsKt.submitEmojis).
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KotlinScreenBinding;

import emoji2.EmojiBindingsKt;
import emoji2.EmojiDetailViewModel;

public class EmojisDetailBinding extends KotlinScreenBinding<EmojiDetailViewModel> {
    public final RecyclerView emojisRV;

    public EmojisDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 9);
        emojisRV = findList(root);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void bind(EmojiDetailViewModel viewModel) {
        EmojiBindingsKt.submitEmojis(emojisRV, watch(viewModel.getEmojiList()));
    }
}
