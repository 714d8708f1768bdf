/*
 * Shows a CategoryDetailFragment built from the intent's "id" extra, or from an empty string when
 * the extra is missing. onCreate puts that page on the back stack, so onBackPressed sees a count
 * of one until more pages are pushed.
 */
package com.miriria.discover.activity

import android.os.Bundle
import cf.ActivityAllCategoriesBinding
import app.discover.CategoryDetailFragment as AllCategoriesFragment
import app.base2.BaseActivity

class AllCategoriesActivity : BaseActivity() {
    lateinit var binding : ActivityAllCategoriesBinding
    override fun onBackPressed() {
        // With one entry left, back closes the activity; with more, only the top page is popped.
        if (this@AllCategoriesActivity.supportFragmentManager.backStackEntryCount == 1) {
            super.onBackPressed()
            finish()
        } else {
            this@AllCategoriesActivity.supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =ActivityAllCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var screenId = intent.extras?.getString("id")?:""
        // Skipped on recreation, where the restored fragment and its back-stack entry already
        // exist.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                binding.fragmentContainer.id, AllCategoriesFragment.create(screenId),
                AllCategoriesFragment.Companion::class.java.canonicalName
            )
            addToBackStack(AllCategoriesFragment.Companion::class.java.canonicalName)
            commit()
        }
    }
}
