package com.miriria.profile.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner as a_2

internal class OwnerProviderB(private val fragment: Fragment) : Function0<a_2> {

    /**
     * Same as OwnerProvider: the fragment is passed as both arguments to a_2.from.
     */
    override fun invoke(): a_2 = a_2.from(fragment, fragment)
}
