/*
 * Gives the adapter tests a host: a resumed plain activity, and a RecyclerView laid out at a fixed
 * size so rows can be read by position.
 */
package com.solvilin.client.view.adapters

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric

// The lists these adapters fill have no host screen in the code: a plain activity holds them.

fun plainActivity(): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Shows [adapter] in a RecyclerView as the activity's content, laid out so every row is bound. */
fun AppCompatActivity.showList(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val list = RecyclerView(this)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    setContentView(list)
    // An exact 1080 by 5000 size followed by an explicit layout binds the rows synchronously. Only
    // rows that fit within 5000 pixels get view holders.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 5000)
    return list
}

/**
 * The !! throws when the position has no laid-out view holder, such as a row below the measured
 * height.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
