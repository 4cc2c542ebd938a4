/*
 * Renders a resume detail response as a read-only scrolling preview. The constructor inflates one
 * content layout into this scroll view. setLanguage sets the section titles, and the bindResume
 * extension fills the header, the job intention block and seven titled sections from the response,
 * hiding each section whose data is empty. Images load through Coil's singleton loader, and
 * interests are laid out by a nested RecyclerView with a flexbox layout manager and
 * InterestRvAdapter. The shared isChinese flag picks Chinese or English fixed labels, but section
 * titles change only through setLanguage.
 */
package com.quavoro.resume.ui.preview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.widget.DampScrollView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.resume.R
import com.quavoro.resume.ResumeLanguage
import com.quavoro.resume.databinding.ResumeViewPreviewContentBinding
import com.quavoro.resume.databinding.ResumeViewPreviewJobIntentionBinding
import com.quavoro.resume.databinding.ResumeViewPreviewTypeEducationBinding
import com.quavoro.resume.databinding.ResumeViewPreviewTypeProjectBinding
import com.quavoro.resume.model.CareerObjectiveResponse
import com.quavoro.resume.model.DateSortComparator
import com.quavoro.resume.model.ExperienceDateSort
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.roundview.RoundImageView

/**
 * Scroll view whose single child is the inflated preview content. Both setLanguage and bindResume
 * read and write the private binding and the isChinese flag.
 */
@SuppressLint("SetTextI18n")
class PreviewResumeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DampScrollView(context, attrs, 0) {

    /**
     * Assigned once in init and never replaced. Every section container that bindResume fills is
     * reached through this binding.
     */
    private val contentBinding: ResumeViewPreviewContentBinding

