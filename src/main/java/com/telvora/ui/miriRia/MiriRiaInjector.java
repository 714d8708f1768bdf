package com.telvora.ui.miriRia;

import androidx.lifecycle.ViewModelProvider;

/**
 * The one field MiriRiaActivity needs before onCreate (its factory hands out a fr.MiriRiaViewModel);
 * the graph sets it through dagger.android's AndroidInjection, which app.base.BaseActivity calls.
 */
public abstract class MiriRiaInjector {

    public static void setViewModelFactory(MiriRiaActivity view, ViewModelProvider.Factory factory) {
        view.mViewModelFactory = factory;
    }
}
