/*
 * Wraps a FragmentManager to replace fragments in a container, pop the back stack and look
 * fragments up by tag. Every operation except getFragmentManager reads the manager through the
 * WeakReference. Once that reference is cleared, each of them does nothing or returns null or
 * false. replaceFragment first asks hasFragmentTag, so a tag that is already showing is not
 * replaced again.
 */
package app.navigation;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import app.base2.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentNavigator {
    private final FragmentManager fragmentManager;
    private final WeakReference fragmentManagerRef;

    public FragmentNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.fragmentManagerRef = new WeakReference(fragmentManager);
    }

    /* True when the fragment with this tag is already on top of the back stack or in the container. */
    private final boolean hasFragmentTag(String tag, int containerId) {
        FragmentManager manager = (FragmentManager) this.fragmentManagerRef.get();
        if (manager == null || TextUtils.isEmpty(tag)) {
            return false;
        }
        // With a non-empty back stack only the top entry's name is compared and the container is
        // ignored. With an empty stack the fragment now in containerId is checked instead, and an
        // empty container gives false.
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            String name = manager.getBackStackEntryAt(count - 1).getName();
            if (name == null || !Intrinsics.areEqual(name, tag)) {
                return false;
            }
        } else {
            Fragment fragment = manager.findFragmentById(containerId);
            if (fragment == null || !Intrinsics.areEqual(tag, fragment.getTag())) {
                return false;
            }
        }
        return true;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    /**
     * Pops only the top entry and runs the pop synchronously, so the change is applied before this
     * returns; an empty stack pops nothing.
     */
    public final void popAll() {
        if (this.fragmentManagerRef.get() != null) {
            Object manager = this.fragmentManagerRef.get();
            Intrinsics.checkNotNull(manager);
            ((FragmentManager) manager).popBackStackImmediate();
        }
    }

    public final void popBackStackTo(String name) {
        FragmentManager manager = (FragmentManager) this.fragmentManagerRef.get();
        if (manager != null) {
            // POP_BACK_STACK_INCLUSIVE also removes the named entry itself, not only the entries
            // above it. The pop is queued rather than run before this method returns.
            manager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    protected final Fragment findFragmentByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (this.fragmentManagerRef.get() != null) {
            Object manager = this.fragmentManagerRef.get();
            Intrinsics.checkNotNull(manager);
            return ((FragmentManager) manager).findFragmentByTag(tag);
        }
        return null;
    }

    protected final String getTopBackStackName() {
        if (this.fragmentManagerRef.get() == null) {
            return null;
        }
        Object manager = this.fragmentManagerRef.get();
        Intrinsics.checkNotNull(manager);
        int count = ((FragmentManager) manager).getBackStackEntryCount();
        if (count <= 0) {
            return null;
        }
        Object entryManager = this.fragmentManagerRef.get();
        Intrinsics.checkNotNull(entryManager);
        FragmentManager.BackStackEntry entry = ((FragmentManager) entryManager).getBackStackEntryAt(count - 1);
        Intrinsics.checkNotNullExpressionValue(entry, "getBackStackEntryAt(...)");
        // Null when that entry was added without a name; replaceFragment names its entries by
        // fragmentTag.
        return entry.getName();
    }

    /**
     * fragmentTag is the fragment's tag and, when addToBackStack is true, also the back stack
     * entry name. hasFragmentTag, popBackStackTo and getTopBackStackName all compare against that
     * name.
     */
    protected final void replaceFragment(Fragment fragment, boolean addToBackStack, String fragmentTag, boolean flag, int containerId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        if (this.fragmentManagerRef.get() == null) {
            return;
        }
        // Returning here leaves a tag that is already showing in place, so a repeated request adds
        // no second entry with the same name.
        if (hasFragmentTag(fragmentTag, containerId)) {
            boolean isBindingFragment = fragment instanceof BaseBindingFragment;
            return;
        }
        Object manager = this.fragmentManagerRef.get();
        Intrinsics.checkNotNull(manager);
        FragmentTransaction transaction = ((FragmentManager) manager).beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        transaction.replace(containerId, fragment, fragmentTag);
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        // commit() applies the transaction later on the main thread, not before returning, and
        // throws if the manager has already saved its state.
        transaction.commit();
    }
}
