package com.miriria.discover.activity

import android.os.Bundle
import cf.ActivityHashtagSeeBinding
import app.discover.HashtagFragment as SeeAllHashtagsFragment
import app.base2.BaseActivity

class HashtagSeeActivity : BaseActivity() {
    lateinit var binding : ActivityHashtagSeeBinding
    /**
     * Back always finishes the activity, even though its single fragment is on the back stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHashtagSeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "id" extra becomes an empty string. A recreated activity keeps the page the
        // system restored (with its back-stack entry) rather than adding another.
        var screenId = intent.extras?.getString("id")?:""
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentContainer.id, SeeAllHashtagsFragment.create(screenId),
                SeeAllHashtagsFragment.Companion::class.java.canonicalName
            )
            addToBackStack(SeeAllHashtagsFragment.Companion::class.java.canonicalName)
            commit()
        }
    }
}
