package com.quavoro.tv.ui.live.dialog

/**
 * One prize of a live's draw as the draw prompt's scrolling list shows it (RewardDrawDialog, AutoScrollList).
 */
data class LiveConversionItem(val name: String)
