/*
 * Supplies an AccountProvider on each invoke by passing its class, the stored qualifier and
 * parameters down a call chain started from the callbacks.
 */
package com.miriria.profile.fragment

import account.AccountProvider

import android.content.ComponentCallbacks

internal class AccountProviderLoader(
    private val callbacks: ComponentCallbacks,
    private val qualifier: mz.a_2?,
    private val parameters: (() -> Nothing)?

    ) : Function0<AccountProvider> {

    override fun invoke(): AccountProvider =
        vy.a_2.a(callbacks)
            .e()
            .i()
            .g(AccountProvider::class, qualifier, parameters)
}
