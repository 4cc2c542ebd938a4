/*
 * Adapts a ViewBinding factory and two bind lambdas into a MultiType item binder.
 * onCreateViewHolder wraps the inflated binding in a BaseBindingHolder, a full bind runs onBind
 * with that holder as receiver, and a bind that carries payloads goes to onBindPayLoad instead.
 */
package com.quavoro.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder

class BaseBindingBinder<BEAN, VB : ViewBinding>(
    private val getViewBinding: (LayoutInflater, ViewGroup) -> VB,
    private val onBind: BaseBindingHolder<VB>.(BEAN) -> Unit,
    private val onBindPayLoad: (BaseBindingHolder<VB>.(BEAN, List<Any>) -> Unit)?
) : ItemViewBinder<BEAN, BaseBindingHolder<VB>>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder<VB>,
        item: BEAN,
        payloads: List<Any>
    ) {
        // When payloads are present and onBindPayLoad is null, nothing is rebound, so the row
        // keeps its previous content.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            onBindPayLoad?.invoke(holder, item, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, item: BEAN) {
        holder.onBind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingHolder<VB> {
        return BaseBindingHolder(getViewBinding(inflater, parent))
    }
}
