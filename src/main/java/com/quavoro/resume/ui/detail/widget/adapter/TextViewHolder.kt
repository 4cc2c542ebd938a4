/*
 * Holds the row binding so that bindItem and the click handler can reach the row's views directly.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemDetailContentBinding

class TextViewHolder(val binding: ResumeItemDetailContentBinding) :
    RecyclerView.ViewHolder(binding.root)
