/*
 * Holds the binding of a posted-time list row as a RecyclerView view holder.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.databinding.CommunityItemPostedTimeBinding

class PostTimeView(val binding: CommunityItemPostedTimeBinding) : RecyclerView.ViewHolder(binding.root)
