/*
 * Stored by ordinal, so each constant's position must stay fixed.
 */
package com.solvilin.client.view.activity

/**
 * Which booking flow opened the package purchase; stored by ordinal in the preference
 * parentBuyPackage.
 */
enum class NavigatePackageType {
    Private
}
