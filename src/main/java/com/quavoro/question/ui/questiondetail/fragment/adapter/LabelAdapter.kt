/*
 * Supplies topic label rows for a RecyclerView. onCreateViewHolder ignores viewType, so every row
 * gets the same LabelViewHolder, which inflates a QaItemTopicLabelBinding item with the parent and
 * keeps that parent in a property.
 */
package com.quavoro.question.ui.questiondetail.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.question.databinding.QaItemTopicLabelBinding

class LabelAdapter : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        return LabelViewHolder(parent)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    class LabelViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(
        QaItemTopicLabelBinding.inflate(LayoutInflater.from(parent.context), parent).rootView
    )
}
