package com.solvilin.client.challenges.view.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener MyChallengesRowAdapter adds to its row list. The rows need no reaction to
 * scrolling, so it keeps RecyclerView.OnScrollListener's defaults.
 */
class ScrollListener : RecyclerView.OnScrollListener()
