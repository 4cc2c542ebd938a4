/*
 * Gives view holders property delegates that find a view in itemView by id on first read, and
 * throw IllegalStateException naming the property when no such view exists.
 */
package com.quavoro.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private fun viewFinder(holder: RecyclerView.ViewHolder, id: Int): View? = holder.itemView.findViewById(id)

fun RecyclerView.ViewHolder.viewById(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, View> {
    val finder = ::viewFinder
    return requiredView(id, finder)
}

private fun reportMissingView(id: Int, desc: KProperty<*>): Nothing {
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
}

/**
 * The lookup runs once per delegate, and Lazy keeps the found view for later reads.
 */
private fun requiredView(id: Int, finder: RecyclerView.ViewHolder.(Int) -> View?): Lazy<RecyclerView.ViewHolder, View> {
    return Lazy { holder: RecyclerView.ViewHolder, desc ->
        holder.finder(id) ?: reportMissingView(id, desc)
    }
}
