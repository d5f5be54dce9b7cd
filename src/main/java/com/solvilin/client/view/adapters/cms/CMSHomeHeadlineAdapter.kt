/*
 * Shows a scrollable list of headline cards, each with an image, a title, a subtitle and an
 * optional action button. onCreateViewHolder inflates a row binding and onBindViewHolder fills it
 * from the HeadlineInfo at the same index in the list passed in. A button click leads one of two
 * ways. A link containing "spivihome" opens, or offers to install, an external app found by a
 * hardcoded package name. Any other link goes to DeepLinkManager.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvilin.client.R
import com.solvilin.client.data.response.HeadlineInfo
import com.solvilin.client.databinding.LayoutNewheadlineRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.widgets.setOnSingleClickListener

import java.util.ArrayList

class CMSHomeHeadlineAdapter(
    val context: Activity,
    private val newHeadlineArrayList: ArrayList<HeadlineInfo>
) :
    RecyclerView.Adapter<CMSHomeHeadlineAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutNewheadlineRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutNewheadlineRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val info = newHeadlineArrayList[position]

        // The animation is loaded and started on every bind, so a recycled row animates again each
        // time it scrolls into view.
        val animation = AnimationUtils.loadAnimation(context, R.anim.layout_animation)
        binding.imageLayout.startAnimation(animation)

        // button text
        binding.btnGetStarted.text = info.buttonText

        // The button is hidden only when both fields are empty. With text but no link it stays
        // visible, and the else branch at the end clears its click handler.
        if (info.buttonText.isEmpty() && info.buttonLink.isEmpty()) {
            binding.btnGetStarted.visibility = View.GONE
        } else {
            binding.btnGetStarted.visibility = View.VISIBLE
        }

        // An empty image string loads the bundled no_img drawable instead. In both cases the
        // primary colour fills the view while Glide loads.
        if (info.image.isEmpty()) {
            Glide.with(context).load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(binding.image)
        } else {
            // The override asks Glide to decode the remote image at 600 by 250 pixels rather than
            // at its full size.
            Glide.with(context).load(info.image).apply(RequestOptions().override(600, 250))
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(binding.image)
        }

        //Heading
        binding.titleTextView.text = info.title
        binding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

        //Sub heading
        binding.subTitleTextView.text = info.subTitle
        binding.subTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

        context.setContainedButton(binding.btnGetStarted)

        if (info.buttonLink.isNotEmpty()) {
            binding.btnGetStarted.setOnSingleClickListener {
                // This is a plain substring test, so any link that contains "spivihome" anywhere
                // skips the deep-link handler.
                if (info.buttonLink.contains("spivihome")) {
                    if (MethodHelper.appInstalledOrNot(context, "com.spivitech.Spivi.Home")) {
                        val launchIntent =
                            context.packageManager.getLaunchIntentForPackage("com.spivitech.Spivi.Home")
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity; the click then does nothing.
                        if (launchIntent != null) {
                            context.startActivity(launchIntent)
                        }
                    } else {
                        LogEx.d("", "App is not installed om your phone")
                        // The market: scheme needs a store app that can handle it. Without one an
                        // ActivityNotFoundException is thrown, and the same listing is opened as
                        // an https web page instead.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.spivitech.Spivi.Home")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.spivitech.Spivi.Home")
                                )
                            )
                        }
                    }

                } else {
                    // The headline title is passed along with the link, so the handler receives
                    // both.
                    DeepLinkManager.handleContentfulDeepLink(
                        context,
                        info.buttonLink,
                        info.title
                    )
                }
            }
        } else {
            // A recycled row would keep the last headline's handler.
            binding.btnGetStarted.setOnClickListener(null)
        }

    }

    /**
     * The adapter keeps a reference to the caller's list, so the caller must notify the adapter of
     * any change to it.
     */
    override fun getItemCount(): Int {
        return newHeadlineArrayList.size
    }
}
