/*
 * Activity that registers the app's Koin module when it is constructed and then shows the
 * leaderboard layout in onCreate.
 */
package com.miriria.leaderboard.ui;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.miriria.leaderboard.R;

import di.AppModule;

import static org.koin.core.context.DefaultContextExtKt.loadKoinModules;

/**
 * Activity that hosts the leaderboard screen
 * */
public final class LeaderBoardActivity extends BaseActivity {
    public LeaderBoardActivity() {
        // Runs at construction, before onCreate, so the module's dependencies are registered by
        // the time the layout is inflated; it runs again for each new instance.
        loadKoinModules(AppModule.INSTANCE.getModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_saw_leaderboard_activity);
    }
}
