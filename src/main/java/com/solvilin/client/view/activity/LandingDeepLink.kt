/*
 * Pairs each of five constants with a fixed string exposed as value.
 */
package com.solvilin.client.view.activity

enum class LandingDeepLink(val value: String) {
    Referral("referral"),
    BookABuddy("bookaBuddy"),
    EtfLanding("etfLanding"),
    InstuctorProfile("instructorProfile"),
    Login("login")
}
