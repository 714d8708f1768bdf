package com.miriria.hashtag.ui

import android.os.Bundle
import app.base2.BaseActivity
import hashtagbinding.HashtagDetailBinding
import app.di.hashtagModule
import org.koin.core.context.loadKoinModules

/**
 * Hosts the hashtag detail screen.
 */
internal class HashtagDetailActivity : BaseActivity() {
    /**
     * Dependency loading runs in the initializer, before onCreate, so it is done before any
     * lifecycle callback.
     */
    init {
        // Loads the hashtag module's dependencies before the activity is used.
        loadKoinModules(hashtagModule())
    }

    /**
     * Inflates the layout defined by [HashtagDetailBinding] and sets its root
     * as the content view.
     *
     * @param savedInstanceState The previously saved state of the activity, if
     * this is a re-creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is kept only as a local.
        val binding = HashtagDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
