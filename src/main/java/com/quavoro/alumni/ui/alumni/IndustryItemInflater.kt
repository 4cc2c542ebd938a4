/*
 * Inflates the row binding used for industry items; false leaves attaching the view to the caller,
 * as adapters expect.
 */
package com.quavoro.alumni.ui.alumni

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemJobBinding

internal object IndustryItemInflater : Function2<LayoutInflater, ViewGroup, ItemJobBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemJobBinding =
        ItemJobBinding.inflate(inflater, parent, false)
}
