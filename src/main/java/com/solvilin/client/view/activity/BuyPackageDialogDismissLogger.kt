/*
 * A Boolean callback for a dialog's dismissal that writes one debug log line and ignores its
 * argument.
 */
package com.solvilin.client.view.activity

import com.solvilin.client.extensions.LogEx

internal object BuyPackageDialogDismissLogger : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        LogEx.d("BuyPkgDetailActivity", "Dialog dismiss")
    }
}
