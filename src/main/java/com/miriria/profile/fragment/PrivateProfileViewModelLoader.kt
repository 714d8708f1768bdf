package com.miriria.profile.fragment

import androidx.fragment.app.Fragment

import viewmodel.ProfileViewModel

import zy.b_2

internal class PrivateProfileViewModelLoader(
    private val fragment: Fragment,
    private val qualifier: mz.a_2?,
    private val state: (() -> Nothing)?,
    private val owner: () -> xy.a_2,
    private val parameters: (() -> Nothing)?
) : Function0<ProfileViewModel> {

    /**
     * Resolves ProfileViewModel through b_2.a for this fragment. The qualifier, state, owner and
     * parameters are forwarded unchanged.
     */
    override fun invoke(): ProfileViewModel =
        b_2.a(fragment, qualifier, state, owner, ProfileViewModel::class, parameters)
}
