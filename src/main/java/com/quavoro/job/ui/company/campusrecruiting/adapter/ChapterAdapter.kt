/*
 * Shows one titled text section as a single-row list. The adapter keeps a fixed title and body and
 * binds them into the one holder it reports. Before the body reaches the collapsible text view, it
 * is trimmed and, when the html flag is set, parsed as compact HTML. Each holder sets up its text
 * view once at creation. It resets the max lines, passes false to setDefStatus, and hands itself
 * to two ChapterExpandAction instances: one built with 0 for arrow taps and one built with 1 for
 * the real-line-count callback.
 */
package com.quavoro.job.ui.company.campusrecruiting.adapter

import belbezo.ChapterExpandAction
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.job.databinding.JobItemCampusRecruitingChapterBinding
import com.quavoro.job.ui.company.widget.ShrinkAndExpandTextView
import com.quavoro.ktutils.view.onClick

class ChapterAdapter(
    private val title: String,
    private val info: String,
    private val html: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ChapterHolder(val binding: JobItemCampusRecruitingChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, before any bind, so the line limits and both listeners are in
         * place before text first arrives and are never set up again on rebinding.
         */
        init {
            with(binding.desc) {
                ShrinkAndExpandTextView.resetMaxLines(this)
                setDefStatus(false)
                binding.arrow.onClick(
                    ChapterExpandAction(
                        this@ChapterHolder,
                        0
                    )
                )
                setOnRealLineCountListener(
                    ChapterExpandAction(
                        this@ChapterHolder,
                        1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        // Inflate the item layout and look up its views, failing on a missing one
        val view = LayoutInflater.from(parent.context).inflate(2131558781, parent, false)
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363165)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363165))
        val expandableText = ViewBindings.findChildViewById<ShrinkAndExpandTextView>(view, 2131364767)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364767))
        val label = ViewBindings.findChildViewById<TextView>(view, 2131365053)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365053))
        return ChapterHolder(
            JobItemCampusRecruitingChapterBinding(view as LinearLayout, icon, expandableText, label)
        )
    }

    /**
     * There is always exactly one row, so onBindViewHolder only ever sees position 0 and the bound
     * holder is the one created for it.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChapterHolder).binding.apply {
            this.title.text = this@ChapterAdapter.title
            // trim runs in both branches, so surrounding whitespace is dropped whether or not the
            // text is treated as HTML. For example, "  Hello \n" becomes "Hello" before it is
            // shown or parsed.
            desc.text = if (html) {
                HtmlCompat.fromHtml(info.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else info.trim()
        }
    }

}
