package resources;

import com.telvora.R;

/** Navigation action ids the creator screens navigate by. */
public final class NavigationActions {
    /** Back from the trimmer to the creator's home, when the trimmer was reached in a navigation graph. */
    public static final int ACTION_RETURN_HOME = R.id.action_return_home;

    private NavigationActions() {
    }
}
