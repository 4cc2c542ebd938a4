/*
 * Holder for an empty or error row inside a RecyclerView; it inflates its own layout unless a
 * binding is passed in.
 */
package com.quavoro.job.ui.common.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobLayoutEmptyBinding

class EmptyVH(parent: ViewGroup, private val binding: JobLayoutEmptyBinding= JobLayoutEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root) {
    enum class Type {
        EMPTY,
        ERROR,
    }
    fun setText(type: Type, text: String?) {
        if (type == Type.EMPTY) {
            // Only the empty state has a fallback message; an error with null text shows nothing.
            binding.emptyText.text = text ?: "暂无相关数据~"
        } else {
            binding.emptyText.text = text
        }
    }

}
