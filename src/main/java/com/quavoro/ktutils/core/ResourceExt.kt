/*
 * Resolves colors and drawables through the context of a ViewHolder, Fragment, Dialog or View, so
 * callers need not fetch it first. The Fragment versions call requireContext and throw when the
 * fragment is not attached.
 */
package com.quavoro.ktutils.core

import android.app.Dialog
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

@ColorInt
fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int) = itemView.context.getColor(resId)

@ColorInt
fun Fragment.getColor(@ColorRes resId: Int) = requireContext().getColor(resId)

@ColorInt
fun Dialog.getColor(@ColorRes resId: Int) = context.getColor(resId)

@ColorInt
fun View.getColor(@ColorRes resId: Int) = context.getColor(resId)

/**
 * Goes through View.getDrawable below, using the item view's context.
 */
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes resId: Int) = itemView.getDrawable(resId)

fun Fragment.getDrawable(@DrawableRes resId: Int) = requireContext().getDrawable(resId)

fun View.getDrawable(@DrawableRes resId: Int) = context.getDrawable(resId)
