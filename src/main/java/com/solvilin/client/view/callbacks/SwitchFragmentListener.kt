/*
 * Tabs are named by their title string, so the sender and the host must compare the same resource
 * text.
 */
package com.solvilin.client.view.callbacks

/**
 * Implemented by the tab host; a tab's screen asks it to show another tab, named by its tab title
 * string (for example R.string.tabExplore).
 */
interface SwitchFragmentListener {
    fun switchTab(tab: String)
}
