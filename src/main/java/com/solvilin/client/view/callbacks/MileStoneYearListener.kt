/*
 * Declares the callback that receives a chosen milestone year as an integer.
 */
package com.solvilin.client.view.callbacks

interface MileStoneYearListener {
    fun onYear(year: Int)
}
