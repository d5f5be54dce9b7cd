/*
 * Shows a bottom sheet asking the user to confirm cancelling a booked session, with the wording
 * and image switched for late cancellations. newInstance keeps the listener in the companion and
 * puts the session as JSON in the arguments. onCreate parses the session back before onCreateView
 * reads it to choose the texts. The confirm button calls the shared listener and closes the sheet,
 * while the other button only closes it. Once the dialog shows, the sheet cannot be cancelled or
 * hidden, and onDestroy drops the listener unless the activity is changing configuration.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.databinding.FragmentCancelBookingBottomSheetsDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.view.callbacks.CancelSessionListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class CancelBookingBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "CancelBookingBottomSheetsDialogFragment"
        /**
         * Every instance shares this field, so the listener from the latest newInstance call is
         * the one a confirm tap reaches.
         */
        private var bookingCancelRequest: CancelSessionListener? = null

        /**
         * The session goes in the bundle, so a sheet that the fragment manager restores after the
         * process was killed still has it. The listener is kept in the companion, which a new
         * process starts without; a null listener still closes the sheet.
         */
        fun newInstance(
            cancelBookingSession: CancelSessionListener,
            sessionInfo: SessionDetailInfo
        ): CancelBookingBottomSheetsDialogFragment {
            val fragment = CancelBookingBottomSheetsDialogFragment()
            val bundle = Bundle()
            bookingCancelRequest = cancelBookingSession
            // Gson turns the session into a JSON string here, and onCreate parses it back with the
            // same class.
            bundle.putString("session", Gson().toJson(sessionInfo))
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentCancelBookingBottomSheetsDialogBinding
    /**
     * Set in onCreate from the "session" argument. onCreateView reads it, so it must be set before
     * the view is built.
     */
    private lateinit var session: SessionDetailInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEx.d(TAG, "Bottom Sheet Dialog Fragment onCreate")
        arguments?.let {
            session = Gson().fromJson(it.getString("session"), SessionDetailInfo::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Used as the context for the colors and the button styling below.
        val activity = activity as Activity
        // BottomSheetDialogFragment creates its dialog before onCreateView, so the cast finds the
        // sheet dialog here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.isDraggable = true
        bottomSheetDialog.window?.navigationBarColor =
            ContextCompat.getColor(activity, R.color.white)
        binding =
            FragmentCancelBookingBottomSheetsDialogBinding.inflate(layoutInflater, container, false)
        // Color.parseColor throws IllegalArgumentException unless secondaryColor is a valid color
        // string such as "#RRGGBB".
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        activity.setContainedButton(binding.btnCancelRequestBooking)
        binding.imageLayout.setCircleContainedDrawable(
            activity.getColorCompat(
                R.color.colorOrangeBg
            )
        )

        // Only the exact value "lateCancel" selects the late-cancel texts and image. Any other
        // status, including null, gets the normal cancel wording.
        if (session.cancellationStatus == "lateCancel") {
            binding.tvCancelBooking.text = resources.getString(R.string.labelLateCancelBooking)
            binding.tvConfirmCancelRequest.text = resources.getString(R.string.labelLateCancelPart)
            binding.imageView.setImageResource(R.drawable.ic_img_late_cancel)
        } else {
            binding.tvCancelBooking.text = resources.getString(R.string.labelCancelBooking)
            binding.tvConfirmCancelRequest.text =
                resources.getString(R.string.labelPleaseConfirmCancelBooking)
            binding.imageView.setImageResource(R.drawable.ic_cancel_session)
        }

        // Closes the sheet without calling the listener.
        binding.tvCancel.setOnSingleClickListener {
            dismiss()
        }

        binding.btnCancelRequestBooking.setOnSingleClickListener {
            // The listener runs before dismiss, and onDestroy only clears it after the sheet is
            // gone, so it is still set when this line runs.
            bookingCancelRequest?.cancelSession()
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogEx.d(TAG, "Bottom Sheet Dialog Fragment onViewCreated")
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Back presses and touches outside the sheet no longer close it, so in this class only
            // the two buttons dismiss it.
            dialogInterface.setCancelable(false)
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet stays draggable but cannot be dragged down out of view.
                behavior.isHideable = false
                // The peek height is set to the sheet's own height, so a 600 px sheet peeks at 600
                // px and shows in full instead of partly collapsed.
                bottomSheetDialog.behavior.peekHeight = bottomSheet.height
                (bottomSheet.parent.parent).requestLayout()
            }
        }
        // Applies the DialogAnimation style to the dialog window's enter and exit animations.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion lets go of the listener once the sheet is gone; across a configuration
        // change the restored sheet keeps it.
        if (activity?.isChangingConfigurations != true) bookingCancelRequest = null
    }
}
