package com.solvilin.client.view.fragment.etfpod

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.view.callbacks.EtfListener

/**
 * Sheet where a member of the EtfPod flavour enters a pod code; the site it names goes back
 * through [EtfListener.submitPodCode]. Only the EtfPod flavour opens it, and that flavour's pod
 * code form is not part of this build, so the sheet opens empty.
 */
class PodCodeBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "PodCodeBottomSheetsDialogFragment"

        // Held statically, like the other sheets' listeners, so a re-created sheet still reaches it.
        private var etfListener: EtfListener? = null

        fun newInstance(listener: EtfListener): PodCodeBottomSheetsDialogFragment {
            etfListener = listener
            return PodCodeBottomSheetsDialogFragment()
        }
    }
}