    init {
        // Turns off the platform overscroll effect for this view; any damping comes from
        // DampScrollView.
        overScrollMode = OVER_SCROLL_NEVER
        // Passing true for attachToParent makes the inflated content the child of this scroll
        // view, so no separate addView call is needed.
        contentBinding = ResumeViewPreviewContentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Defaults to Chinese until setLanguage or bindResume runs. It chooses the placeholder name,
     * the experience suffixes and the skill value format.
     */
    private var isChinese = true

    /**
     * Any value other than exactly "chinese" selects English. Call this to get matching section
     * titles, because bindResume updates only the flag and never the titles.
     */
    fun setLanguage(@ResumeLanguage language: String) {
        isChinese = language == "chinese"
        if (isChinese) {
            contentBinding.titleGroupTwo.title = "教育经历"
            contentBinding.titleGroupSix.title = "主要经历"
            contentBinding.titleGroupOne.title = "获奖经历"
            contentBinding.titleGroupSeven.title = "技能/语言"
            contentBinding.titleGroupThree.title = "作品展示"
            contentBinding.titleGroupFour.title = "兴趣特长"
            contentBinding.titleGroupFive.title = "个人总结"
        } else {
            contentBinding.titleGroupTwo.title = "Education"
            contentBinding.titleGroupSix.title = "Major Experience"
            contentBinding.titleGroupOne.title = "Award"
            contentBinding.titleGroupSeven.title = "Skill/Language"
            contentBinding.titleGroupThree.title = "Production"
            contentBinding.titleGroupFour.title = "Interest"
            contentBinding.titleGroupFive.title = "Personal Description"
        }
    }

    companion object {
        // Looks up a required child view, failing the same way generated view bindings do
        private fun <T : View> View.findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * Declared inside the companion, so it can reach the private binding and flag, and callers
         * must import it from the companion. Children are appended to each section container and
         * nothing is removed first.
         */
        fun PreviewResumeScrollView.bindResume(
            data: ResumeDetailResponse2,
            @ResumeLanguage language: String
        ) {
            // Overwrites whatever setLanguage stored, so the labels below follow this argument.
            isChinese = language == "chinese"

            // 基本信息
            data.info.base.getOrNull(0)?.let { baseInfo ->
                contentBinding.avatarImage.apply {
                    // Falls back to 0 when no layout params are set. MATCH_PARENT or WRAP_CONTENT
                    // reach buildOssUrl as their negative platform constants.
                    val width = (layoutParams?.width) ?: 0
                    val height = (layoutParams?.height) ?: 0
                    SingletonImageLoader.get(context).enqueue(
                        ImageRequest.Builder(context).data(buildOssUrl(width, height, baseInfo.headUrl)
                        ).target(this).build()
                    )
                }
                // A blank nickname is replaced by a localized placeholder, so the name line is
                // never empty.
                val nickName = baseInfo.nickname.ifBlank {
                    if (isChinese) "姓名" else "Name"
                }
                contentBinding.textTwo.text = nickName
                contentBinding.textOne.text = baseInfo.getAgeCity(isChinese)

                // The phone is shown only when it has more than 7 characters and the age/city line
                // is not empty. Characters 3 through 6 are then masked, so "12345678901" becomes
                // "123****8901". In every other case the view is hidden.
                contentBinding.textThree.apply {
                    text = baseInfo.phone
                    if (baseInfo.phone.length > 7 && !baseInfo.isAgeCityEmpty()) {
                        isVisible = true
                        val startIndex = 3
                        val endIndex = 7
                        val blocks = baseInfo.phone.replaceRange(startIndex, endIndex, "****")
                        text = blocks
                    } else {
                        isVisible = false
                        text = baseInfo.phone
                    }
                }
            }

            // 求职意向
            val jobIntentionView = contentBinding.jobIntentionView
            val intention: CareerObjectiveResponse? = data.intention
            // A missing intention hides the whole job intention block. The fields inside it are
            // only written when an intention exists.
            if (intention == null) {
                jobIntentionView.isVisible = false
            } else {
                jobIntentionView.isVisible = true
                val intentionBinding: ResumeViewPreviewJobIntentionBinding = jobIntentionView.binding
                intentionBinding.textOne.text = if (isChinese) "求职意向" else "Job Intention"

                // Null job or city lists become empty strings. The separator is added only when
                // both sides are present: jobs ["A","B"] with cities ["C"] give "A，B · C", while
                // cities alone give just "C".
                val positionText = intention.jobs?.joinToString("，") ?: ""
                val cityText = intention.cities?.joinToString("，") ?: ""
                intentionBinding.textTwo.text =
                    (if (positionText.isNotEmpty() && cityText.isNotEmpty()) "$positionText · " else positionText) + cityText

                val industries = intention.industries
                intentionBinding.textThree.apply {
                    text = "期望行业：" + industries?.joinToString("，")
                    // Visibility follows the list, so the text is shown only when at least one
                    // industry exists.
                    isVisible = !industries.isNullOrEmpty()
                }

                val duration = intention.internshipTime
                // The duration and weekly attendance are joined with a space. A duration of "3个月"
                // with dayperweek 4 gives "实习时长：3个月 每周出勤：4天/周". A null or zero day count is
                // skipped, and the view hides when both parts are missing.
                var timeInfo = if (!duration.isNullOrEmpty()) "实习时长：$duration" else ""
                val workDays = intention.dayperweek
                if (workDays != null && workDays != 0) {
                    if (timeInfo.isNotEmpty()) {
                        timeInfo += " "
                    }
                    timeInfo += "每周出勤：${workDays}天/周"
                }
                intentionBinding.textFour.apply {
                    text = timeInfo
                    isVisible = timeInfo.isNotEmpty()
                }

                val label = intention.reportTime
                intentionBinding.tagOne.apply {
                    text = label
                    isVisible = !label.isNullOrEmpty()
                }

                // Maps the nature code to a recruitment label. Any unknown or null code gives an
                // empty string, which hides tagTwo below.
                val recruitType = when (intention.nature) {
                    "sx" -> "实习"
                    "xz" -> "校招"
                    "sx_xz" -> "实习+校招"
                    else -> ""
                }
                intentionBinding.tagTwo.apply {
                    text = recruitType
                    isVisible = text.isNotEmpty()
                }
            }

            // 教育经历
            contentBinding.titleGroupTwo.apply {
                // One education item view is inflated per entry and attached to the title group
                // container.
                isVisible = data.info.education.isNotEmpty()
                data.info.education.forEach {
                    ResumeViewPreviewTypeEducationBinding.inflate(
                        LayoutInflater.from(this@bindResume.context),
                        this
                    ).apply {
                        descText.text = it.school
                        // The date is hidden only when the first two entries are both blank.
                        // Otherwise all entries are joined with "-", for example
                        // ["2019.09","2023.06"] gives "2019.09-2023.06". A list with fewer than
                        // two entries is always shown.
                        if (it.date.size >= 2 && it.date[0].isBlank() && it.date[1].isBlank()) {
                            dateText.isVisible = false
                        } else {
                            dateText.text = it.date.joinToString("-")
                        }
                        // The title hides only when both degree and major are blank. If just one
                        // is blank, the "·" still appears, as in "本科·".
                        if (it.major.isBlank() && it.degree.isBlank()) {
                            titleText.isVisible = false
                        } else {
                            titleText.text = "${it.degree}·${it.major}"
                        }

                    }.root.apply {
                        addChildView(this)
                    }
                }
            }

            // 主要经历
            contentBinding.titleGroupSix.apply {
                isVisible =
                    !(data.info.prac.isEmpty() && data.info.experience.isEmpty() && data.info.academic.isEmpty())

                // Practice, work and academic entries are merged into one list, so the three kinds
                // appear interleaved in the order DateSortComparator gives rather than grouped by
                // kind.
                val temporaryList = arrayListOf<ExperienceDateSort>()
                temporaryList.addAll(data.info.prac)
                temporaryList.addAll(data.info.experience)
                temporaryList.addAll(data.info.academic)

                temporaryList.sortWith(DateSortComparator())

                temporaryList.forEach {
                    when (it) {
                        is ResumeDetailResponse2.Info.Prac -> {
                            ResumeViewPreviewTypeProjectBinding.inflate(
                                LayoutInflater.from(this@bindResume.context),
                                this
                            ).apply {
                                descText.text = it.project
                                dateText.text = it.date.joinToString("-")

                                // The builder is copied into an immutable SpannedString. The
                                // separator is added only when a job is present, and the kind
                                // label always ends the text.
                                val spb = SpannedString(SpannableStringBuilder().apply {
                                    append(it.job)
                                    if (it.job.isNotEmpty()) {
                                        append(" · ")
                                    }
                                    append(if (isChinese) "校园" else "Campus")
                                })
                                titleText.text = spb
                                // Practice and academic items hide the whole title line when the
                                // job is empty, even though the text already holds the kind label.
                                titleText.isVisible = it.job.isNotEmpty()
                            }.root.apply {
                                addChildView(this)
                            }
                        }

                        is ResumeDetailResponse2.Info.Experience -> {
                            ResumeViewPreviewTypeProjectBinding.inflate(
                                LayoutInflater.from(this@bindResume.context),
                                this
                            ).apply {
                                descText.text = it.company
                                dateText.text = it.date.joinToString("-")
                                // Unlike the other two kinds, the work title is never hidden. An
                                // empty post shows only the kind label, such as "Work".
                                titleText.text = SpannedString(SpannableStringBuilder().apply {
                                    append(it.post)
                                    if (it.post.isNotEmpty()) {
                                        append(" · ")
                                    }
                                    append(if (isChinese) "实习" else "Work")
                                })
                            }.root.apply {
                                addChildView(this)
                            }
                        }

                        is ResumeDetailResponse2.Info.Academic -> {
                            ResumeViewPreviewTypeProjectBinding.inflate(
                                LayoutInflater.from(this@bindResume.context),
                                this
                            ).apply {
                                descText.text = it.project
                                dateText.text = it.date.joinToString("-")

                                val spb = SpannedString(SpannableStringBuilder().apply {
                                    append(it.job)
                                    if (it.job.isNotEmpty()) {
                                        append(" · ")
                                    }
                                    append(if (isChinese) "学术" else "Academic")
                                })
                                titleText.text = spb
                                titleText.isVisible = it.job.isNotEmpty()
                            }.root.apply {
                                addChildView(this)
                            }
                        }
                    }
                }
            }

            // 获奖经历
            contentBinding.titleGroupOne.apply {
                // Each honor row is inflated unattached and then added through addChildView. The
                // name and date views are looked up by id, and a missing view throws with its
                // resource name.
                isVisible = data.info.honor.isNotEmpty()
                data.info.honor.forEach {
                    val itemView = LayoutInflater.from(this@bindResume.context)
                        .inflate(2131559323, this, false)
                    val valueText = itemView.findRequiredView<TextView>(2131364767)
                    val nameText = itemView.findRequiredView<TextView>(2131364911)
                    // The row root must be a LinearLayout, or this cast throws ClassCastException.
                    val root = itemView as LinearLayout
                    nameText.text = it.name
                    valueText.text = it.date
                    addChildView(root)
                }
            }

            // 技能/语言
            contentBinding.titleGroupSeven.apply {
                isVisible = data.info.skill.isNotEmpty()

                data.info.skill.forEach {
                    val itemView = LayoutInflater.from(this@bindResume.context)
                        .inflate(2131559311, this, false)
                    val valueText = itemView.findRequiredView<TextView>(2131364767)
                    val nameText = itemView.findRequiredView<TextView>(2131364911)
                    val root = itemView as LinearLayout
                    nameText.text = it.name
                    // The value text comes from the skill's own formatting, chosen by the current
                    // language flag.
                    valueText.text = it.formatValue(isChinese)
                    addChildView(root)
                }
            }

            // 作品展示
            contentBinding.titleGroupThree.apply {
                isVisible = data.info.production.isNotEmpty()
                data.info.production.forEach { production ->
                    val itemView = LayoutInflater.from(this@bindResume.context)
                        .inflate(2131559320, this, false)
                    // The thumbnail, description and name views are required children of each
                    // inflated production card.
                    val imageView = itemView.findRequiredView<RoundImageView>(2131363074)
                    val descText = itemView.findRequiredView<TextView>(2131364582)
                    val nameText = itemView.findRequiredView<TextView>(2131364678)
                    val container = itemView as ConstraintLayout
                    nameText.text = production.name
                    descText.text = production.desc

                    // Only the first attachment is used. With no attachments the url is null and
                    // is still passed to buildOssUrl.
                    val imageUrl =
                        production.attachment?.getOrNull(0)?.url

                    imageView.apply {
                        val width = (layoutParams?.width) ?: 0
                        val height = (layoutParams?.height) ?: 0
                        SingletonImageLoader.get(context).enqueue(
                            ImageRequest.Builder(context).data(buildOssUrl(width, height, imageUrl)
                            ).target(this) .apply {
                                // The placeholder and error drawables are set only when the cover
                                // drawable resolves; otherwise the request has neither.
                                this@bindResume.getDrawable(R.drawable.resume_share_cover_src)?.let {
                                    placeholder(it)
                                    error(it)
                                }
                            }.build()
                        )
                    }
                    addChildView(container)
                }
            }

            // 兴趣特长
            contentBinding.titleGroupFour.apply {
                // The RecyclerView is created only for a non-empty interest list. If the list is
                // empty, nothing is added.
                if (data.info.interest.isEmpty()) {
                    isVisible = false
                } else {
                    isVisible = true
                    val recyclerView = RecyclerView(this@bindResume.context).apply {
                        // Nested scrolling is off so the list moves with the outer scroll view
                        // instead of handling its own scroll.
                        isNestedScrollingEnabled = false
                        val flexboxLayoutManager = FlexboxLayoutManager(context)
                        layoutManager = flexboxLayoutManager

                        val dividerItemDecoration =
                            FlexboxItemDecoration(context).apply {
                                // A fully transparent 8dp ShapeDrawable acts as an invisible
                                // spacer rather than a visible divider.
                                setDrawable(ShapeDrawable().apply {
                                    alpha = 0
                                    intrinsicWidth = dpToPx(8)
                                    intrinsicHeight = dpToPx(8)
                                })
                                // Only vertical dividers are set, so items within a row are spaced
                                // and rows are not.
                                setOrientation(FlexboxItemDecoration.VERTICAL)
                            }
                        addItemDecoration(dividerItemDecoration)

                        adapter = InterestRvAdapter(data.info.interest)
                    }
                    addChildView(recyclerView)
                }
            }

            // 个人总结
            contentBinding.titleGroupFive.apply {
                // The summary TextView is added even when the description is empty; only the
                // group's visibility hides it.
                isVisible = data.info.description.isNotEmpty()
                addChildView(
                    TextView(this@bindResume.context).apply {
                        val lp = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams = lp
                        text = data.info.description
                        // Adds 4dp of extra spacing between lines and keeps the default line
                        // height multiplier of 1.
                        setLineSpacing(dpToPxFloat(4), 1f)
                        // The colour is an opaque ARGB literal, and toInt is needed because the
                        // literal is a Long.
                        setTextColor(0xFF3F424F.toInt())
                        textSize = 15f
                    }
                )
            }
        }
    }

    /**
     * Shows each interest string in a row inflated from the interest item layout. The list is
     * fixed when the adapter is built and is never changed afterwards.
     */
    class InterestRvAdapter(val items: List<String>) :
        RecyclerView.Adapter<InterestRvAdapter.TextViewHolder>() {
        class TextViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TextViewHolder {
            /**
             * Each row is inflated unattached so the flexbox layout manager can add it and give it
             * layout params.
             */
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.resume_adapter_interest_item, parent, false)
            return TextViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: TextViewHolder,
            position: Int
        ) {
            // The text view is looked up again on every bind, because the holder keeps no
            // reference to it.
            holder.itemView.findViewById<TextView>(R.id.textView).text = items[position]
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

}
