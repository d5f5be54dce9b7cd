/*
 * Names the screens challenge events are logged from, with their logged strings.
 */
package com.solvilin.client.challenges.data.network

/** The screen a challenge event was logged on. */
enum class AppScreen(val value: String) {
    Home("home"),
    BuyPackage("buy_package")
}
