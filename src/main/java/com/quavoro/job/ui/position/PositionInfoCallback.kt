/*
 * Implements the position detail screen's data and click callbacks as one function object, where
 * the integer op picks a branch in invoke. Op 0 renders a loaded PositionResponse into every
 * section of the activity binding. While doing so it wires taps that build new
 * PositionInfoCallback instances with other ops, such as 2, 15 and 23. The remaining ops react to
 * taps and results: collection, delivery, reservation, share, report, chat, task, advertisement,
 * similar positions and recommendations. Most of them read the current position from
 * activity.viewModel.position. The activity field is cast per branch, so the op chosen must match
 * the object passed in.
 */
package com.quavoro.job.ui.position

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.router.webPage
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobViewQuestionContainerBinding
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.DeliverResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.model.RecommendModel
import com.quavoro.job.model.TaskResponse
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.job.ui.dialog.CreateImageDialog
import com.quavoro.job.ui.position.dialog.AnalyzeTipsDialog
import com.quavoro.job.ui.position.dialog.PositionTaskDialog
import com.quavoro.job.ui.position.widget.PositionMapView
import com.quavoro.job.ui.position.widget.QuestionView
import com.quavoro.job.ui.recommend.RecommendInternActivity
import com.quavoro.job.ui.report.ReportActivity
import com.quavoro.job.ui.report.ReportType
import com.quavoro.job.util.SPUtils
import com.quavoro.job_export.InternResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.ktutils.view.onClick
import com.quavoro.question_export.QuestionService
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.message_export.MsgService
import com.quavoro.shape.widget.ShapeTextView
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Callbacks of [PositionInfoActivity]; [op] selects the one that [invoke] runs.
 */
class PositionInfoCallback(@JvmField val activity: Any?, @JvmField val op: Int) : (Any?) -> Any? {

