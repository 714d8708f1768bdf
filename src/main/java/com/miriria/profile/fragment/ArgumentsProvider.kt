/*
 * Returns the fragment's arguments bundle when invoked, and throws IllegalStateException if the
 * fragment has none.
 */
package com.miriria.profile.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
