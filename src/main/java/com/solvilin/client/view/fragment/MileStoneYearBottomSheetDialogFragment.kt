/*
 * Shows a list of years in a Material bottom sheet whose list and peek heights are computed from
 * the screen height and the number of years. newInstance puts the sheet type and year list into
 * the arguments and stores the listener statically. onCreate reads the arguments back.
 * onCreateView sizes the list, attaches the adapter and scroll listener, and wires the cancel
 * text. For type 0, a downward-content scroll grows the list, expands the sheet and plays a
 * one-time vertical scale animation. onViewCreated later resets the peek height to the sheet's
 * measured height once the dialog is shown.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.databinding.MilestoneYearBottomSheetBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.view.adapters.MileStoneYearAdapter
import com.solvilin.client.view.callbacks.MileStoneYearListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class MileStoneYearBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: MilestoneYearBottomSheetBinding
    private var bottomSheet: View? = null
    /**
     * Set after the first downward scroll has run the scale animation, so the animation plays only
     * once per created view.
     */
    private var firstTimeScroll = false

    //From fragment arguments
    private var bottomSheetType: Int = -1
    /**
     * Replaced in onCreate by the list from the arguments; its size drives every height
     * calculation below.
     */
    private var yearList: ArrayList<Int> = ArrayList()

    /**
     * Screen height in pixels, read in onCreateView; the scroll listener also uses it to cap the
     * list and set the peek height.
     */
    private var heightInPixels = 0
    /**
     * Estimated height of one year row, one fifteenth of the screen; for example, a 2400 px screen
     * gives 160 px.
     */
    private var cellDynamicHeight = 0

    companion object {

        const val TAG = "MileStoneYearBottomSheetDialogFragment"
        private const val BOTTOM_SHEET_TYPE = "bottomSheetType"
        private const val YEAR_LIST = "yearList"

        /**
         * Held statically, not in the arguments, so every instance uses the listener from the most
         * recent newInstance call. Cleared when a sheet is destroyed.
         */
        private var yearListener: MileStoneYearListener? = null

        /**
         * Creating the sheet here sets both the arguments and the shared listener that
         * onCreateView passes to the adapter.
         */
        fun newInstance(
            bottomSheetType: Int,
            yearNameList: ArrayList<Int>,
            yearNameListener: MileStoneYearListener
        ): MileStoneYearBottomSheetDialogFragment {

            val fragment = MileStoneYearBottomSheetDialogFragment()
            val args = Bundle()
            args.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            args.putSerializable(YEAR_LIST, yearNameList)
            yearListener = yearNameListener
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, the type stays -1 and the list stays empty, so onCreateView
            // attaches no adapter.
            bottomSheetType = it.getSerializable(BOTTOM_SHEET_TYPE) as Int
            yearList = it.getSerializable(YEAR_LIST) as ArrayList<Int>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The hosting activity supplies the window manager for screen metrics and the context for
        // the layout manager and adapter.
        val context = activity as Activity
        binding = MilestoneYearBottomSheetBinding.inflate(layoutInflater, container, false)
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.yearRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.yearRecyclerView.itemAnimator = DefaultItemAnimator()
        //-------------For Dynamic height--------------
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        heightInPixels = displayMetrics.heightPixels

        LogEx.d(TAG, "heightInPixels=" + heightInPixels)
        cellDynamicHeight = heightInPixels / 15
        //---------------------------------------------

        val bottomSheetDlg = dialog as BottomSheetDialog
        bottomSheetDlg.behavior.isDraggable = true

        // Four or more years get a list sized for four rows plus padding; with 160 px rows the
        // list is 640 + 260 = 900 px and the peek height 1140 px, and longer lists scroll inside
        // that space.
        if (yearList.size >= 4) {
            val lp = binding.yearRecyclerView.layoutParams
            val height = 4 * cellDynamicHeight
            lp.height = height + 260
            binding.yearRecyclerView.layoutParams = lp
            bottomSheetDlg.behavior.peekHeight = height + 500
        } else if (yearList.size == 3) {
            val lp = binding.yearRecyclerView.layoutParams
            val height = yearList.size * cellDynamicHeight
            lp.height = height + 195
            binding.yearRecyclerView.layoutParams = lp
            bottomSheetDlg.behavior.peekHeight = height + 435
        } else if (yearList.size == 2) {
            val lp = binding.yearRecyclerView.layoutParams
            val height = yearList.size * cellDynamicHeight
            lp.height = height + 130
            binding.yearRecyclerView.layoutParams = lp
            bottomSheetDlg.behavior.peekHeight = height + 370
        } else {
            val lp = binding.yearRecyclerView.layoutParams
            val height = yearList.size * cellDynamicHeight
            lp.height = height + 60 + 5
            binding.yearRecyclerView.layoutParams = lp
            bottomSheetDlg.behavior.peekHeight = height + 300 + 5
        }

        // Only type 0 attaches the adapter and the grow-on-scroll listener; any other type leaves
        // the list without an adapter.
        if (bottomSheetType == 0) {

            firstTimeScroll = false
            binding.yearRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only positive dy resizes the sheet, and every such event recomputes and
                    // reapplies the same height.
                    if (dy > 0) {

                        var setHeight: Int
                        // More than eight years use the plain row total, while fewer add padding;
                        // for example, ten years at 160 px give 1600 px.
                        if (yearList.size > 8) {
                            setHeight = yearList.size * cellDynamicHeight
                        } else if (yearList.size > 2) {
                            setHeight = yearList.size * cellDynamicHeight + 240
                        } else {
                            setHeight = yearList.size * cellDynamicHeight + 120
                        }
                        LogEx.d("RecyclerView scrolled: ", "scroll Height= " + setHeight)
                        val lp = binding.yearRecyclerView.layoutParams
                        // The list is capped 440 px short of the screen height: on a 2400 px
                        // screen, twenty years (3200 px) become 1960 px, while 1600 px is kept as
                        // is.
                        if (setHeight > heightInPixels - 440) {
                            lp.height = heightInPixels - 440
                            binding.yearRecyclerView.layoutParams = lp
                            bottomSheetDlg.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            bottomSheetDlg.behavior.peekHeight = heightInPixels
                        } else {
                            lp.height = setHeight
                            binding.yearRecyclerView.layoutParams = lp
                            bottomSheetDlg.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            bottomSheetDlg.behavior.peekHeight = heightInPixels
                        }

                        LogEx.d("RecyclerView scrolled: ", "scroll up!11 ")
                        // The animation targets the Material sheet container rather than the list,
                        // so the whole sheet appears to grow.
                        if (!firstTimeScroll) {
                            val bottomSheetInternal =
                                bottomSheetDlg.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                            if (bottomSheetInternal != null) {
                                scaleView(bottomSheetInternal, 0.9F, 1.0F)
                            }
                            firstTimeScroll = true
                        }

                    } else {
                        LogEx.d("RecyclerView scrolled: ", "scroll down!11 ")
                    }
                }

            })

            val adapter = MileStoneYearAdapter(yearList, context, yearListener)
            binding.yearRecyclerView.adapter = adapter
        }

        // Cancel only dismisses the sheet; no listener is called from here.
        setOnSingleClickListener(binding.tvCancel) {
            dismiss()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets go of the screen the static listener holds once this sheet is gone.
        yearListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the sheet is shown and measured, so its real height replaces the peek
        // heights set in onCreateView and the sheet opens to its full content.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            dialog.setCancelable(true)
            bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.isHideable = false // Prevent swipe down
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    dialog.behavior
                bottomSheetBehavior.peekHeight = bottomSheet!!.height
                // Requesting layout on an ancestor makes the new peek height take effect.
                bottomSheet!!.parent.parent.requestLayout()
            }
        }
        // Show and hide animations for the dialog window come from the app's DialogAnimation
        // style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation


    }

    /**
     * Scales only on the Y axis, pivoting on the bottom edge, so with 0.9 and 1.0 the view grows
     * upward from 90% to full height.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {
        val anim: Animation = ScaleAnimation(
            1f, 1f,  // Start and end values for the X axis scaling
            startScale, endScale,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF,
            0f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF,
            1f // Pivot point of Y scaling
        )
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 500
        v.startAnimation(anim)
    }
}
