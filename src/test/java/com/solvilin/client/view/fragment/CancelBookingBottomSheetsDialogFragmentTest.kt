/*
 * Tests for the cancel-booking bottom sheet. open builds the sheet through newInstance with a
 * listener that counts cancelSession calls and a session whose cancellationStatus is given. It
 * then shows the sheet under TAG and idles the main looper so the fragment's view exists. The
 * tests read the title and message, click one of the two buttons and check dismissal by looking
 * TAG up in the fragment manager. The last test saves the activity's state, clears the class's
 * mutable static fields and rebuilds the activity from the saved bundle, so the sheet must recover
 * its session from what the fragment itself saved.
 */
package com.solvilin.client.view.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.view.callbacks.CancelSessionListener
import java.lang.reflect.Modifier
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

    /**
     * JUnit creates a fresh test instance for every test, so each test gets a newly built and
     * resumed activity and a cancel count that starts at zero.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity get() = controller.get()
    /**
     * Incremented by the listener on each cancelSession call. The tests assert 0 after Cancel and
     * 1 after confirming.
     */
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
        // Lets the show transaction commit, so requireView and the dialog are available when open
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun CancelBookingBottomSheetsDialogFragment.text(id: Int) =
        requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns null once the sheet has been dismissed and removed from the fragment manager.
     */
    private fun closed() = activity.supportFragmentManager.findFragmentByTag(CancelBookingBottomSheetsDialogFragment.TAG)

    @Test
    fun lateCancelTextsAndCancelDismissesWithoutCancelling() {
        // The "lateCancel" status selects the late-cancellation title and message.
        val sheet = open("lateCancel")
        assertEquals(activity.getString(R.string.labelLateCancelBooking), sheet.text(R.id.tvCancelBooking))
        assertEquals(activity.getString(R.string.labelLateCancelPart), sheet.text(R.id.tvConfirmCancelRequest))
        // Only the two buttons close it.
        assertFalse(shadowOf(sheet.dialog!!).isCancelable)

        sheet.requireView().findViewById<View>(R.id.tvCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel dismisses the sheet without calling the listener.
        assertNull(closed())
        assertEquals(0, cancelled)
    }

    @Test
    fun confirmCallsCancelSessionAndDismisses() {
        // Any status other than "lateCancel" ("" here) gets the regular texts.
        val sheet = open("")
        assertEquals(activity.getString(R.string.labelCancelBooking), sheet.text(R.id.tvCancelBooking))
        assertEquals(activity.getString(R.string.labelPleaseConfirmCancelBooking), sheet.text(R.id.tvConfirmCancelRequest))

        sheet.requireView().findViewById<View>(R.id.btnCancelRequestBooking)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming calls cancelSession exactly once and also dismisses the sheet.
        assertEquals(1, cancelled)
        assertNull(closed())
    }

    @Test
    fun aSheetRestoredInANewProcessKeepsItsSession() {
        open("lateCancel")
        // Captures the activity's state, which includes the shown sheet, as a process death would.
        val saved = Bundle().also { controller.saveInstanceState(it) }
        // A new process starts with the class's static fields cleared.
        CancelBookingBottomSheetsDialogFragment::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // setup(saved) recreates the activity from the bundle, and the fragment manager recreates
        // the sheet under the same TAG.
        val restored = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = restored.supportFragmentManager.findFragmentByTag(CancelBookingBottomSheetsDialogFragment.TAG)
            as CancelBookingBottomSheetsDialogFragment
        // The late-cancel title can only come back if the status survived in the fragment's own
        // saved state, because the static fields are now null.
        assertEquals(activity.getString(R.string.labelLateCancelBooking), sheet.text(R.id.tvCancelBooking))
    }
}
