/*
 * Binds one sign-in task row on the task home list. bindTask loads the icon, title and name, and
 * turns URLs in the description into tappable spans. It then builds either a claim button for
 * unclaimed tasks, or a per-day timeline plus a status button for the others. State a recycled
 * holder may carry over, such as the collapsed description, the arrow rotation and the timeline
 * cells, is reset or rebuilt on each call, so any task can be bound into any holder.
 */
package com.quavoro.tasksystem.ui.home.adapter.vh

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.baselibrary.extension.buildOssUrl
import android.view.animation.DecelerateInterpolator
import com.quavoro.baselibrary.router.appPath
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskItemHomeSignBinding
import com.quavoro.tasksystem.model.TaskModel
import com.xiaojinzi.component.impl.Router
import java.util.Date
import java.util.regex.Pattern

class TaskSignItemVH(
    group: ViewGroup,
    val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.task_item_home_sign, group, false)) {

    val binding = TaskItemHomeSignBinding.bind(itemView)

    /**
     * Without a movement method the ClickableSpans set in bindTask would be drawn but would ignore
     * taps.
     */
    init {
        // 让内容中的链接可以点击
        binding.dateText.movementMethod = LinkMovementMethod.getInstance()
    }

    val decelerateInterpolator by lazy(LazyThreadSafetyMode.NONE) { DecelerateInterpolator(1.2f) }

    fun bindTask(task: TaskModel.Task): Unit = with(binding) {
        // The OSS URL is sized from the icon's layout params; if they are null, 0 is passed for
        // that dimension.
        signIcon.load(
            buildOssUrl(
                signIcon.layoutParams?.width ?: 0,
                signIcon.layoutParams?.height ?: 0,
                task.img
            )
        )
        statusText.text = task.title
        subtitleText.text = task.name

        val content = task.description
        val ivStatus = statusIcon
        val dateText = dateText

        // A blank description hides the description group, and no spans or expand listeners are
        // set in that case.
        if (content.isNotBlank()) {
            group.isVisible = true
            val buffer = SpannableString(content)
            val matcher = urlPattern.matcher(content)
            while (matcher.find()) {
                val keyword = matcher.group(0)
                buffer.setSpan(
                    Companion.UrlClickableSpan(url = keyword),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            dateText.text = buffer

            // One listener instance serves both the hint text and the status icon, so either tap
            // runs the same expand logic for this task.
            val onClickListener = SignItemExpandListener(this@TaskSignItemVH, task)
            hintText.setOnClickListener(onClickListener)
            ivStatus.setOnClickListener(onClickListener)

        } else {
            group.isGone = true
        }


        // Reset on every bind: the description starts collapsed and the arrow unrotated, so state
        // left by a recycled row never shows.
        dateText.isGone = true
        ivStatus.rotation = 0f

        val status = task.getSignStatus()
        // Unclaimed tasks show only the claim button and hide the tags; the button is disabled
        // once the current time passes taskReceiveEndTime.
        if (status == TaskModel.Task.SignStatus.UNCLAIMED) {
            actionText.isVisible = true
            tagsLayout.isVisible = false
            if (Date().time > task.taskReceiveEndTime) {
                actionText.text = "已结束"
                actionText.isEnabled = false
            } else {
                actionText.text = "领取"
                actionText.isSelected = false
                actionText.isActivated = true
                actionText.isEnabled = true
            }
        } else {
            val state = task.taskStatus
            val tvReward = rewardText
            val container = linearContainer
            val startDateText = task.taskStartTime
            // Both the day count and the timeline come from signData, so its size is the number of
            // days; an empty list gives 0 and takes the multi-day branch.
            val dayCount = task.signData.size
            val signList = task.signData

            // The start label depends on the task's length: one day keeps the container on the
            // current flex line and hides the reward text, while longer tasks wrap the container
            // onto a new line and add the 起 suffix to the date.
            val date = when {
                dayCount == 1 -> {
                    tagsLayout.isVisible = true
                    actionText.isVisible = false
                    container.updateLayoutParams<FlexboxLayout.LayoutParams> {
                        isWrapBefore = false
                    }
                    tvReward.isVisible = false
                    startDateText.formatMillis("M.dd")

                }
                else -> {
                    //第一天是否已签到
                    val isReceiveFirst = signList.getOrNull(0)?.isSign ?: false
                    //首次补签日期位置
                    val firstDayIndex =
                        signList.indexOfFirst { it.day < task.signIndex && !it.isSign } + 1
                    // indexOfFirst returns -1 when no earlier day was missed, so firstDayIndex is
                    // 0; with signIndex 3 and day 2 unsigned it gives index 1 and firstDayIndex 2,
                    // and the reward text shows if day 1 was signed and the state is doing.
                    val isReceiveFirstDay = isReceiveFirst && firstDayIndex > 0 && state == "doing"
                    tagsLayout.isVisible = true
                    actionText.isVisible = false
                    container.updateLayoutParams<FlexboxLayout.LayoutParams> {
                        isWrapBefore = true
                    }

                    tvReward.isVisible = isReceiveFirstDay

                    startDateText.formatMillis("M.dd起")
                }
            }

            //结束日期
            val endDate = task.taskEndTime.formatMillis("M.dd结束")

            //按天数重建打卡时间线，多天时最后一天单独显示
            val timeline = clockInTimeline
            // The timeline is rebuilt only while visible, and removeAllViews comes first so cells
            // from a previous bind are not kept.
            if (timeline.visibility != View.GONE) {
                val dayParams = FlexboxLayout.LayoutParams(dpToPx(20, timeline), dpToPx(20, timeline))
                val dayContainer = timeline.tagsLayout
                dayContainer.removeAllViews()
                val hasLastDay = dayCount > 1
                // Keys are day numbers; a day with no entry reads back as false, so it is drawn as
                // unsigned.
                val signedDays = SparseBooleanArray()
                for (signData in signList) {
                    signedDays.append(signData.day, signData.isSign)
                }
                // For 5 days, days 1 to 4 become 20 dp cells (the start drawable if signed,
                // otherwise the day number on the end drawable) and day 5 becomes a 28 dp last-day
                // view; with 1 day hasLastDay is false, so that day uses a 20 dp cell.
                for (day in 1..dayCount) {
                    if (hasLastDay && day == dayCount) {
                        val lastDayView = View(timeline.context)
                        lastDayView.layoutParams =
                            FlexboxLayout.LayoutParams(dpToPx(28, lastDayView), dpToPx(28, lastDayView))
                        if (signedDays.get(day)) {
                            lastDayView.setBackgroundResource(R.drawable.task_sign_last_day_checked)
                        } else {
                            lastDayView.setBackgroundResource(R.drawable.task_sign_last_day_normal)
                        }
                        dayContainer.addView(lastDayView)
                    } else if (signedDays.get(day)) {
                        val signedView = View(timeline.context)
                        signedView.layoutParams = dayParams
                        signedView.background = timeline.drawableStart
                        dayContainer.addView(signedView)
                    } else {
                        val dayText = TextView(timeline.context)
                        dayText.layoutParams = dayParams
                        dayText.gravity = Gravity.CENTER
                        dayText.setTextColor(timeline.highlightColor)
                        dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeline.textSize)
                        dayText.typeface = timeline.boldTypeface
                        dayText.background = timeline.drawableEnd
                        dayText.text = day.toString()
                        dayContainer.addView(dayText)
                    }
                }
                // The divider and end labels appear only for multi-day tasks; the start labels
                // always show the first day and the start date computed above.
                timeline.divider.visibility = if (dayCount > 1) View.VISIBLE else View.GONE
                timeline.startTitle.text = "第一天"
                timeline.startSubtitle.text = date
                if (dayCount == 1) {
                    timeline.endTitle.visibility = View.GONE
                    timeline.endSubtitle.visibility = View.GONE
                } else {
                    // Days 2 to 7 use fixed labels; longer tasks fall back to the numeric form, so
                    // 10 days gives 第10天.
                    timeline.endTitle.text = when (dayCount) {
                        1 -> "第一天"
                        2 -> "第二天"
                        3 -> "第三天"
                        4 -> "第四天"
                        5 -> "第五天"
                        6 -> "第六天"
                        7 -> "第七天"
                        else -> "第${dayCount}天"
                    }
                    timeline.endSubtitle.text = endDate
                    timeline.endTitle.visibility = View.VISIBLE
                    timeline.endSubtitle.visibility = View.VISIBLE
                }
            }
            // The state string doing marks a running task, and the button then follows the sign
            // status: check in when claimed, the received label, or for unreceived rewards a
            // disabled end label past rewardReceiveEndTime and the reward button before it.
            val isSigned = state == "doing"
            if (isSigned) {
                when (status) {
                    TaskModel.Task.SignStatus.CLAIMED -> {
                        titleText.isEnabled = true
                        titleText.isActivated = true
                        titleText.isSelected = false
                        titleText.text = "打卡"
                    }
                    TaskModel.Task.SignStatus.RECEIVED -> {
                        titleText.isEnabled = true
                        titleText.isSelected = false
                        titleText.isActivated = false
                        titleText.text = "已领取"
                    }
                    TaskModel.Task.SignStatus.UNRECEIVE -> {
                        if (System.currentTimeMillis() > task.rewardReceiveEndTime) {
                            titleText.isEnabled = false
                            titleText.text = "已结束"
                        } else {
                            titleText.isEnabled = true
                            titleText.isActivated = true
                            titleText.isSelected = true
                            titleText.text = "领奖励"
                        }
                    }
                    else -> {}
                }
            } else {
                // Outside the doing state, any unsigned day makes indexOfFirst return 0 or more,
                // so the sum is above 0 and the button shows as ended; only fully signed tasks
                // reach the received or reward button.
                val isReceiveFirstDay = signList.indexOfFirst { !it.isSign } + 1 > 0
                if (isReceiveFirstDay) {
                    titleText.isEnabled = false
                    titleText.text = "已结束"
                } else {
                    if (status == TaskModel.Task.SignStatus.RECEIVED) {
                        titleText.isEnabled = true
                        titleText.isSelected = false
                        titleText.isActivated = false
                        titleText.text = "已领取"
                    } else if (status == TaskModel.Task.SignStatus.UNRECEIVE) {

                        if (System.currentTimeMillis() > task.rewardReceiveEndTime) {
                            titleText.isEnabled = false
                            titleText.text = "已结束"
                        } else {
                            titleText.isEnabled = true
                            titleText.isActivated = true
                            titleText.isSelected = true
                            titleText.text = "领奖励"
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Case-insensitive through character classes: a match needs one of the listed prefixes,
         * then URL characters, and must end on a character other than . , ; : ! or ?, so
         * punctuation right after a link is left out.
         */
        private val urlPattern = Pattern.compile(
            "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}\\.|[wW][aA][pP]\\.|[fF][tT][pP]\\.|[fF][iI][lL][eE]\\.)"
                    + "[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]"
        )

        /**
         * Tapping a linked URL opens the app's web route with the matched text passed as the url
         * extra.
         */
        class UrlClickableSpan(val url: String) : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.with()
                    .appPath("web")
                    .putString("url", url)
                    .forward()
            }

            // Draws links in the theme color without an underline; the color is read through the
            // application context, not the view.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = KtUtilCode.application.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
    }
}
