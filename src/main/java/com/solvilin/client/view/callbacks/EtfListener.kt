/*
 * Lets the pod sheets and lists report user actions to their host without knowing its type. The
 * slot callbacks hand over the TextView or SmoothCheckBox involved, so the host can change those
 * views directly.
 */
package com.solvilin.client.view.callbacks

import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.PrivateInstructorTimesInfo

/**
 * Callbacks of the EtfPod flavour's sheets and lists to the screen that hosts them: pod code,
 * workout history rows, BLE devices, pod slots and the pod scan.
 */
interface EtfListener {
    fun submitPodCode(siteId: String, siteData: PodSiteData)
    fun onSelectItem(isHistoryItem: Boolean, etfPdSessionDataInfo: AccuroFitSessionDataInfo)
    fun selectedBleDevice(deviceBleName: String)
    fun onPodSlotRecyclerClick(isSelected: Boolean, podSlotInfo: PrivateInstructorTimesInfo, textView: TextView)
    fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox)
    fun openPodScanScreen()
}
