/*
 * Fills the industry picker's two-column grid from a list of names and sends the tapped name back
 * to the caller. A name is marked as selected when it equals the current selection. Tapping an
 * item puts its name in the result and closes the screen.
 */
package com.quavoro.resume.ui.practicalexperience

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.bean.IndustryBean
import com.quavoro.ktutils.core.dpToPx

internal fun IndustryEditorActivity.IndustryEditorBinder(): (List<String>?) -> Unit =
    { industryList: List<String>? ->
        if (industryList != null) {
            // Matching is by string equality, so every entry equal to the selection is marked.
            val industries = industryList.map { IndustryBean(it, it == selectedIndustry.value) }
            viewBinding.recycler.run {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(IndustryEditorActivity.SpacingItemDecoration(11.dpToPx(this), 11.dpToPx(this)))
                adapter = this@IndustryEditorBinder.adapter
            }
            adapter.items = industries
            adapter.notifyDataSetChanged()
        }
    }

internal fun IndustryEditorActivity.OnItemClickListenerBinder(): (IndustryBean) -> Unit =
    { industry: IndustryBean ->
        industry.name?.run {
            val intent = Intent()
            intent.putExtra("KEY_RESULT", this)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
