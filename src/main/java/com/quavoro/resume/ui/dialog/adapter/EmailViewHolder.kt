/*
 * Creates one email suggestion row. It inflates the recommend-content item layout against the
 * given parent without attaching it, because RecyclerView attaches rows itself.
 */
package com.quavoro.resume.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemRecommendContentBinding

/**
 * The private constructor means holders can only be created from a parent.
 */
internal class EmailViewHolder private constructor(val binding: ResumeItemRecommendContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ResumeItemRecommendContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )
}
