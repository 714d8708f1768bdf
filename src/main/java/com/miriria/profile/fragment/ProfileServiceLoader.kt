/*
 * Supplies a ProfileService on each invoke by passing its class, the stored qualifier and
 * parameters down a call chain started from the callbacks.
 */
package com.miriria.profile.fragment

import android.content.ComponentCallbacks

import service.ProfileService

internal class ProfileServiceLoader(
    private val callbacks: ComponentCallbacks,
    private val qualifier: mz.a_2?,
    private val parameters: (() -> Nothing)?

) : Function0<ProfileService> {

    override fun invoke(): ProfileService =
            vy.a_2.a(callbacks)
                    .e()
                    .i()
                    .g(ProfileService::class, qualifier, parameters)
}
