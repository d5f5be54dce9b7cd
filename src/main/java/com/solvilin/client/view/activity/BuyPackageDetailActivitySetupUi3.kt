package com.solvilin.client.view.activity

import com.solvilin.client.extensions.LogEx
import kotlin.jvm.internal.Lambda

internal object BuyPackageDetailActivitySetupUi3 : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        LogEx.d("BuyPkgDetailActivity", "Dialog dismiss")
    }
}
