/*
 * Wraps support FragmentManager transactions for an activity: adding or replacing a fragment in a
 * container, and unwinding the back stack to a named entry. Both add and replace tag the fragment,
 * and name its back-stack entry, with the fragment class's canonical name. That is the name
 * popBackStackToTag compares against, so to stop early its tag must be such a name. A null
 * activity makes every method here do nothing.
 */
package app.base2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

object FragmentTransactions {
    fun addFragment(activity: AppCompatActivity?, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        if (activity == null) return
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.canonicalName)
        }
        fragmentTransaction.add(containerId, fragment, fragment.javaClass.canonicalName)
        // commit() schedules the transaction to run later instead of running it at once, and it
        // throws if the activity has already saved its state.
        fragmentTransaction.commit()
    }

    fun replaceFragment(activity: AppCompatActivity?, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        if (activity == null) return
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.canonicalName)
        }
        // replace removes the fragments already in this container before adding the new one.
        fragmentTransaction.replace(containerId, fragment, fragment.javaClass.canonicalName)
        fragmentTransaction.commit()
    }
    fun popBackStackToTag(tag: String, activity: FragmentActivity?) {
        val fragmentManager = activity?.supportFragmentManager
        val count: Int = fragmentManager?.backStackEntryCount ?: 0
        // The loop runs from the top entry down to index 1, so the bottom entry is never popped,
        // and a count of 0 or 1 pops nothing. For example, with 4 entries and the tag at index 1,
        // indices 3 and 2 are popped and the loop stops at 1. popBackStack is asynchronous, so the
        // indices read here still refer to the original stack.
        for (i in count - 1 downTo 1) {
            // The match ignores case. An entry with a null name never matches.
            if (fragmentManager?.getBackStackEntryAt(i)?.name.equals(tag, true)) break
            fragmentManager?.popBackStack()
        }
    }
}
