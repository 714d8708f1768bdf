package squad.ui;

import androidx.fragment.app.FragmentManager;

import app.navigation.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

import squad.ZenreTroFragment;

/**
 * The squad screen's navigator: a tapped player or staff member opens their page
 * (squad.ZenreTroFragment) on the back stack under "squad_detail_page"; a page already open under
 * that tag is popped back to first, so only one stands at a time.
 */
public final class SquadPageNavigator extends FragmentNavigator {

    public SquadPageNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void openSquadMember(boolean animate, int containerId, String playerId, boolean womenTeam, String playerName) {
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        if (findFragmentByTag("squad_detail_page") != null) {
            popBackStackTo("squad_detail_page");
        }
        replaceFragment(ZenreTroFragment.factory.newInstance(playerId, womenTeam, playerName == null ? "" : playerName),
                animate, "squad_detail_page", true, containerId);
    }
}
