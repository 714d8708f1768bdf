// Stand-in for data-binding compiler output: the binding of squad_member_detail, the player page the squad page
// opens (squad.ZenreTroFragment, variable 49 = squad.ZenreTroViewModel), the concrete class of
// app.databinding.ContentScreenBinding. Its layout shows the player's name, picture, details and season figures from
// the view model; the fragment itself puts the club's write-up into the web view.
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.databinding.ContentScreenBinding;
import app.videos.ui.VideosBindingAdapters;

import com.telvora.repository.models.mapped.ZenreTro;

import squad.ZenreTroViewModel;

/**
 * Binds squad_member_detail to a ZenreTroViewModel under variable 49, filling the title, the
 * figures text and the logo picture from its player field. Generated bindings keep a dirty bit for
 * each variable and field, check the field id in onFieldChange and rebind only what changed; this
 * one keeps one boolean, sets it on any field change and rewrites all three views on each pass.
 */
public class SquadMemberBinding extends ContentScreenBinding {
    private static final int VIEW_MODEL = 49;
    private boolean dirty = true;

    public SquadMemberBinding(DataBindingComponent component, View root) {
        super(component, root, 1, (ImageView) tagged(root, 1), (ImageView) tagged(root, 2), (ImageView) tagged(root, 3),
                (Guideline) tagged(root, 4), (Guideline) tagged(root, 5), (ImageView) tagged(root, 6),
                (LinearLayout) tagged(root, 7), (LinearLayout) tagged(root, 8), (LinearLayout) tagged(root, 9),
                (LinearLayout) tagged(root, 10), (RadioButton) tagged(root, 11), (RadioButton) tagged(root, 12),
                (CoordinatorLayout) root, (LinearLayout) tagged(root, 13), (LinearLayout) tagged(root, 14),
                (TextView) tagged(root, 15), (TextView) tagged(root, 16), (RadioGroup) tagged(root, 17),
                (WebView) tagged(root, 18));
        setRootTag(root);
    }

    private static View tagged(View root, int slot) {
        return root.findViewWithTag("binding_" + slot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != VIEW_MODEL) {
            return false;
        }
        viewModel = (ZenreTroViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        ZenreTroViewModel model = viewModel;
        if (model == null) {
            return;
        }
        ObservableField<ZenreTro> player = model.getPlayer();
        updateRegistration(0, player);
        ZenreTro shown = player.get();
        titleText.setText(shown != null ? shown.getPlayerName() : "");
        subtitleText.setText(shown != null ? figures(shown) : "");
        VideosBindingAdapters.loadImage(logoImage, shown != null ? shown.getImageUrl() : null);
    }

    private static String figures(ZenreTro p) {
        return "Born " + p.getBirthDate() + "\nBatting " + p.getBattingStyle() + " · Bowling " + p.getBowlingStyle()
                + "\n\nSeason " + p.getSeason()
                + "\nMatches " + p.getMatchesPlayed() + " · Runs " + p.getRunScored() + " · Highest " + p.getHighScore()
                + "\nAverage " + p.getAverage() + " · Strike rate " + p.getBattingSR() + " · 100s " + p.getCenturies()
                + "\nWickets " + p.getWickets() + " · Innings " + p.getBowlingInnings() + " · Overs " + p.getBowlingOvers()
                + "\nMaidens " + p.getMaidens() + " · Economy " + p.getEconomy() + " · Average " + p.getBowlingAverage()
                + " · Strike rate " + p.getBowlingSR();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
