/*
 * Shows a HashtagChallengeFragment built from the intent's "id" extra, or from an empty string
 * when it is missing, and finishes on the first back press.
 */
package com.miriria.discover.activity

import android.os.Bundle
import cf.ActivityChallengesSeeBinding
import app.discover.HashtagChallengeFragment as SeeAllChallengesFragment
import app.base2.BaseActivity

class ChallengesSeeActivity : BaseActivity() {
    lateinit var binding : ActivityChallengesSeeBinding
    /**
     * Back closes the activity after the default handling, however many pages are stacked.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengesSeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var screenId = intent.extras?.getString("id")?:""
        supportFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentContainer.id, SeeAllChallengesFragment.newInstance(screenId),
                SeeAllChallengesFragment.Companion::class.java.canonicalName
            )
            // The companion class's canonical name serves as both the fragment tag and the
            // back-stack name.
            addToBackStack(SeeAllChallengesFragment.Companion::class.java.canonicalName)
            commit()
        }
    }
}
