/*
 * Navigator that opens the know-more dialog through the FragmentNavigator's fragment manager. The
 * page number passed in becomes the dialog's product id.
 */
package app.membership.ui;

import app.navigation.FragmentNavigator;

import androidx.fragment.app.FragmentManager;

public final class KnowMorePagerAdapter extends FragmentNavigator {

    public KnowMorePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void showKnowMoreDialog(int pageNumber) {
        KnowMoreDialogFragment knowMoreDialogFragment = KnowMoreDialogFragment.companion.newInstance(pageNumber);
        knowMoreDialogFragment.show(getFragmentManager(), "");
    }
}
