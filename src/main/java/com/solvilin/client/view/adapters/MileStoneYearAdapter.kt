/*
 * Lists years as tappable rows, each drawn on an outlined rectangle background built from the
 * borderColor and bgColor2 resources. A tap on either the row or its year text reports that year
 * to the optional MileStoneYearListener. It then asks the RecyclerView to rebind every row.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.databinding.MilestoneYearRowBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.callbacks.MileStoneYearListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

import java.util.ArrayList

class MileStoneYearAdapter(private val items: ArrayList<Int>, val context: Context, private val yearListener: MileStoneYearListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mileStoneYearRowBinding = MilestoneYearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(mileStoneYearRowBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val year = items[position]
        val itemHolder = holder as ChildViewHolder
        itemHolder.mainLayout.setRectangleOutlinedDrawable(3, context.getColorCompat(R.color.borderColor),
            context.getColorCompat(R.color.bgColor2), 12f)
        itemHolder.yearNameText.text = year.toString()
        // A tap on the text is forwarded through performClick, so both targets run the one row
        // handler below.
        itemHolder.yearNameText.setOnClickListener {
            itemHolder.mainLayout.performClick()
        }
        itemHolder.mainLayout.setOnSingleClickListener {
            // With a null listener a tap only triggers the rebind. notifyDataSetChanged redraws
            // every row, not just the tapped one, and items is not changed here.
            yearListener?.onYear(year)
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the two views taken from the generated binding, so onBindViewHolder needs no view
     * lookups.
     */
    inner class ChildViewHolder(mileStoneYearRowBinding: MilestoneYearRowBinding) : RecyclerView.ViewHolder(mileStoneYearRowBinding.root) {
        val mainLayout: RelativeLayout = mileStoneYearRowBinding.mainLayout
        val yearNameText: TextView = mileStoneYearRowBinding.tvYearName
    }

    companion object {
        const val TAG = "MileStoneYearAdapter"
    }

}
