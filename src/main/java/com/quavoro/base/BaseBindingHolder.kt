/*
 * RecyclerView holder that keeps a view binding and uses the binding's root as its item view.
 */
package com.quavoro.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingHolder<T : ViewBinding>(val viewBinding: T)
    : RecyclerView.ViewHolder(viewBinding.root)
