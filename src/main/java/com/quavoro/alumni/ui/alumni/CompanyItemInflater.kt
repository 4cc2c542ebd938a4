/*
 * Inflates the company row binding for a parent; false leaves attaching the view to the caller, as
 * list adapters expect.
 */
package com.quavoro.alumni.ui.alumni

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemCompanyBinding

internal object CompanyItemInflater : Function2<LayoutInflater, ViewGroup, ItemCompanyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemCompanyBinding =
        ItemCompanyBinding.inflate(inflater, parent, false)
}
