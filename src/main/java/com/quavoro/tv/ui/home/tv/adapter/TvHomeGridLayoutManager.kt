/*
 * Lays out the TV home list as a grid, taking each position's span from the adapter that the
 * ConcatAdapter wraps there. Items from any other adapter take the whole row. So do TvChildAdapter
 * items of the large or little types.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class TvHomeGridLayoutManager(
  context: Context,
  spanCount: Int,
  adapter: ConcatAdapter
) : GridLayoutManager(context, spanCount) {

  init {
    spanSizeLookup = SpanSizeLoop(spanCount, adapter)
  }

  class SpanSizeLoop(
    private val spanCount: Int,
    private val adapter: ConcatAdapter
  ) : SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      val wrapped = adapter.getWrappedAdapterAndPosition(position)
      val concatAdapter = wrapped.first
      val adapterPostion = wrapped.second
      return when {
        concatAdapter !is TvChildAdapter -> {
          spanCount
        }
        // Remaining TvChildAdapter types take one cell, so with spanCount 4 four share a row.
        concatAdapter.getItemViewType(adapterPostion).let { it == LargeVH.viewType || it == LittleVH.defaultType } -> {
          spanCount
        }
        else -> {
          1
        }
      }
    }
  }

}
