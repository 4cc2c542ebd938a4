/*
 * Shows a fixed list of online-apply companies as cards, each with a logo, a name and an industry
 * label. The label text and its rounded border share a color taken from the company data, with
 * grey as the fallback. Tapping a card opens the company's jumpUrl through the router and then
 * records a click event.
 */
package com.quavoro.job.ui.campus.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.baselibrary.extension.load
import com.quavoro.baselibrary.router.withUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemCampusCompanyBinding
import com.quavoro.job.model.CampusHeaderModel.Apply.OnlineCompany
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.click
import com.xiaojinzi.component.impl.Router

internal class OnlineCompanyAdapter(private val list: List<OnlineCompany>) :
    RecyclerView.Adapter<OnlineCompanyAdapter.OnlineCompanyHolder>() {
    /**
     * The binding defaults to a fresh inflation into parent without attaching to it, so the holder
     * is built from the parent alone.
     */
    class OnlineCompanyHolder(
        parent: ViewGroup,
        val binding: JobItemCampusCompanyBinding = JobItemCampusCompanyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineCompanyHolder {
        return OnlineCompanyHolder(parent)
    }

    override fun onBindViewHolder(holder: OnlineCompanyHolder, position: Int) {
        val company = list[position]
        holder.binding.apply {
            ivCompany.load(company.logo)
            tvName.text = company.name
            tvIndustry.text = company.industry
            // A color string of length 0 or 1, or one Color.parseColor rejects, such as "#1A",
            // falls back to grey #999999 instead of throwing.
            val color = try {
                Color.parseColor(if (company.color.length > 1) company.color else "#999999")
            } catch (e: Exception) {
                Color.parseColor("#999999")
            }
            tvIndustry.setTextColor(color)
            tvIndustry.background = GradientDrawable().apply {
                // The corner radius is 3 dp in pixels, and the stroke width of 1 is in pixels, not
                // dp.
                cornerRadius = 3 * KtUtilCode.getApp().resources.displayMetrics.density
                setStroke(1, color)
            }
            root.click { view ->
                Router.with(view.context)
                    .withUrl(company.jumpUrl)
                    .forward()
                // Tracking runs after the navigation request, with fixed event identifiers.
                DAHelper.trackClick(
                    "sxssy_xz",
                    "Homepage",
                    "sy_1000007"
                )
            }

        }
    }

    override fun getItemCount() = list.size

}
