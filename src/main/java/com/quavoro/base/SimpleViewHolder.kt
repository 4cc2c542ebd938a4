/*
 * Plain RecyclerView holder that wraps a view and has no state of its own.
 */
package com.quavoro.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View): RecyclerView.ViewHolder(view)
