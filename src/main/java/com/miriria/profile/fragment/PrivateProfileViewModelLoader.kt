/*
 * Resolves the fragment's TimelineProfileInteractionViewModel through Koin's resolveViewModel on
 * each invoke, using the ViewModelStore of whatever owner the owner lambda returns.
 * PrivateProfileFragment uses it as the initializer of its lazy viewModel property.
 */
package com.miriria.profile.fragment

import androidx.fragment.app.Fragment

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import profile.viewmodel.TimelineProfileInteractionViewModel as ProfileViewModel

/**
 * Resolving against the owner's ViewModelStore means repeated calls with the same store get back
 * the instance already stored there.
 */
internal class PrivateProfileViewModelLoader(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Nothing)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: (() -> Nothing)?
) : Function0<ProfileViewModel> {

    /**
     * Resolves ProfileViewModel in the store of the owner's owner, in the fragment's scope. The
     * qualifier and parameters are forwarded unchanged.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ProfileViewModel =
        resolveViewModel(ProfileViewModel::class, owner().storeOwner.viewModelStore, null,
            CreationExtras.Empty, qualifier, fragment.getKoinScope(), parameters)
}