    /**
     * Runs the branch selected by op and returns Unit whenever it finishes. p1 carries that
     * branch's input, such as a response, a clicked View, a Pair, a Triple, a Boolean or a
     * Throwable, and it is cast without checks. A mismatched type therefore throws
     * ClassCastException. Where the cast is nullable, a null p1 ends the branch early without
     * touching the screen.
     */
    override fun invoke(p1: Any?): Any? {
        when (op) {
            0 -> {
                // A null response returns at once. Otherwise stateFrameLayout is switched to its
                // content before any section below is filled, so an earlier loading or error state
                // does not cover the rendered sections.
                val response = p1 as PositionResponse? ?: return Unit
                val activity = activity as PositionInfoActivity
                activity.binding.stateFrameLayout.showContent()
                // The first matching flag wins. For example, a response with both isOnCampus and
                // isCampusRecruit set gets the isOnCampus name, and one with neither gets the
                // fallback name.
                val pageName = when {
                    response.isOnCampus -> "zyxz"
                    response.isCampusRecruit -> "wcxz"
                    else -> "zysx"
                }
                val page = activity.daPage
                page.pageName = pageName
                // The shared page object, now renamed, is handed to the lazily created
                // similar-position adapter so its events carry this page name. Items that op 21
                // already loaded are pushed again, so the list is filled even when the similar
                // positions arrived before the detail.
                activity.lazyIdentity.value.page = page
                if (activity.viewModel.similarPositionsLiveData.value != null) {
                    activity.lazyIdentity.value.setItems(activity.viewModel.similarPositionsLiveData.value!!)
                }
                // Logs the detail-page event with xiaozhaoType as its ext value, once for every
                // render, reloads included.
                activity.daPage.addEvent(
                    "Po_details",
                    "sxs_1000164",
                    extValue = response.xiaozhaoType.toString()
                )

                // Campus recruitment hides the collect button and the Q&A section. Every other
                // position also takes part in the resume-task counter and fills the Q&A section
                // below.
                if (response.isCampusRecruit) {
                    activity.collectButton.isVisible = false
                    activity.binding.internQuestionContainer.rootLayout.isVisible = false
                } else {
                    // This visibility is provisional: the status block near the end of this branch
                    // sets primaryButton again for offline, deleted and delivered positions.
                    activity.binding.primaryButton.isVisible = response.isDelivered()
                    // the resume task is checked once, on the sixth opened position
                    if (++PositionOpenCount.count == 6 &&
                        !SPUtils.Task.taskPrefs.getBoolean("never_show_position_task", false)
                    ) {
                        // The counter is incremented on each non-campus render before the
                        // preference is read. For example, at 5 → 6 with the preference false the
                        // check runs, but at 6 → 7 it does not, including when op 4 reloads the
                        // detail. Op 16 writes the same preference key.
                        activity.viewModel.checkResumeTaskStatus()
                    }

                    // The Q&A section is always shown for non-campus positions; only its inner
                    // parts switch between the empty prompt and the question list.
                    activity.binding.internQuestionContainer.rootLayout.isVisible = true
                    val questionModels = response.qaInfo?.questionData
                    with(activity.binding.internQuestionContainer) {
                        // The event's ext value only records whether any question exists. An empty
                        // list and a null list give the same value.
                        val type = if (!questionModels.isNullOrEmpty()) "有数据" else "无数据"
                        // The exposure event fires only once the section is on a window. It fires
                        // at once if already attached, otherwise from a listener that removes
                        // itself on its first attach, so later re-attaches do not log again.
                        if (rootLayout.isAttachedToWindow) {
                            activity.daPage.addEvent(
                                "QandA",
                                "sxs_1000256",
                                activity.internUuid,
                                extValue = type
                            )
                        } else {
                            rootLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    activity.daPage.addEvent(
                                        "QandA",
                                        "sxs_1000256",
                                        activity.internUuid,
                                        extValue = type
                                    )
                                    rootLayout.removeOnAttachStateChangeListener(this)
                                }
                                override fun onViewDetachedFromWindow(v: View) {}
                            })
                        }

                        // questionLayout is shown exactly when there are no questions, and
                        // contentLayout with its divider exactly when there are some, so the two
                        // never show together.
                        questionLayout.isVisible = questionModels.isNullOrEmpty()
                        contentLayout.isVisible = !questionModels.isNullOrEmpty()
                        divider.isVisible = !questionModels.isNullOrEmpty()

                        // A tap anywhere on the section runs op 15, which logs and routes to the
                        // qa host's intern_question path with this position's internUuid.
                        rootLayout.onClick { PositionInfoCallback(activity, 15).invoke(it) }
                        if (contentLayout.isVisible && questionModels != null) {
                            // Old items are removed first so a re-render does not duplicate
                            // questions. Each item is inflated with contentLayout as parent only
                            // to get matching layout params, then added explicitly.
                            contentLayout.removeAllViews()
                            for (m in questionModels) {
                                val questionView = activity.layoutInflater.inflate(R.layout.job_view_intern_question_item, contentLayout, false)
                                contentLayout.addView(questionView)
                                // A missing questionText in the item layout is treated as a broken
                                // layout: it throws with the resource name instead of skipping the
                                // item.
                                val questionText = ViewBindings.findChildViewById<AppCompatTextView>(questionView, R.id.questionText)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " +
                                            questionView.resources.getResourceName(R.id.questionText)
                                    )
                                questionText.text = m.title
                            }
                        }
                    }
                }

                with(activity.binding.positionDescContainer) {
                    // isInternStatusTwo hides the description, highlights, requirements, work
                    // place and analysis sections alike. Otherwise each section decides its own
                    // visibility from its own fields.
                    if (response.isInternStatusTwo) {
                        rootLayout.isVisible = false
                    }
                    else {
                        rootLayout.isVisible = true
                        val text = response.info
                        // Null or blank info shows a fixed placeholder sentence. Otherwise the
                        // trimmed text is parsed as HTML in compact mode only when infoIsHtml is
                        // set, so plain text containing tags is shown literally.
                        val descText: CharSequence = if (text.isNullOrBlank()) {
                            "暂时没有更多信息哦"
                        }
                        else {
                            if (response.infoIsHtml) {
                                HtmlCompat.fromHtml(text.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                            }
                            else {
                                text.trim()
                            }
                        }
                        this.descText.text = descText

                        // Skill chips are rebuilt from scratch on every render. Each gets
                        // wrap-content margin params with 10dp end and bottom margins, which set
                        // the gaps between chips in tagLayout.
                        tagLayout.removeAllViews()
                        val skills = response.skills
                        skills?.forEach { name ->
                            val textView = ShapeTextView(activity)
                            textView.text = name

                            textView.setTextColor(activity.getColor(R.color.all_text))
                            textView.textSize = 12f
                            textView.setPadding(12.dpToPx(textView), 5.dpToPx(textView), 12.dpToPx(textView), 5.dpToPx(textView))

                            if (textView.layoutParams == null) {
                                textView.layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ).apply {
                                    marginEnd = 10.dpToPx(textView)
                                    bottomMargin = 10.dpToPx(textView)
                                }
                            }
                            textView.run {
                                helper.cornerRadius = 3.dpToPxFloat(textView)
                                helper.setNormalFillColor(-657673)
                            }
                            tagLayout.addView(textView)
                        }
                        // With no skills the tag layout is INVISIBLE rather than GONE, so it keeps
                        // its place in the section's layout.
                        tagLayout.visibility = if (!skills.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                    }
                }

                with(activity.binding.positionLightSpotContainer) {
                    if (response.isInternStatusTwo) {
                        rootLayout.isVisible = false
                    }
                    else {
                        val attraction = response.attraction
                        // The highlights section shows only when attraction has at least one
                        // entry. Its chips are single-line and outlined with a 1dp stroke, unlike
                        // the filled skill chips.
                        rootLayout.isVisible = !attraction.isNullOrEmpty()
                        if (rootLayout.isVisible) {
                            spotLayout.isVisible = true
                            spotLayout.removeAllViews()
                            attraction?.forEach { name ->
                                val textView = ShapeTextView(activity)
                                textView.text = name

                                textView.setTextColor(-11053225)
                                textView.textSize = 15f
                                textView.setPadding(12.dpToPx(textView), 6.dpToPx(textView), 12.dpToPx(textView), 6.dpToPx(textView))
                                textView.maxLines = 1
                                if (textView.layoutParams == null) {
                                    textView.layoutParams = ViewGroup.MarginLayoutParams(
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                    ).apply {
                                        marginEnd = 10.dpToPx(textView)
                                        bottomMargin = 10.dpToPx(textView)
                                    }
                                }

                                textView.run {
                                    helper.cornerRadius = 3.dpToPxFloat(textView)
                                    helper.setStrokeColor(-1118482)
                                    helper.setStrokeWidth(1.dpToPx(textView))
                                }
                                spotLayout.addView(textView)
                            }
                        }
                    }
                }

                with(activity.binding.positionRequireContainer) {
                    if (response.isInternStatusTwo) {
                        rootLayout.isVisible = false
                    }
                    else {
                        val enText = response.endTime
                        val degText = response.reslan
                        // The requirements section shows when either reslan or endTime is
                        // non-blank. If only endTime is set, secondText receives null and still
                        // gets a drawable.
                        rootLayout.isVisible = !degText.isNullOrBlank() || !enText.isNullOrBlank()
                        if (rootLayout.isVisible) {
                            secondText.text = degText
                            // Picks the drawable by text. "不限…" or any text containing both 中 and
                            // 英 selects job_dr_degree_all. Text starting with 中 that is not the
                            // first case selects job_dr_degree_zh. Null or anything else falls to
                            // job_dr_degree_en.
                            val isNoLimit = degText != null && degText.startsWith("不限") ||
                                degText != null && degText.contains("中") && degText.contains("英")
                            val isZhu = degText != null && degText.startsWith("中") && !isNoLimit
                            val dr = when {
                                isNoLimit -> activity.getDrawable(R.drawable.job_dr_degree_all)
                                isZhu -> activity.getDrawable(R.drawable.job_dr_degree_zh)
                                else -> activity.getDrawable(R.drawable.job_dr_degree_en)
                            }
                            secondText.helper.setNormalLeftDrawable(dr)

                            // Only a null or empty endTime gets the fallback word. A
                            // whitespace-only endTime passes this check and is shown as it is,
                            // though it alone would not have made the section visible.
                            val tip = when {
                                enText.isNullOrEmpty() -> "暂无"
                                else -> enText
                            }
                            firstText.text = tip
                        }
                    }
                }

                with(activity.binding.workPlaceContainer) {
                    if (response.isInternStatusTwo) {
                        rootLayout.isVisible = false
                    }
                    else {
                        rootLayout.isVisible = true
                        workPlaceText.onClick(PositionInfoClickHandler(response, activity, 2))
                        val place = response.address
                        workPlaceText.text = place

                        // with coordinates the map replaces the address text
                        if (response.lat > 0.0 && response.lng > 0.0) {
                            // Both lat and lng must be strictly positive to take the map path. A
                            // zero or negative value on either side keeps the address text
                            // instead.
                            workPlaceText.isVisible = false

                            // Any map left by an earlier render is found by its fixed id, released
                            // from the activity lifecycle and removed before a new one is built.
                            // Re-rendering therefore keeps at most one map in contentFrame.
                            val existingMap = contentFrame.findViewById<PositionMapView>(2131363248)
                            if (existingMap != null) {
                                existingMap.releaseMap(activity.lifecycle)
                                contentFrame.removeView(existingMap)
                            }

                            val mapView = PositionMapView(activity, response.address, response.lat, response.lng)
                            // The same fixed id is given to the new map so the next render's
                            // findViewById can locate and release it.
                            mapView.id = 2131363248
                            mapView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            contentFrame.addView(mapView)
                            // The map's own lifecycle observer follows the activity lifecycle from
                            // here. The next render hands the same lifecycle to releaseMap before
                            // dropping the view.
                            activity.lifecycle.addObserver(mapView.lifecycleObserver)
                            // A tap on the map runs PositionDialogAction with op 0 for this
                            // response.
                            mapView.onClick { PositionDialogAction(activity, response, 0).invoke() }
                        }
                        else {
                            // Without coordinates the address text shows only when non-blank, and
                            // a map from an earlier render with coordinates is still released and
                            // removed.
                            workPlaceText.isVisible = !place.isNullOrBlank()
                            val existingMap = contentFrame.findViewById<PositionMapView>(2131363248)
                            if (existingMap != null) {
                                existingMap.releaseMap(activity.lifecycle)
                                contentFrame.removeView(existingMap)
                            }
                        }
                    }
                }

                with(activity.binding.competitiveAnalyzeContainer) {
                    if (response.isInternStatusTwo) {
                        rootLayout.isVisible = false
                    }
                    else {
                        // The analysis section shows only when competitivenessAnalysis is
                        // non-blank. A tap runs op 2, which asks the view model for the analysis
                        // opinion.
                        rootLayout.isVisible = !response.competitivenessAnalysis.isNullOrBlank()
                        rootLayout.onClick { PositionInfoCallback(activity, 2).invoke(it) }
                    }
                }

                // Only the exact string "1" counts as collected; any other value, null included,
                // shows the button as not collected.
                activity.collectButton.isActivated = (response.collected == "1")

                with(activity.binding.internInfoContainer) {
                    // For jobLabel.isJi an icon follows the title. A one-character "j" is appended
                    // and fully covered by CenterAlignImageSpan, so the icon takes that
                    // character's place. For example, a job "Android" gives pos 7 and a span over
                    // 7..8.
                    if (response.jobLabel.isJi) {
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(response.job)
                        val imageSpan =
                            CenterAlignImageSpan(activity, R.drawable.job_dr_intern_hot, this.dpToPx(3), this.dpToPx(3))
                        val pos = spannableString.length
                        spannableString.append("j")
                        spannableString.setSpan(
                            imageSpan,
                            pos,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        internTitle.text = SpannedString(spannableString)
                    }
                    else {
                        internTitle.text = response.job
                    }
                    salaryView.text = response.salaryDesc

                    val logoUrl = response.logo
                    // The logo is requested at the size in its layout params. Missing params give
                    // 0 for both, and those zeros are passed to buildOssUrl as they are.
                    val logoWidth = logoImage.layoutParams?.width ?: 0
                    val logoHeight = logoImage.layoutParams?.height ?: 0
                    val logoLoader = logoImage.context.imageLoader
                    val logoRequest = ImageRequest.Builder(logoImage.context)
                        .data(buildOssUrl(logoWidth, logoHeight, logoUrl))
                        .target(logoImage)
                        .build()
                    logoLoader.enqueue(logoRequest)

                    nameText.text = response.companyName
                    val infoText = buildSpannedInfo(40, null, response.industry, response.companyScale)
                    titleText.text = infoText

                    internAboutContainer.isVisible = response.isDelivered()
                    questionContainer.isVisible = response.isHr

                    // Join chips are rebuilt on each render. City, days per week, months, degree
                    // and chance each add a chip only when present; for example day 3 with month 0
                    // adds "3天/周" and no month chip. After these come one icon-and-label row per
                    // hopeYou entry.
                    joinLayout.removeAllViews()
                    if (response.city.isNotEmpty())
                        joinLayout.addView(PositionInfoActivity.createIconTextView(activity, R.drawable.job_svg_position, response.city))
                    if (response.day > 0)
                        joinLayout.addView(PositionInfoActivity.createIconTextView(activity, R.drawable.job_svg_day, "${response.day}天/周"))
                    if (response.month > 0)
                        joinLayout.addView(PositionInfoActivity.createIconTextView(activity, R.drawable.job_svg_month, "${response.month}个月"))
                    if (!response.degree.isNullOrEmpty())
                        joinLayout.addView(PositionInfoActivity.createIconTextView(activity, R.drawable.job_svg_degree, response.degree))
                    if (!response.chance.isNullOrEmpty())
                        joinLayout.addView(PositionInfoActivity.createIconTextView(activity, R.drawable.job_svg_overpower, response.chance))
                    response.hopeYou?.forEach { you ->
                        val logo = you.logo
                        val label = you.label

                        val layout = LinearLayout(activity)
                        layout.orientation = LinearLayout.HORIZONTAL
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        layout.gravity = Gravity.CENTER_VERTICAL
                        layout.layoutParams = lp

                        val iconView = ImageView(activity)
                        // The icon's 15dp params, with a 4dp end margin, are set before the
                        // request so their width and height are known when the OSS URL is built.
                        iconView.layoutParams = LinearLayout.LayoutParams(15.dpToPx(iconView), 15.dpToPx(iconView)).apply {
                            setMargins(0, 0, 4.dpToPx(iconView), 0)
                        }
                        val iconWidth = iconView.layoutParams?.width ?: 0
                        val iconHeight = iconView.layoutParams?.height ?: 0
                        val iconLoader = iconView.context.imageLoader
                        val iconRequest = ImageRequest.Builder(iconView.context)
                            .data(buildOssUrl(iconWidth, iconHeight, logo))
                            .target(iconView)
                            .placeholder(0)
                            .error(0)
                            .build()
                        iconLoader.enqueue(iconRequest)
                        layout.addView(iconView)

                        val tv = TextView(activity)
                        tv.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        tv.setTextColor(activity.getColor(R.color.all_text))
                        tv.textSize = 13f
                        tv.text = label
                        layout.addView(tv)

                        joinLayout.addView(layout)
                    }
                    // The join layout hides when none of the checks above and no hopeYou entry
                    // added a child.
                    joinLayout.isVisible = joinLayout.childCount != 0

                    val course = response.needShowCourse
                    // courseText is first tied to course alone, then narrowed at the next lines.
                    courseText.isVisible = course != null
                    // courseContainer shows for a course or for a remote or short-term position.
                    courseContainer.isVisible = course != null || response.isRemoteOrShortTerm
                    // The courseTag visibility read here is the one it has before this render
                    // updates it below. So on a re-render, a courseTag shown last time keeps the
                    // course text hidden.
                    courseText.isVisible = course != null && courseTag.visibility == View.GONE

                    if (courseText.isVisible && course != null) {
                        courseText.text = course.paperwork
                        // A missing mxaData becomes an empty string for both recommendation
                        // events. contentId is the uuid of the first contentId entry, or null when
                        // the list is missing or empty.
                        val mxaData = course.mxaData ?: ""
                        val contentId = course.mxaBean?.contentId?.getOrNull(0)?.uuid
                        courseText.onClick {
                            // The course link opens through the router; the click is recorded for recommendation.
                            Router.with(activity).url(course.connectUrl ?: "").forward()
                            DAHelper.addRecommendEvent(page.pageName, activity.daFrom, "click", "lesson_10000002", "", mxaData)
                        }
                        // The exposure event is logged on every render that shows the course text.
                        // The detail event needs a contentId.
                        DAHelper.addRecommendEvent(page.pageName, activity.daFrom, "exposure", "lesson_10000002", "", mxaData)
                        if (contentId != null) {
                            DAHelper.addEvent(
                                page.pageName,
                                "Po_details",
                                "sxs_1000286",
                                contentId,
                                extValue = course.connectUrl
                            )
                        }
                    }
                    courseTag.isVisible = response.isRemoteOrShortTerm
                    if (courseTag.isVisible) {
                        // One of four share prompts is drawn at random on every render; for
                        // example, a draw of 4 takes the else text. The event below records
                        // whichever text was chosen.
                        courseTag.text = when ((1..4).random()) {
                            1 -> "好友也在求职中？试试将此岗位分享给ta"
                            2 -> "超多线上实习火爆招人中，邀好友一起投递！"
                            3 -> "立即分享，和好友一起线上快乐打工！"
                            else -> "还有超多远程实习，邀好友一起投递！"
                        }
                        activity.daPage.addEvent("Po_details", "sxs_1000358", courseTag.text.toString())
                        // A tap on the prompt opens the same share dialog as op 7, without op 7's
                        // share event.
                        courseTag.onClick { activity.showShareDialog() }
                    }
                }

                activity.binding.internAboutContainer.run {
                    // The about section shows when either wikiInfo or qaInfo.data exists. Its
                    // title prefixes the job name.
                    root.visibility =
                        if (response.wikiInfo != null || response.qaInfo?.data != null) View.VISIBLE else View.GONE
                    if (root.visibility == View.VISIBLE) {
                        val title = "关于" + response.job
                        titleText.text = title

                        wikiContainer.run {
                            root.visibility =
                                if (response.wikiInfo != null) View.VISIBLE else View.GONE
                            // actionText and the background both go to WikiClickHandler for the
                            // same wikiInfo, with ops 0 and 1 respectively.
                            if (response.wikiInfo != null) {
                                val wikiInfo = response.wikiInfo!!

                                actionText.onClick(WikiClickHandler(activity, wikiInfo, 0))
                                subtitleText.text = wikiInfo.title
                                titleText.text = wikiInfo.description
                                background.onClick(WikiClickHandler(activity, wikiInfo, 1))

                                // Wiki exposure uses the same one-shot attach pattern as the Q&A
                                // section above, logging the wiki id with its title as ext value.
                                if (root.isAttachedToWindow) {
                                    activity.daPage.addEvent(
                                        "zwbk",
                                        "sxs_1000043",
                                        wikiInfo.id.toString(),
                                        extValue = wikiInfo.title
                                    )
                                } else {
                                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                        override fun onViewAttachedToWindow(v: View) {
                                            activity.daPage.addEvent(
                                                "zwbk",
                                                "sxs_1000043",
                                                wikiInfo.id.toString(),
                                                extValue = wikiInfo.title
                                            )
                                            root.removeOnAttachStateChangeListener(this)
                                        }

                                        override fun onViewDetachedFromWindow(v: View) {}
                                    })
                                }
                            }
                        }

                        questionContainer.run {
                            root.visibility =
                                if (response.qaInfo?.data != null) View.VISIBLE else View.GONE
                            // The topic event depends only on qaInfo existing. It is sent even
                            // when data is null and the container was just set GONE.
                            if (response.qaInfo != null) {
                                activity.daPage.addEvent(
                                    "QandA",
                                    "sxs_1000158",
                                    response.qaInfo!!.topicId.toString()
                                )

                                val questionInfo = response.qaInfo!!
                                // A tap on questionLayout goes to QaClickHandler for this topic;
                                // the title tap below reuses it.
                                questionLayout.onClick(QaClickHandler(questionInfo, activity))

                                val title = "# " + questionInfo.topicName
                                questionText.text = title

                                // Op 23 falls to the else branch, which casts the object passed in
                                // to JobViewQuestionContainerBinding and performs a click on its
                                // questionLayout. A title tap thus triggers the handler set just
                                // above.
                                questionText.onClick { PositionInfoCallback(this, 23).invoke(it) }

                                val qms = questionInfo.data
                                if (qms != null) {
                                    contentLayout.run {
                                        // Precondition: contentLayout holds at least one child,
                                        // because last() throws on an empty layout. That child is
                                        // kept across removeAllViews and re-added after the
                                        // questions.
                                        val more = children.last()
                                        // One QuestionView is built per answer. bindQuestion gets
                                        // whether the list has one entry and whether this is the
                                        // last. For example, three answers give (false,false)
                                        // twice and then (false,true), while one answer gives
                                        // (true,true).
                                        removeAllViews()
                                        qms.forEachIndexed { i, qm ->
                                            val view = QuestionView(activity).apply {
                                                bindQuestion(qm, qms.size == 1, i == qms.size - 1)
                                                onClick {
                                                    // An answer card opens the answer through the Q&A service.
                                                    ServiceManager.get(QuestionService::class)
                                                        ?.goAnswerDetail(activity, qm.answerId, questionInfo.topicId, "intern_info")
                                                    activity.daPage.addEvent(
                                                        "QandA", "sxs_1000159", questionInfo.topicId.toString(),
                                                        extValue = "回答卡片"
                                                    )
                                                }
                                            }
                                            addView(view)
                                        }
                                        // The kept child is re-added after the answers so it
                                        // always ends the list.
                                        addView(more)

                                        // The trailing child opens the topic through
                                        // QaClickHandler built with the activity first, a
                                        // different constructor order from the one used for
                                        // questionLayout.
                                        more.onClick(QaClickHandler(activity, questionInfo))
                                    }
                                }
                            }
                        }
                    }
                }

                activity.binding.safetyWarningContainer.run {
                    // LinkMovementMethod lets click spans inside the warning text receive taps.
                    // Without it, the bracketed notices built below would not react.
                    warningText.movementMethod = LinkMovementMethod.getInstance()

                    // Null tips leave the builder null and the warning text empty. Otherwise the
                    // text starts with a warning icon span on a space, then a 2dp SpaceSpan on
                    // another space, a colored label and the raw tips.
                    val builder = response.tips?.let {
                        val regex = Regex("\\[(.*?)]")
                        SpannableStringBuilder().apply {
                            val imageSpan = CenterAlignImageSpan(activity, R.drawable.job_dr_warning_icon)
                            var pos = length
                            append(" ")
                            setSpan(imageSpan, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            val space = SpaceSpan(2.dpToPx(activity))
                            pos = length
                            append(" ")
                            setSpan(space, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            color(-12434878) { append("途途安全提示：") }
                            append(it)
                            // bracketed parts become clickable report notices
                            var find = regex.find(this)
                            // Each pass finds the first bracketed part, for example "[abc]", and
                            // replaces it with "abc" carrying ReportNoticeColorSpan. Because the
                            // brackets are removed, the next search from the start finds the next
                            // pair. The lazy match makes "[a][b]" two notices rather than one.
                            while (find != null) {
                                val sp = SpannableStringBuilder()
                                val colorSpan = ReportNoticeColorSpan(activity)
                                val start = sp.length
                                sp.append(find.value.substring(1, find.value.length - 1))
                                sp.setSpan(colorSpan, start, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                replace(find.range.first, find.range.last + 1, sp)
                                find = regex.find(this)
                            }
                        }
                    }
                    warningText.text = builder

                    // The source line shows only for campus recruitment with a non-blank source.
                    srcText.isVisible = !response.source.isBlank() && response.isCampusRecruit

                    if (srcText.isVisible) srcText.text = "以上信息来源: " + response.source

                    riskWarningText.isVisible = !response.riskWarning.isNullOrEmpty()
                    riskWarningText.text = response.riskWarning
                }

                // The bottom bar's state is chosen in this order: offline (internStatus 1),
                // deleted, delivered, then reservable. Only the deleted case shows the internState
                // view, and only the delivered case can keep primaryButton for non-campus
                // positions.
                if (response.internStatus == 1) {
                    activity.binding.shapeTextView.text = "当前职位已下线"
                    activity.binding.shapeTextView.isEnabled = false

                    activity.binding.internState.root.isVisible = false
                    activity.binding.primaryButton.isVisible = false
                }
                else if (response.isInternStatusTwo) {
                    activity.binding.shapeTextView.text = "当前职位已删除，看看其他职位吧～"
                    activity.binding.shapeTextView.isEnabled = false

                    activity.binding.internState.root.isVisible = true
                    activity.binding.primaryButton.isVisible = false
                }
                else if (response.isDelivered()) {
                    activity.binding.shapeTextView.text = "已投递"
                    activity.binding.shapeTextView.isEnabled = false
                    activity.binding.internState.root.isVisible = false
                    activity.binding.primaryButton.isVisible = !response.isCampusRecruit
                }
                else if (response.canAppointment()) {
                    activity.binding.rootLayout.isVisible = false

                    // The reservation panel is filled only when appointmentInfo exists. The time
                    // text reads "<time> 开启投递".
                    response.appointmentInfo?.run {
                        activity.binding.scheduledDeliveryContainer.run {
                            root.isVisible = true
                            hintText.text = "$appointmentTime 开启投递"
                            // isAppointed selects the submit button's state; op 14 later resets it
                            // to the unselected "预约投递" state.
                            if (isAppointed()) {
                                submitButton.isSelected = true
                                submitButton.text = "已预约"
                            }
                            else {
                                submitButton.isSelected = false
                                submitButton.text = "预约投递"
                            }
                            submitButton.onClick(PositionInfoClickHandler(response, activity, 4))
                        }
                    }
                }
                // These two lines run after every status case. They make the reservation panel
                // follow canAppointment alone and keep rootLayout as its opposite. For example, an
                // offline position that canAppointment still shows the panel.
                activity.binding.scheduledDeliveryContainer.root.isVisible = response.canAppointment()
                activity.binding.rootLayout.isVisible = !activity.binding.scheduledDeliveryContainer.root.isVisible
            }
            1 -> {
                val it = p1 as View
                val activity = activity as PositionInfoActivity
                val response = activity.viewModel.position ?: return Unit
                // The clicked view flips its activated state at once, before the request. The
                // request itself is chosen by the stored collected flag, not by the view's new
                // state.
                it.isActivated = !it.isActivated

                if (response.collected == "1") {
                    activity.viewModel.cancelCollect()
                }
                else {
                    // The collect type depends on isOnCampus, and only adding a collection is
                    // logged.
                    val ct = if (response.isOnCampus) "xz_intern" else "intern"
                    activity.viewModel.addCollect(ct)
                    activity.daPage.addEvent("Po_details", "sxs_1000174", activity.internUuid, activity.daFrom)
                }
            }
            2 -> {
                val activity = activity as PositionInfoActivity
                // Requests the competitiveness opinion for the current position and logs the tap
                // with internUuid.
                activity.viewModel.getAnalyzeOpinion()
                activity.daPage.addEvent("", "sxs_1000638", activity.internUuid)
            }
            3 -> {
                // p1 pairs a DeliverOptionResponse with a CareerStatusResponse. A null pair or a
                // missing position ends the branch.
                val it = p1 as Pair<*, *>? ?: return Unit
                val option = it.first as DeliverOptionResponse
                val pageData = it.second as CareerStatusResponse
                val activity = activity as PositionInfoActivity
                val position = activity.viewModel.position ?: return Unit
                if (option.isCanDeliver) {
                    // A non-blank prefixUrl opens that web page with request code 123, so its
                    // result returns to the activity under that code. An empty one delivers
                    // directly in option.language().
                    val webUrl = option.prefixUrl
                    if (!webUrl.isBlank()) {
                        Router.with(activity)
                            .webPage(webUrl)
                            .requestCode(123)
                            .forward()
                    }
                    else {
                        activity.executeDeliver(position, option, pageData, option.language())
                    }
                }
                else {
                    activity.daPage.addEvent("", "sxs_1000427")
                    // When delivery is not allowed, the tip dialog shows option.tipText. Its
                    // primary button opens resume details for delivery in the same language.
                    TipsCommonDialog(activity).apply {
                        setTitleText("提示")
                        setMessage(option.tipText)
                        setCancelButton("取消")
                        setPrimaryButton("去完善") {
                            ServiceManager.get(AppService::class)?.startResumeDetailWithDelivery(activity, null, option.language())
                        }
                    }.show()
                }
            }
            4 -> {
                // p1 is a Triple: the first item is the DeliverResponse, the third marks a
                // reservation, and the second is not read.
                val it = p1 as Triple<*, *, *>? ?: return Unit
                val result = it.first as DeliverResponse
                val reservation = it.third as Boolean
                val activity = activity as PositionInfoActivity
                // The detail is reloaded before either dialog or toast. Both paths end by setting
                // RESULT_OK on the activity.
                activity.viewModel.loadPositionDetail()

                if (reservation) {
                    // The reservation dialog reads appointmentInfo from the position currently
                    // held. Without a relatedUrl it shows a single button; otherwise a close
                    // button and a button that routes to the URL.
                    val enterpriseUrl: String? = activity.viewModel.position?.appointmentInfo?.relatedUrl
                    val time = activity.viewModel.position?.appointmentInfo?.appointmentTime
                    val message = buildSpannedString {
                        append("系统将在")
                        color(-14737633) { append(time) }
                        append("后为你自动投递该职位")
                    }
                    activity.daPage.addEvent("Po_details", "sxs_1000546", activity.internUuid)

                    TipsCommonDialog(activity).apply {
                        setIcon(R.drawable.job_svg_deliver_ok, -1)
                        setTitleText("预约成功")
                        setMessage(message)
                        if (enterpriseUrl.isNullOrEmpty()) {
                            setSingleButton("我知道了")
                        }
                        else {
                            setCancelButton("关闭")
                            setPrimaryButton("查看活动") { Router.with(activity).url(enterpriseUrl).forward() }
                        }
                    }.show()
                }
                else {
                    // A normal delivery shows the server text, resets the deliver button and logs
                    // the title and tab index. A null tab index gives a null ext value.
                    activity.showToast(result.cont)

                    activity.resetDeliverButton()
                    // The recommender's picks for this position open once they arrive (case 12).
                    activity.viewModel.loadRecommendPosition()
                    activity.daPage.addEvent(
                        "",
                        "sxs_1000006",
                        activity.internUuid,
                        activity.daFrom,
                        extValue = activity.lazyTitle.value,
                        extValue1 = activity.lazyTabIndex.value?.toString()
                    )
                }

                activity.setResult(Activity.RESULT_OK)
            }
            5 -> {
                // p1 is a Pair whose first item is the optional message shown as a toast.
                val it = p1 as Pair<*, *>
                val message = it.first as String?
                val activity = activity as PositionInfoActivity
                // Marks the bottom bar as delivered without reloading, then logs under a fixed
                // page name rather than daPage.
                activity.binding.shapeTextView.text = "已投递"
                activity.binding.shapeTextView.isEnabled = false
                activity.showToast(message)

                activity.resetDeliverButton()

                DAHelper.addEvent(
                    "wcxz",
                    "Po_details",
                    "sxs_1000545",
                    activity.internUuid
                )
            }
            6 -> {
                val activity = activity as PositionInfoActivity
                // Opens the report screen for this position as an intern report and logs the tap.
                ReportActivity.start(activity, activity.internUuid, ReportType.INTERN)
                activity.daPage.addEvent("Po_details", "sxs_1000175", activity.internUuid, activity.daFrom)
            }
            7 -> {
                val activity = activity as PositionInfoActivity
                // Opens the share dialog, then logs the share with internUuid and daFrom.
                activity.showShareDialog()

                activity.daPage.addEvent("share", "sxs_1000088", activity.internUuid, activity.daFrom)
            }

            8 -> {
                val activity = activity as PositionInfoActivity
                // Chat needs both a position and a non-blank deliverUuid; otherwise nothing
                // happens and nothing is logged.
                val position = activity.viewModel.position ?: return Unit
                val deliverUuid = position.deliverUuid
                if (deliverUuid.isNullOrBlank()) return Unit

                val messageService = ServiceManager.get(MsgService::class)
                // The event is logged only when MsgService is available, together with the
                // navigation.
                messageService?.run {
                    this.navigateChat(activity, deliverUuid)
                    activity.daPage.addEvent("Po_details", "sxs_1000165", activity.internUuid, activity.daFrom)
                }
            }

            9 -> {
                val activity = activity as PositionInfoActivity
                // Without a loaded position the tap does nothing. With one, the recommendation
                // event needs a page id handle, while handleDeliverClick runs either way.
                activity.viewModel.position?.let {
                    // recommendation event of the deliver button
                    val handle = activity.lazyDaPageId.value
                    if (handle != null) {
                        DAHelper.addRecommendEvent(activity.daPage.pageName, activity.daFrom, "deliver", "list_1000004", activity.internUuid, handle)
                    }

                    activity.handleDeliverClick(it)
                }
            }

            10 -> {
                // p1 is the bitmap for the share image; a null bitmap ends the branch.
                val bitmap = p1 as Bitmap? ?: return Unit
                val activity = activity as PositionInfoActivity
                activity.viewModel.position?.let { position ->
                    val address = position.address
                    // A null or empty address makes this part empty, so the share text runs from
                    // the job straight to the closing phrase.
                    val coordinate = if (address != null && address.isNotEmpty()) "坐标$address, " else ""
                    val content = "【职途】${position.companyName}正在招聘${position.job}, ${coordinate}快来投递~"

                    val dialog =
                        CreateImageDialog(
                            activity,
                            position.url,
                            content,
                            bitmap,
                            activity.daPage.pageName,
                            activity.internUuid,
                            activity.daFrom,
                        )
                    dialog.show()
                }
            }

            11 -> {
                // p1 is the tapped similar position. Opens it in a new detail screen with its uuid
                // and eventData, then logs it twice, plus a recommendation event when daFrom is
                // non-blank.
                val it = p1 as InternResponse
                AppConfig.recordFunction("app_func_xszw")
                val activity = activity as PositionInfoActivity
                PositionInfoActivity.startWithDefaults(activity, 32, it.uuid, it.eventData)
                activity.daPage.addEvent("Po_details", "sxs_1000177", activity.internUuid, activity.daFrom)
                if (!activity.daFrom.isBlank()) {
                    // recommendation event of the similar positions list
                    DAHelper.addRecommendEvent(activity.daFrom, "", "click", "list_1000002", it.uuid, it.eventData)
                }
                activity.daPage.addEvent(
                    "click",
                    "sxs_1000075",
                    it.uuid,
                    extValue = "xxtd"
                )
            }

            12 -> {
                // A null model or one with empty data opens nothing.
                val it = p1 as RecommendModel? ?: return Unit
                if (it.data.isNotEmpty()) {
                    val activity = activity as PositionInfoActivity
                    // The resume id comes from careerStatusData for campus recruitment and from
                    // shownAdData otherwise. A null position counts as not campus.
                    val resumeId = if (activity.viewModel.position?.isCampusRecruit == true) {
                        activity.viewModel.careerStatusData.value?.second
                    } else {
                        activity.viewModel.shownAdData.value?.second
                    }

                    val intent = Intent(activity, RecommendInternActivity::class.java)
                    intent.putExtra("intern_uuid", activity.internUuid)
                    intent.putExtra("resume_id", resumeId)
                    intent.putExtra("key_model", it)
                    activity.startActivity(intent)
                    // The new screen slides in from the right, and the current one gets no exit
                    // animation.
                    activity.overridePendingTransition(R.anim.base_trans_from_right, 0)
                }
            }

            13 -> {
                val activity = activity as PositionInfoActivity
                val position = activity.viewModel.position ?: return Unit
                // A company whose status is "destroy" only shows a toast and logs nothing.
                // Otherwise the event is logged whether or not a companyUuid was found.
                if (position.companyStatus == "destroy") {
                    activity.showToast("已注销")
                }
                else {
                    val companyUuid = position.companyUuid
                    if (companyUuid.isNullOrBlank()) {
                        activity.showToast("没有该公司信息")
                    }
                    else {
                        CompanyDetailV2Activity.start(activity, companyUuid, null, null, null)
                    }

                    activity.daPage.addEvent("Po_details", "sxs_1000168", activity.internUuid, activity.daFrom)
                }
            }

            14 -> {
                val activity = activity as PositionInfoActivity
                // Returns the reservation button to its unselected "预约投递" state set by op 0.
                activity.binding.scheduledDeliveryContainer.submitButton.apply {
                    isSelected = false
                    text = "预约投递"
                }
            }

            15 -> {
                val activity = activity as PositionInfoActivity
                // Logs the Q&A entry, then routes to the qa host's intern_question path with
                // internUuid as key_intern_uuid.
                activity.daPage.addEvent("QandA", "sxs_1000257", activity.internUuid)
                Router.with()
                    .host("qa")
                    .path("intern_question")
                    .putString("key_intern_uuid", activity.internUuid)
                    .forward()
            }

            16 -> {
                // p1 is the never-show choice. It is written to the same preference key that op 0
                // checks before the resume task.
                val never = p1 as Boolean
                val activity = activity as PositionInfoActivity
                SPUtils.Task.taskPrefs.edit().putBoolean("never_show_position_task", never).apply()
                activity.daPage.addEvent("Task", "task_1000018")
            }

            17 -> {
                // A null throwable changes nothing; otherwise its message, possibly null, is
                // passed to the error state.
                val it = p1 as Throwable?
                if (it != null) {
                    (activity as PositionInfoActivity).binding.stateFrameLayout.showErrorState(it.message)
                }
            }

            18 -> {
                // Sets collectButton from the Boolean with a matching toast, overriding the
                // optimistic flip done by op 1.
                val collect = p1 as Boolean? ?: return Unit
                val activity = activity as PositionInfoActivity
                if (collect) {
                    activity.showToast("已收藏")
                    activity.collectButton.isActivated = true
                }
                else {
                    activity.showToast("取消收藏")
                    activity.collectButton.isActivated = false
                }
            }

            19 -> {
                // A null TaskResponse ends the branch. An online, complete resume or an offline
                // one shows no dialog.
                val response = p1 as TaskResponse? ?: return Unit
                val activity = activity as PositionInfoActivity

                // the task dialog is shown only while the online resume is incomplete
                if (response.resume.online && !response.resume.complete) {
                    activity.daPage.addEvent("Task", "task_1000015")

                    try {
                        // The dialog gets PositionInfoAction ops 10 and 11 for its actions and
                        // this class's op 16 for the never-show choice.
                        PositionTaskDialog(
                            activity,
                            PositionInfoAction(activity, 10),
                            PositionInfoAction(activity, 11),
                            PositionInfoCallback(activity, 16)
                        ).show()
                    } catch (e: Exception) {
                        // failing to show the dialog is ignored
                    }
                }
            }
            20 -> {
                // A null ad hides the ad container and returns; otherwise the image is loaded at
                // its layout-param size.
                val ad = p1 as AdBean?
                val activity = activity as PositionInfoActivity
                val binding = activity.binding.positionAdContainer
                val container = binding.rootLayout
                if (ad == null) {
                    container.isVisible = false
                    return Unit
                }
                val imageView = binding.adImage
                container.isVisible = true
                val width = imageView.layoutParams?.width ?: 0
                val height = imageView.layoutParams?.height ?: 0
                val loader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(buildOssUrl(width, height, ad.img))
                    .target(imageView)
                    .build()
                loader.enqueue(request)

                // An image tap jumps through AppService with the ad's type and link and logs its
                // campaignUuid. iconImage gets PositionAdClickListener with op 0.
                imageView.onClick {
                    ServiceManager.get(AppService::class)?.adJump(activity, ad.type, ad.link)
                    activity.daPage.addEvent("ads", "ads_1000038", ad.campaignUuid)
                }

                binding.iconImage.setOnClickListener(PositionAdClickListener(0, binding, ad))
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<InternResponse>?
                val activity = activity as PositionInfoActivity
                val viewBinding = activity.binding.positionSimilarContainer
                val container = viewBinding.rootLayout
                if (list.isNullOrEmpty()) {
                    container.isVisible = false
                    return Unit
                }

                container.isVisible = true

                activity.lazyIdentity.value.run {
                    setItems(list)
                    itemClickListener = PositionInfoCallback(activity, 11)
                }

                val similarList = viewBinding.recyclerView
                // The same lazily created adapter that op 0 refreshes is attached here, so both
                // orders of arrival end with a filled list.
                similarList.adapter = activity.lazyIdentity.value

                activity.daPage.addEvent("Po_details", "sxs_1000176", activity.internUuid, activity.daFrom)
            }
            22 -> {
                // A null response ends the branch. Education, base and main-experience parts must
                // all be complete to reach the analysis.
                val res = p1 as DeliverOptionResponse? ?: return Unit
                val activity = activity as PositionInfoActivity
                if (res.eduZhComplete && res.baseComplete && res.mainExperienceComplete) {
                    // Counts resumes whose stype is "online"; exactly one or none goes on to the
                    // analysis page.
                    val onlineCount = res.resume.count { it.stype == "online" }
                    // more than one online resume has to be handled first
                    if (onlineCount > 1) {
                        val dialog = AnalyzeTipsDialog(activity).apply {
                            binding.messageText.text = "简历模块升级，请处理多余在线简历后查看竞争力分析"
                            AnalyzeTipsDialog.bindCancelButton(this)
                            setPrimaryButton("去处理", ResumeOnlineClickListener(activity))
                        }
                        dialog.show()
                    }
                    else {
                        // Opens the analysis URL as a web page with a fixed title. A null URL is
                        // passed as an empty string, and a missing position opens nothing.
                        activity.viewModel.position?.run {
                            Router.with(activity)
                                .webPage(this.competitivenessAnalysis ?: "", "竞争力分析")
                                .forward()
                        }
                    }
                }
                else {
                    val titleText = "你的简历还未完善，完善后可查看竞争力分析"
                    val dialog = AnalyzeTipsDialog(activity).apply {
                        binding.messageText.text = titleText
                        AnalyzeTipsDialog.bindCancelButton(this)
                        // The completion dialog's primary button goes to PositionAdClickListener
                        // with op 1 and this response.
                        setPrimaryButton("去完善", PositionAdClickListener(1, activity, res))
                    }
                    dialog.show()
                }
            }
            else -> {
                // Reached by op 23 and any other unlisted op. The object passed in must be a
                // JobViewQuestionContainerBinding, and its questionLayout click handler runs as if
                // tapped.
                val binding = activity as JobViewQuestionContainerBinding
                binding.questionLayout.performClick()
            }
        }
        // Every branch that completes ends here or at an earlier return, so invoke always yields
        // Unit.
        return Unit
    }
}
