/*
 * Holds how a challenge detail screen was reached, as preference strings.
 */
package com.solvilin.client.challenges.data.network

/** How the client reached a challenge's detail screen, kept in the "chSourceType" preference. */
enum class SourceType(val value: String) {
    Activate("activate")
}
