/*
 * Shows a grid of majors as numbered cells, each with a name and its ratio, and shades alternate
 * rows with a light fill whose corner rounding depends on where the cell sits in the grid. The
 * caller assigns majors directly and must trigger a redraw itself, because the property setter
 * does not notify the adapter. The spanCount given here must match the grid's column count, since
 * each bind derives row and column from position by division and remainder. View holders come from
 * a ViewGroup extension that inflates the item layout and checks that each required child exists.
 */
package com.quavoro.question.ui.topic.detail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemTopicDetailMajorBinding
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.shape.widget.ShapeTextView
import android.content.res.Resources

/**
 * spanCount must be positive, because every bind divides by it.
 */
internal class MajorListAdapter(private val spanCount: Int) : RecyclerView.Adapter<MajorListAdapter.VH>() {

    /**
     * Replacing this list does not notify the adapter, so callers must refresh it themselves.
     */
    var majors = emptyList<TopicDetailModel.BaikeInfo.Major>()

    override fun getItemCount() = majors.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val major = majors.getOrNull(position) ?: return
        // True for rows 0, 2, 4 and so on; with spanCount 3, position 7 is in row 2 and is shaded,
        // while position 4 is in row 1 and gets no background.
        val isFirstRow = position / spanCount % 2 == 0
        holder.binding.apply {
            // Numbering is one-based, so position 0 shows 1.
            tagText.text = "${position+1}"
            nameText.text = major.name
            descText.text = major.ratio
            // Odd rows get a null background so the shading alternates; row zero is tested before
            // the last row, so a single-row grid only ever gets the top-corner drawables.
            root.background = when {
                !isFirstRow -> null
                // first row
                position / spanCount == 0 -> when {
                    position % spanCount == 0 -> drawableTopLeft
                    position % spanCount == spanCount - 1 -> drawableTopRight
                    else -> drawablePlain
                }
                // last row
                position / spanCount == (majors.size - 1) / spanCount -> when {
                    position % spanCount == 0 -> drawableBottomRight
                    position % spanCount == spanCount - 1 -> drawableBottomLeft
                    else -> drawablePlain
                }
                else -> drawablePlain
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH private constructor(val binding: QaItemTopicDetailMajorBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(parent.inflateMajorBinding())
    }

    /**
     * These drawables are shared by every adapter instance and every cell, so they must not be
     * changed for a single item.
     */
    companion object {

        private val drawableTopLeft: GradientDrawable = GradientDrawable().apply {
            // The radius is 5 dp turned into pixels using the system display density.
            val radius = Resources.getSystem().displayMetrics.density * 5f
            // cornerRadii holds x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so only the top-left corner is rounded here.
            cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f)
            setColor(0xFFF7F9FB.toInt())
        }

        private val drawableTopRight: GradientDrawable = GradientDrawable().apply {
            val radius = Resources.getSystem().displayMetrics.density * 5f
            cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, 0f, 0f)
            setColor(0xFFF7F9FB.toInt())
        }

        private val drawablePlain: GradientDrawable = GradientDrawable().apply {
            setColor(0xFFF7F9FB.toInt())
        }

        private val drawableBottomRight: GradientDrawable = GradientDrawable().apply {
            val radius = Resources.getSystem().displayMetrics.density * 5f
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius, radius)
            setColor(0xFFF7F9FB.toInt())
        }

        private val drawableBottomLeft: GradientDrawable = GradientDrawable().apply {
            val radius = Resources.getSystem().displayMetrics.density * 5f
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f)
            setColor(0xFFF7F9FB.toInt())
        }
    }
}

/**
 * Throws NullPointerException naming the missing id when any of the three views is absent, and
 * expects the inflated root to be a LinearLayout.
 */
private fun ViewGroup.inflateMajorBinding(): QaItemTopicDetailMajorBinding {
    val rootView = OutlinedHelpers.inflate(this, R.layout.qa_item_topic_detail_major, this, false)
    val id_tagText = ViewBindings.findChildViewById<ShapeTextView>(rootView, R.id.tagText) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tagText)}")
    val id_nameText = ViewBindings.findChildViewById<TextView>(rootView, R.id.nameText) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.nameText)}")
    val id_descText = ViewBindings.findChildViewById<TextView>(rootView, R.id.descText) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.descText)}")
    return QaItemTopicDetailMajorBinding(rootView as LinearLayout, id_tagText, id_nameText, id_descText)
}
