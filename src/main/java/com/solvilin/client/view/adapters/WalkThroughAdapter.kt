/*
 * Binds one walkthrough page per Walkthrough entry: an image loaded with Glide, a title tinted
 * with secondaryColor and a subtitle in grey80. The page count is the list size. Each ViewHolder
 * keeps its LayoutWalkthroughBinding, so binding reaches the views directly.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.Walkthrough
import com.solvilin.client.databinding.LayoutWalkthroughBinding
import com.solvilin.client.extensions.ColorHelper

import java.util.ArrayList

class WalkThroughAdapter(private val context: Activity,
                         private val feedWalkThroughArrayList: ArrayList<Walkthrough>) : RecyclerView.Adapter<WalkThroughAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutWalkthroughBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val feedWalkThrough = feedWalkThroughArrayList[position]
        // An empty image string loads the bundled no_img drawable instead of an empty path.
        // Glide.with on the Activity ties the request to that Activity's lifecycle.
        if (feedWalkThrough.image.isEmpty()) {
            Glide.with(context)
                    .load(R.drawable.no_img)
                    .into(binding.image)
        } else {
            Glide.with(context).load(feedWalkThrough.image)
                    .into(binding.image)
        }
        binding.titleTextView.text = feedWalkThrough.title
        // Color.parseColor throws IllegalArgumentException if secondaryColor is not a valid color
        // string.
        binding.titleTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.subTitleTextView.text = feedWalkThrough.subTitle
        binding.subTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.grey80))

    }


    override fun getItemCount(): Int {
        return feedWalkThroughArrayList.size
    }

    class ViewHolder(val binding: LayoutWalkthroughBinding) : RecyclerView.ViewHolder(binding.root)

}
