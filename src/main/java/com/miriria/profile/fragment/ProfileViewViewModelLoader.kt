/*
 * Produces a ProfileViewViewModel on each invoke by handing the fragment, qualifier, state, owner
 * lambda, the ProfileViewViewModel class and parameters unchanged to b_2.a.
 */
package com.miriria.profile.fragment

import androidx.fragment.app.Fragment

import viewmodel.ProfileViewViewModel

import zy.b_2

internal class ProfileViewViewModelLoader(
    private val fragment: Fragment,
    private val qualifier: mz.a_2?,
    private val state: (() -> Nothing)?,
    private val owner: () -> xy.a_2,
    private val parameters: (() -> Nothing)?
) : Function0<ProfileViewViewModel> {

    override fun invoke(): ProfileViewViewModel =
        b_2.a(fragment, qualifier, state, owner, ProfileViewViewModel::class, parameters)
}
