/*
 * Holds the letter row's binding so LetterContentAdapter can reach its views.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.databinding.CommunityItemPostedContentBinding

class LetterContentView(val binding: CommunityItemPostedContentBinding) : RecyclerView.ViewHolder(binding.rootView)
