/*
 * Binds community post cards from HomeResponse.Module.Data items: a Coil-loaded avatar, a tag or
 * school label, a relative post time, the content, and like and comment counts with a like
 * animation. Tapping a card routes to community/details with the post's puuid. Tapping the footer
 * passes the adapter, binding, data and position to CommunityLikeClick. likePost and unlikePost
 * change isLike and likesNum on that same data object and then call notifyItemChanged, which
 * rebinds the row. Each holder keeps its bound data, so detaching can reset the animation to the
 * stored like state.
 */
package com.quavoro.course.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.course.databinding.CourseItemCommunitySubBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * items is typed List<Any>, but onBindViewHolder casts each entry to HomeResponse.Module.Data, so
 * any other element throws ClassCastException when bound.
 */
internal class CommunitySubAdapter(val items : List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        holder as CommunitySubHolder
        val data = items[position] as HomeResponse.Module.Data
        // Kept on the holder so that onViewDetachedFromWindow can read the isLike state.
        holder.data = data
        holder.binding.run binding@ {
            likeText.text = data.name
            // Sizes come from the avatar's layout params, or 0 when there are none; they may also
            // be negative constants such as WRAP_CONTENT, and are passed to buildOssUrl unchanged.
            val viewWidth = avatar.layoutParams?.width ?: 0
            val viewHeight = avatar.layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(avatar.context)
            val request = ImageRequest.Builder(avatar.context)
                    .data(buildOssUrl(viewWidth, viewHeight, data.head))
                    .target(avatar)
                    .build()
            loader.enqueue(request)
            // The first tag wins, and the school is used only when there are no tags; a blank
            // result hides the label.
            val tag = data.tag.firstOrNull() ?: data.school
            statusText.text = tag
            statusText.isVisible = !tag.isBlank()

            // Formats are checked in order: a different calendar year gives year and month/day; 7
            // or more days earlier gives month/day; 1 to 6 days gives month/day with time; an hour
            // or more earlier today gives '今天' with time; anything newer gives '刚刚'. For example,
            // a post from 3 days ago at 09:05 shows its month/day followed by 09:05.
            fun buildTime() : String {
                // 当前时间
                val now = Calendar.getInstance()
                // 评论时间
                val time = Calendar.getInstance()
                // data.time is treated as seconds and scaled to milliseconds for Date.
                time.time = Date(data.time * 1000)
                return when {
                    time[Calendar.YEAR] != now[Calendar.YEAR] -> {
                        // 评论年份与当前时间年份不一样
                        val format = SimpleDateFormat("yyyy MM/dd", Locale.CHINA)
                        format.format(time.time)
                    }
                    // Comparing DAY_OF_YEAR is meaningful only because the year check above has
                    // already ruled out posts from another year.
                    now[Calendar.DAY_OF_YEAR] - time[Calendar.DAY_OF_YEAR] >= 7 -> {
                        // 评论时间大于等于一周
                        val format = SimpleDateFormat("MM/dd", Locale.CHINA)
                        format.format(time.time)
                    }
                    now[Calendar.DAY_OF_YEAR] - time[Calendar.DAY_OF_YEAR] >= 1 -> {
                        // 评论时间大于等于一天
                        val format = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)
                        format.format(time.time)
                    }
                    // At this point the post is from the same calendar day, so elapsed
                    // milliseconds decide: a post 59 minutes old falls through to '刚刚'.
                    now.timeInMillis - time.timeInMillis >= 60 * 60 * 1000 -> {
                        // 评论时间大于等于一小时
                        val format = SimpleDateFormat("今天 HH:mm", Locale.CHINA)
                        format.format(time.time)
                    }
                    else -> "刚刚"
                }
            }
            countText.text = buildTime()

            titleText.text = data.cont

            // 构建点赞量
            fun buildLike() : String {
                val n = data.likesNum
                return when {
                    n > 9999 -> DecimalFormat("#.0w").format(n / 10000.0)
                    n > 999 -> DecimalFormat("#.0k").format(n / 1000.0)
                    else -> n.toString()
                }
            }
            // A zero count shows '点赞' instead of '0'.
            dateText.text = buildLike().takeIf { it != "0" } ?: "点赞"

            // The animation jumps to its end frame when liked and to its start frame otherwise,
            // without playing.
            animation.progress = if (data.isLike) 1f else 0f
            // Zero comments show '评论' instead of a number.
            tagText.text = data.commentsNum.takeIf { it > 0 }?.toString() ?: "评论"

            root.onClick { Router.with(it.context).host("community").path("details").putString("id", data.puuid).forward() }
            // position is captured at bind time and stays fixed until the row is rebound.
            footerLayout.onClick(CommunityLikeClick(this@CommunitySubAdapter, this, data, position))
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = CommunitySubHolder(parent)

    override fun onViewDetachedFromWindow(holder : RecyclerView.ViewHolder) {
        holder as CommunitySubHolder
        // Sets progress back to match the stored isLike flag, so a reattached view shows the saved
        // state.
        super.onViewDetachedFromWindow(holder)
        // cancelAnimation stops a like animation that is still playing before progress is
        // overwritten.
        holder.binding.animation.run {
            cancelAnimation()
            progress = if (holder.data?.isLike == true) 1f else 0f
        }
    }

    /**
     * The public constructor inflates the item layout into parent without attaching it, as
     * RecyclerView requires for item views.
     */
    internal class CommunitySubHolder private constructor(val binding : CourseItemCommunitySubBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in onBindViewHolder; before the first bind it is null, and detaching then resets
         * progress to 0.
         */
        var data : HomeResponse.Module.Data? = null
        constructor(parent : ViewGroup) : this(CourseItemCommunitySubBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
