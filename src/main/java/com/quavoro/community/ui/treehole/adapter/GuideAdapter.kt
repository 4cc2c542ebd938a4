/*
 * Shows a fixed three-page introductory guide in a RecyclerView, one page per position, with each
 * page inflated from its own layout binding. Each page gets its styled text once, when its holder
 * is created. Every page's container is pushed down by topOffset on top of its layout's own top
 * margin, and each page highlights key phrases in the same opaque ARGB color through
 * buildSpannedString. Only the third page reacts to the user: both its root view's onNextListener
 * and a tap on its container call the caller-supplied nextListener.
 */
package com.quavoro.community.ui.treehole.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.databinding.CommunityLayoutTreeHoleGuide1Binding
import com.quavoro.community.databinding.CommunityLayoutTreeHoleGuide2Binding
import com.quavoro.community.databinding.CommunityLayoutTreeHoleGuide3Binding
import com.quavoro.ktutils.view.onClick

class GuideAdapter(
    private val topOffset: Int,
    private val nextListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Fixed at three, and it must match onCreateViewHolder, where every view type above 1
        // falls into the third page's branch.
        return 3
    }

    // Each guide page has its own view type: the page index.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                createGuide1(parent)
            }

            1 -> {
                createGuide2(parent)
            }

            else -> {
                Guide3VH(parent, topOffset).apply {
                    binding.root.onNextListener = nextListener
                    binding.guideContainer.onClick {
                        nextListener()
                    }
                }
            }
        }
    }

    /**
     * Left empty because each position has its own view type, so a holder is only reused for the
     * same page, and the text and margin set at creation stay correct.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    private fun createGuide1(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommunityLayoutTreeHoleGuide1Binding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            Guide1VH(root).apply {
                guideContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The += keeps the layout's own margin and adds the offset, so a 24px margin
                    // with a topOffset of 100 becomes 124px. Holders are never rebound, so this
                    // runs once per created holder and a recycled holder is not offset twice.
                    topMargin += topOffset
                }
                guideText1.text = buildSpannedString {
                    append("很久以前，\n")
                    append("在村庄最深处的老树里\n")
                    append("住着一只")
                    // As a literal, 0xFF47C2BD is a Long above Int's positive range, so toInt() is
                    // needed to get the signed Int that the color span takes; the FF alpha makes
                    // the color opaque.
                    color(0xFF47C2BD.toInt()) {
                        append("树洞熊")
                    }
                    append("，")
                }
            }
        }
    }

    class Guide1VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun createGuide2(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommunityLayoutTreeHoleGuide2Binding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            Guide2VH(root).apply {
                guideContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin += topOffset
                }
                guideText1.text = buildSpannedString {
                    append("每当人们遇到烦恼不快时，\n")
                    append("都会来向树洞熊")
                    color(0xFF47C2BD.toInt()) {
                        append("倾诉")
                    }
                    append("，")
                }
                guideText2.text = buildSpannedString {
                    append("当然～\n它也会时常听到\n")
                    append("来自村里的")
                    color(0xFF47C2BD.toInt()) {
                        append("趣闻与喜讯")
                    }
                    append("。")
                }
            }
        }
    }

    class Guide2VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Guide3VH private constructor(
        val binding: CommunityLayoutTreeHoleGuide3Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup, topOffset: Int) : this(binding = parent.run {
            CommunityLayoutTreeHoleGuide3Binding.inflate(LayoutInflater.from(context), parent, false)
        }) {

            binding.guideContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += topOffset
            }
            binding.guideText1.text = buildSpannedString {
                append("现在，\n")
                append("你可以通过树洞")
                color(0xFF47C2BD.toInt()) {
                    append("「投递」")
                }
                append("信，\n")
                append("或者")
                color(0xFF47C2BD.toInt()) {
                    append("「收取」")
                }
                append("来自陌生人的信，")
            }
            binding.guideText2.text = buildSpannedString {
                append("放心～\n在这里所有人\n")
                append("都是")
                color(0xFF47C2BD.toInt()) {
                    append("匿名")
                }
                append("的。")
            }
        }
    }

    companion object

}
