/*
 * Forwards a row click to onItemClickListener with that row's item. A click is ignored when its
 * adapter position maps to no item.
 */
package com.quavoro.resume.ui.practicalexperience

import android.view.View

internal fun IndustryEditorActivity.IndustryAdapter.IndustryItemClickListener(
    holder: IndustryEditorActivity.IndustryHolder
): (View) -> Unit =
    { _: View ->
        items.getOrNull(holder.bindingAdapterPosition)?.run {
            onItemClickListener(this)
        }
        Unit
    }
