/*
 * Sent by ordinal, so the sender and PkgAgreementActivity must agree on the constant order.
 */
package com.solvilin.client.view.activity

/**
 * Why PkgAgreementActivity is shown, sent to it by ordinal as pkgScreenMode: Session when a
 * package must be signed before it pays for a session.
 */
enum class PackageAgreementMode {
    Session
}
