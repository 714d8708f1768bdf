package com.miriria.profile.fragment

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner as a_2

internal class OwnerProvider(private val fragment: Fragment) : Function0<a_2> {

    /**
     * Passes the same fragment as both arguments to a_2.from on each call.
     */
    override fun invoke(): a_2 = a_2.from(fragment, fragment)
}
