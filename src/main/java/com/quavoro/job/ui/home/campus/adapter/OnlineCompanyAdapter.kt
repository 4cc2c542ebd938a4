package com.quavoro.job.ui.home.campus.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemCampusCompanyBinding
import com.quavoro.job.model.CampusHeaderModel.Apply.OnlineCompany
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router

/**
 * One page of the campus header's online-apply floor: each company's logo, name and application time (in
 * its own colour); a tap opens the company's application page.
 */
class OnlineCompanyAdapter(private val list: List<OnlineCompany>) :
    RecyclerView.Adapter<OnlineCompanyAdapter.OnlineCompanyHolder>() {

    class OnlineCompanyHolder(val binding: JobItemCampusCompanyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineCompanyHolder {
        return OnlineCompanyHolder(JobItemCampusCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OnlineCompanyHolder, position: Int) {
        val company = list[position]
        holder.binding.apply {
            logo.load(company.companyLogo)
            name.text = company.companyName
            address.text = company.timeDesc
            // A missing or malformed colour shows the time in grey.
            address.setTextColor(runCatching { Color.parseColor(company.timeDescColor) }.getOrDefault(Color.parseColor("#999999")))
            root.onClick { view ->
                Router.with(view.context).url(company.url).forward()
                DAHelper.addEvent("sxssy_xz", "Homepage", "sy_1000007")
            }
        }
    }

    override fun getItemCount() = list.size
}
