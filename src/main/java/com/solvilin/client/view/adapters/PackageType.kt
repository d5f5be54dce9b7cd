/*
 * Compared against the type string the backend sends, so each value must match it exactly.
 */
package com.solvilin.client.view.adapters

/**
 * Kinds of package on sale; value is what the backend sends in BuyPackagesInfo.type.
 */
enum class PackageType(val value: String) {
    SessionPackage("sessionPackage"),
    Membership("membership")
}
