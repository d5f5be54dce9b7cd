/*
 * Declares callbacks for provisioning, unprovisioning and switching the door client user, each
 * taking a host activity with a token or user value.
 */
package com.solvilin.client.view.callbacks

import androidx.fragment.app.FragmentActivity

interface OpenPathAccessListener {
    fun homeFragmentDoorSdkClientProvision(
        activity: FragmentActivity,
        altaToken: String
    )

    fun unProvision()
    fun homeFragmentDoorSdkClientClientSwitchUser(
        activity: FragmentActivity,
        doorUserOpal: String
    )
}
