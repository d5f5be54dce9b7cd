package com.solvilin.client.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.view.callbacks.CancelSessionListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cancel-booking sheet: its texts by cancellation status, its two buttons. */
@RunWith(RobolectricTestRunner::class)
class CancelBookingBottomSheetsDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var cancelled = 0

    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    private fun open(status: String): CancelBookingBottomSheetsDialogFragment {
        val listener = object : CancelSessionListener {
            override fun cancelSession() {
                cancelled++
            }
        }
        val sheet = CancelBookingBottomSheetsDialogFragment.newInstance(listener, SessionDetailInfo(cancellationStatus = status))
        sheet.show(activity.supportFragmentManager, CancelBookingBottomSheetsDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun CancelBookingBottomSheetsDialogFragment.text(id: Int) =
        requireView().findViewById<TextView>(id)!!.text.toString()

    private fun closed() = activity.supportFragmentManager.findFragmentByTag(CancelBookingBottomSheetsDialogFragment.TAG)

    @Test
    fun lateCancelTextsAndCancelDismissesWithoutCancelling() {
        val sheet = open("lateCancel")
        assertEquals(activity.getString(R.string.labelLateCancelBooking), sheet.text(R.id.tvCancelBooking))
        assertEquals(activity.getString(R.string.labelLateCancelPart), sheet.text(R.id.tvConfirmCancelRequest))
        // Only the two buttons close it.
        assertFalse(shadowOf(sheet.dialog!!).isCancelable)

        sheet.requireView().findViewById<View>(R.id.tvCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(closed())
        assertEquals(0, cancelled)
    }

    @Test
    fun confirmCallsCancelSessionAndDismisses() {
        val sheet = open("")
        assertEquals(activity.getString(R.string.labelCancelBooking), sheet.text(R.id.tvCancelBooking))
        assertEquals(activity.getString(R.string.labelPleaseConfirmCancelBooking), sheet.text(R.id.tvConfirmCancelRequest))

        sheet.requireView().findViewById<View>(R.id.btnCancelRequestBooking)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cancelled)
        assertNull(closed())
    }
}
