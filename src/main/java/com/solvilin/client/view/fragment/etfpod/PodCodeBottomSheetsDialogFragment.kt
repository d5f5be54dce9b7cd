/*
 * A bottom sheet with no content of its own: newInstance drops the listener and returns a fresh,
 * empty fragment. Nothing in it calls back, so nothing reaches EtfListener.
 */
package com.solvilin.client.view.fragment.etfpod

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.view.callbacks.EtfListener

/**
 * Sheet where a member of the EtfPod flavour enters a pod code; the site it names goes back
 * through [EtfListener.submitPodCode]. Only the EtfPod flavour opens it, and that flavour's pod
 * code form is not part of this build, so the sheet opens empty.
 */
class PodCodeBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Called through the class name; each call builds a new instance.
     */
    companion object {
        // Without the form nothing is submitted, so the listener is not kept.
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(listener: EtfListener): PodCodeBottomSheetsDialogFragment = PodCodeBottomSheetsDialogFragment()
    }
}
