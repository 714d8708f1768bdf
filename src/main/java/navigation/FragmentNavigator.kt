/*
 * Base for navigators that swap fragments into a container through a FragmentManager read via a
 * WeakReference; each operation returns without effect when that reference yields null. Subclasses
 * call replaceFragment, which first checks whether the requested tag is already showing and skips
 * the transaction in that case. Back-stack entries are named by fragment tag, which lets
 * isTagShowing, popBackStackTo and getTopBackStackName work by tag.
 */
package navigation

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseToolbarFragment
import java.lang.ref.WeakReference

abstract class FragmentNavigator(val fragmentManager: FragmentManager) {
    private val managerRef: WeakReference<FragmentManager> = WeakReference(fragmentManager)

    /**
     * Example: with back-stack entries A then B, only B counts as showing; with an empty stack,
     * true only when the fragment in layoutId carries the tag. A null or empty tag never counts as
     * showing.
     */
    private fun isTagShowing(tag: String?, layoutId: Int): Boolean {
        val manager: FragmentManager? = managerRef.get()
        if (manager == null || TextUtils.isEmpty(tag)) {
            return false
        } else {
            val entryCount: Int = manager.backStackEntryCount
            if (entryCount > 0) {
                return manager.getBackStackEntryAt(entryCount - 1).name == tag
            } else {
                val f: Fragment? = manager.findFragmentById(layoutId)
                return f != null && tag == f.tag
            }
        }
    }

    protected fun findFragmentByTag(tag: String): Fragment? {
        return managerRef.get()?.findFragmentByTag(tag)
    }

    protected fun getTopBackStackName(): String? {
        val manager: FragmentManager? = managerRef.get()
        val entryCount: Int? = manager?.backStackEntryCount

        if (entryCount != null) {
            return if (entryCount > 0) {
                manager.getBackStackEntryAt(entryCount - 1).name
            } else {
                null
            }
        }

        return null
    }

    fun popBackStack() {
        // Runs the pop synchronously, unlike the queued popBackStack in popBackStackTo.
        managerRef.get()?.popBackStackImmediate()
    }

    fun popBackStackTo(tag: String?) {
        // INCLUSIVE removes the entry named tag and everything above it; a null tag pops only the
        // top entry.
        managerRef.get()?.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    protected fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, fragmentTag: String, isTagEligibleForShowingAgain: Boolean, layoutId: Int) {
        val manager: FragmentManager = managerRef.get() ?: return
        // The fragment already on top is left in place
        if (isTagShowing(fragmentTag, layoutId)) {
            val isToolbarFragment = fragment is BaseToolbarFragment<*, *>
            return
        }
        val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
        fragmentTransaction.replace(layoutId, fragment, fragmentTag)
        if (addToBackStack) {
            // Naming the entry with the tag is what lets isTagShowing and popBackStackTo find it
            // later.
            fragmentTransaction.addToBackStack(fragmentTag)
        }
        // commit is asynchronous, and calling it after the manager has saved state throws
        // IllegalStateException.
        fragmentTransaction.commit()
    }
}
