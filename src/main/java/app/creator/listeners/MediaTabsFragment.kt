/*
 * Hosts a tab strip and a ViewPager2 pager whose tab titles depend on the post mode held in
 * ShareState. onAttach fills three titles (video, image, text). onViewCreated runs later and may
 * swap in a two-title array, and setupPager then hands whichever array is current to
 * TabPagerAdapter and to the tab mediator. binding lives from onCreateView until onDestroyView.
 * Every use of it is null-safe, so calling setPagerEnabled after the view is gone does nothing.
 */
package app.creator.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import helper.PostContentDataHolder as ShareState
import app.binding4.TabPagerBinding
import app.creator.tasks.SelectPageTask
import app.creator.ui.TabPagerAdapter
import app.resources2.StringRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class MediaTabsFragment :
    Fragment() {
    /**
     * setTabTitle indexes this array by tab position, so it must hold at least as many entries as
     * the pager has pages.
     */
    private var tabTitles: Array<String> = arrayOf()
    internal var binding: TabPagerBinding? = null

    companion object {
        fun create() = MediaTabsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabTitles = arrayOf(
            "",
            "", ""
        )
        tabTitles[0] = context.getResources().getString(StringRes.miriria_common_video)
        tabTitles[1] = context.getResources().getString(StringRes.miriria_common_image)
        tabTitles[2] = context.getResources().getString(StringRes.miriria_common_text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabPagerBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When more content is being added to a post (or a post is being edited), the text tab is
        // dropped. Only two titles then reach the adapter.
        if (ShareState.isAddMore || ShareState.isEditing) {
            tabTitles = arrayOf(
                "",
                ""
            )
            tabTitles[0] =
                context?.resources?.getString(StringRes.miriria_common_video)
                    ?: ""
            tabTitles[1] =
                context?.resources?.getString(StringRes.miriria_common_image)
                    ?: ""
        }
        setupPager()
    }

    private fun setupPager() {
        val adapter = TabPagerAdapter(childFragmentManager, lifecycle, tabTitles)
        val pagerBinding = binding

        if (pagerBinding != null) {
            pagerBinding.pager.adapter = adapter
            // The mediator asks setTabTitle for each tab's text by position, which ties the tab
            // strip to the pager's pages.
            val mediator = TabLayoutMediator(
                pagerBinding.tabs, pagerBinding.pager
            ) { tab: TabLayout.Tab, position: Int -> setTabTitle(tab, position) }
            mediator.attach()
        }

        // SelectPageTask is constructed with this fragment inside a coroutine tied to the
        // fragment's lifecycle, after the adapter has been set.
        lifecycleScope.launch { SelectPageTask(this@MediaTabsFragment) }

    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    fun setPagerEnabled(enabled: Boolean) {
        // INVISIBLE hides the tabs but keeps their space, so the layout does not shift; turning
        // off user input stops swiping between pages.
        binding?.tabs?.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding?.pager?.isUserInputEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
