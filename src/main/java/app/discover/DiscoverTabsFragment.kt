package app.discover

import app.curation.TabPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.miriria.discover.fragment.DiscoverFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.binding2.TabPagerBinding
import listener.OnSeeAllClickListener
import res.StringRes

/**
 * Hosts the discover pager with five tabs whose titles come from string resources.
 */
class DiscoverTabsFragment : Fragment() {

    private lateinit var binding: TabPagerBinding
    private var tabTitles = emptyArray<String>()
    private lateinit var keyword: String
    private var discoverFragment: DiscoverFragment? = null

    // -------------------------------------------------------------------------
    // Public factory
    // -------------------------------------------------------------------------

    companion object {
        /**
         * The keyword is kept in the fragment arguments, so a recreated fragment keeps it;
         * onViewCreated reads it back before setupViewPager uses it.
         */
        fun create(keyword: String, discoverFragment: DiscoverFragment): DiscoverTabsFragment =
            DiscoverTabsFragment().apply {
                arguments = bundleOf("keyword" to keyword)
                this.discoverFragment = discoverFragment
            }
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Titles are loaded on attach so they exist before onViewCreated builds the adapter and
        // mediator. Their order must match the adapter's pages, since a page's position indexes
        // this array.
        tabTitles = arrayOf(
            context.resources.getString(StringRes.miriria_discover_tab_all),
            context.resources.getString(StringRes.miriria_discover_tab_profiles),
            context.resources.getString(StringRes.miriria_discover_tab_videos),
            context.resources.getString(StringRes.miriria_discover_tab_hashtags),
            context.resources.getString(StringRes.miriria_discover_tab_challenges)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The parent discover screen is told on every resume, not only the first; a recreated
        // fragment has no field set and tells the discover screen it is a child of.
        (discoverFragment ?: parentFragment as? DiscoverFragment)?.onTabsResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = requireArguments().getString("keyword")!!
        setupViewPager()
    }

    // -------------------------------------------------------------------------
    // ViewPager & TabLayout setup
    // -------------------------------------------------------------------------

    fun setupViewPager() {
        // Lets a child page's "see all" action jump to another tab by its position, with
        // animation.
        val callback = object : OnSeeAllClickListener {
            override fun onSeeAllClick(position: Int) {
                binding.viewPager.setCurrentItem(position, true)
            }
        }
        // A first tab the system restored was not made by the adapter, so it gets the listener here.
        childFragmentManager.fragments.filterIsInstance<SearchFragment>().forEach { it.setOnSeeAllClickListener(callback) }

        val adapter = TabPagerAdapter(
            childFragmentManager,
            lifecycle,
            keyword,
            tabTitles,
            callback
        )

        binding.viewPager.adapter = adapter

        // The adapter must be set first, because TabLayoutMediator.attach throws if the ViewPager2
        // has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
