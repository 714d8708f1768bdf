/*
 * Supplies a UserSession on each invoke by passing its class, the stored qualifier and parameters
 * down a call chain started from the callbacks.
 */
package com.miriria.profile.fragment

import account.UserSession

import android.content.ComponentCallbacks

internal class UserSessionLoader(
    private val callbacks: ComponentCallbacks,
    private val qualifier: mz.a_2?,
    private val parameters: (() -> Nothing)?
) : Function0<UserSession> {

    override fun invoke(): UserSession =
        vy.a_2.a(callbacks)
            .e()
            .i()
            .g(UserSession::class, qualifier, parameters)
}
