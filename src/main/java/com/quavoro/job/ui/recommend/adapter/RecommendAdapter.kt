/*
 * Feeds a RecyclerView with a mixed list of internship and ad rows, choosing the holder type from
 * each item's stype. The two-argument submitList first rebuilds a set of intern uuids, then passes
 * the list to ListAdapter, which diffs it with Differ. onBindViewHolder later reads that set to
 * mark each intern row's icon as selected. Intern rows get text and a logo from the item, while ad
 * rows get only an image. Click handlers are attached once per holder in onCreateViewHolder.
 */
package com.quavoro.job.ui.recommend.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildTagText
import com.quavoro.job.model.RecommendPositionModel
import com.quavoro.job.ui.home.campus.morecompany.adapter.AdVH
import com.quavoro.job.ui.recommend.RecommendInternActivity
import com.quavoro.ktutils.view.onClick
import job.recommend.intern.InternRecommendClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RecommendAdapter : ListAdapter<RecommendPositionModel, RecyclerView.ViewHolder>(Differ()) {

    var internItemListener: OnItemClickListener? = null
    /**
     * Holds the uuids whose icon shows as selected; it is cleared and refilled from each list
     * given to the two-argument submitList.
     */
    val internKeys: HashSet<String> = HashSet()

    class Differ : DiffUtil.ItemCallback<RecommendPositionModel>() {
        override fun areItemsTheSame(
            oldItem: RecommendPositionModel,
            newItem: RecommendPositionModel
        ): Boolean {
            // Rows are matched by uuid, so two items whose uuids are both null also count as the
            // same row.
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: RecommendPositionModel,
            newItem: RecommendPositionModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // "ad" maps to 1; "intern", any other stype and null all map to 0, the intern layout.
        return when (getItem(position).stype) {
            "ad" -> 1
            "intern" -> 0
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is InternVH) {
            val key = item.uuid
            val isPick = internKeys.contains(key)
            // Stores the key on the row so that InternVH's upload and tag can read it.
            holder.itemView.tag = key
            holder.binding.apply {
                // The logo request size comes from the avatar's layout params and falls back to 0
                // when they are absent.
                val h = avatar.layoutParams?.width ?: 0
                val w = avatar.layoutParams?.height ?: 0
                val loader = SingletonImageLoader.get(avatar.context)
                val builder = ImageRequest.Builder(avatar.context).apply {
                    data(buildOssUrl(h, w, item.logo))
                }
                OutlinedHelpers.enqueueInto(builder, avatar, loader)
                title.text = item.job
                tagView.apply {
                    val tags = item.cTags
                    tagsList = tags
                    isVisible = !tags.isNullOrEmpty()
                }
                title.setTextColor(-12631473)
                // Treats the item time as seconds, scales it to milliseconds and compares it with
                // now. Another year gives yyyy-MM-dd, an earlier day of this year gives MM-dd, and
                // anything else gives HH:mm. For example, if now is day 100 and the item is on day
                // 98, the difference is 2, so the result is MM-dd.
                company.text = Calendar.getInstance().run {
                    val added = Calendar.getInstance()
                    added.time = Date(1000 * item.date)
                    if (get(Calendar.YEAR) != added.get(Calendar.YEAR)) {
                        OutlinedHelpers.formatCalendar(added, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), "format(...)")
                    } else {
                        // A later day in the same year gives a negative difference, so it also
                        // falls to HH:mm.
                        if (get(Calendar.DAY_OF_YEAR) - added.get(Calendar.DAY_OF_YEAR) >= 1) {
                            OutlinedHelpers.formatCalendar(added, SimpleDateFormat("MM-dd", Locale.CHINA), "format(...)")
                        } else {
                            OutlinedHelpers.formatCalendar(added, SimpleDateFormat("HH:mm", Locale.CHINA), "format(...)")
                        }
                    }
                }
                location.text = item.city
                location.setTextColor(-12631473)
                salary.text = item.salaryDesc
                date.setTextColor(-10460303)
                date.text = buildTagText(
                    item.dayPerWeek,
                    item.monthNum,
                    item.company,
                    null,
                    null
                )
                subtitle.text = item.industry
                // Selected only when the uuid is in internKeys. After a submit, that set holds
                // every "intern" row's uuid unless entries are removed later.
                icon.setSelected(isPick)
            }
        } else if (holder is AdVH) {
            holder.binding.logo.apply {
                val imageLoader = SingletonImageLoader.get(context)
                val code = layoutParams?.width ?: 0
                val size = layoutParams?.height ?: 0
                val request = ImageRequest.Builder(context).apply {
                    data(buildOssUrl(code, size, item.adUrl))
                    target(holder.binding.logo)
                    // Load failures are only logged, tagged with the holder's class name.
                    listener(onError = { request, error ->
                        Log.w(holder::class.java.simpleName, request.toString(), error.throwable)
                    })
                }.build()
                imageLoader.enqueue(request)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            AdVH(parent).apply {
                // The item is looked up at tap time by bindingAdapterPosition, so it follows the
                // row the holder currently shows.
                binding.logo.onClick { internItemListener?.onAdClick(getItem(bindingAdapterPosition)) }
            }
        } else {
            InternVH(parent).apply {
                // The same click class serves both targets; the last argument is 0 for the whole
                // row and 1 for the icon.
                itemView.onClick(InternRecommendClick(this, this@RecommendAdapter, 0))
                binding.icon.onClick(InternRecommendClick(this, this@RecommendAdapter, 1))
            }
        }
    }

    override fun submitList(list: List<RecommendPositionModel>?, commitCallback: Runnable?) {
        // Clearing before refilling drops the keys of the previous list; items with a null uuid or
        // another stype add nothing.
        internKeys.clear()
        list?.forEach {
            if (it.stype == "intern") it.uuid?.let { id -> internKeys.add(id) }
        }
        super.submitList(list, commitCallback)
    }

    /** The screen the rows belong to; an ad row's tap goes to [onAdClick]. */
    interface OnItemClickListener {
        val activity: RecommendInternActivity
        fun onAdClick(ad: RecommendPositionModel) {}
    }
}
