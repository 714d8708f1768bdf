package com.miriria.challenges.ui

import android.os.Bundle
import app.base2.BaseActivity
import com.telvora.R

/**
 * Hosts a challenge's page (ChallengesDetailFragment, which reads this activity's hashtag_id
 * extra). The home screen's challenge links and discover's challenge rows open it by the
 * hashtag-challenge scheme.
 */
class ChallengesDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discover_challenge_detail_activity)
    }
}
