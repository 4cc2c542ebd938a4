/*
 * MultiType item binder that inflates one fixed layout for items of any type and binds nothing to
 * it, for rows whose content never changes.
 */
package com.quavoro.base

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder

class SimpleViewBinder<BEAN> (private val layoutId: Int) : ItemViewBinder<BEAN, SimpleViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimpleViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        val view = inflater.inflate(layoutId, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, item: BEAN) {
    }

}
