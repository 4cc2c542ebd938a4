/*
 * Renders a resume response into a scrollable preview. bindData fills the header from the first
 * base entry, then passes each section list to its own render method. Each render method either
 * hides its section card when the list is empty, or inflates one row per entry and hands it to
 * that card's addContent. setLanguage sets only the section titles, while the language passed to
 * bindData picks the inline labels. Two nested adapters supply interest tags and gallery pictures,
 * and the picture holder sizes each cell to a third of the usable screen width. No render method
 * removes rows it added earlier.
 */
package com.quavoro.activity.resume.preview.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.Coil
import coil.request.ImageRequest
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ViewResumePreviewContentBinding
import com.quavoro.activity.databinding.ViewResumePreviewGalleryTypeBinding
import com.quavoro.activity.databinding.ViewResumePreviewTypeAwardsBinding
import com.quavoro.activity.databinding.ViewResumePreviewTypeEducationBinding
import com.quavoro.activity.databinding.ViewResumePreviewTypeInternBinding
import com.quavoro.activity.databinding.ViewResumePreviewTypeProjectBinding
import com.quavoro.activity.job.buildTagText
import com.quavoro.baselibrary.extension.loadDefaultAvatar
import com.quavoro.baselibrary.extension.loadFemaleAvatar
import com.quavoro.baselibrary.extension.loadMaleAvatar
import com.quavoro.baselibrary.widget.DampScrollView
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ContextUtils
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.model.http.response.ResumeDetailResponse2.Info

/**
 * A DampScrollView whose content hierarchy comes from ViewResumePreviewContentBinding; every
 * section card is reached through that binding.
 */
@SuppressLint("SetTextI18n")
class PreviewResumeScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DampScrollView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the content becomes a child of this scroll view
     * during construction, before bindData or setLanguage can run.
     */
    private val binding =
        ViewResumePreviewContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the first base entry fills the header; if the base list is empty, the header keeps its
     * inflated state and baseOp is never called. After that, every section is rendered whatever
     * happened with the header, and each section decides its own visibility from its list.
     */
    fun bindData(
        data: ResumeDetailResponse2, language: String, baseOp: ((Info.Base) -> Unit)? = null
    ) {


        data.info.base.getOrNull(0)?.let { base ->
            binding.tvName.text = base.nickname.ifBlank {
                // A blank nickname, including one made only of spaces, falls back to a placeholder
                // in the requested language.
                if (language == "chinese") "姓名" else "Name"
            }
            // A sex of 1 or 2 picks a gendered avatar loader and label. Any other value loads the
            // default avatar and yields an empty label, which the tag filter below then drops.
            val gender = when (base.sex) {
                1 -> {
                    binding.ivAvatar.loadMaleAvatar(base.headUrl)
                    if (isChinese(language)) "男" else "Male"
                }

                2 -> {
                    binding.ivAvatar.loadFemaleAvatar(base.headUrl)
                    if (isChinese(language)) "女" else "Female"
                }

                else -> {
                    binding.ivAvatar.loadDefaultAvatar(base.headUrl)
                    ""
                }
            }
            // Empty entries are filtered out before the tags are built, so a missing city or
            // gender leaves no gap. The age tag always survives the filter because the suffix
            // keeps it non-empty. The dp sizes are rounded to pixels: at density 3, 11dp gives
            // 33.5, which truncates to 33px.
            binding.tvInfo.text = buildTagText(
                listOf(
                    base.city, gender, "${base.age}岁"
                ).filter { it.isNotEmpty() }, color = 0xffD8D8D8.toInt(),
                dividerHeight = (11 * appContext().resources.displayMetrics.density + 0.5f).toInt(),
                dividerPadding = (5 * appContext().resources.displayMetrics.density + 0.5f).toInt()
            )
            binding.tvPhone.text = base.phone
            binding.tvEmail.text = base.email
            // Invoked last, so the callback sees a header that is already populated.
            baseOp?.invoke(base)
        }
        renderEducation(language, data.info.education)
        renderProjectExperiences(data.info.prac)
        renderInternExperiences(data.info.experience)
        renderAcademicExperiences(data.info.academic)
        renderAwards(data.info.honor)
        renderSkills(data.info.skill)
        renderGallery(language, data.info.production)
        renderInterests(data.info.interest)
        renderPersonalSummary(data.info.description)
    }


    /**
     * Only the exact value "chinese" selects Chinese titles; every other value, including an empty
     * one, gets the English set. This does not touch labels inside rows, which come from the
     * language given to bindData.
     */
    fun setLanguage(language: String) {
        if (language == "chinese") {
            binding.itemEducation.setTitle("教育经历")
            binding.itemProjectExperience.setTitle("社团和组织经历")
            binding.itemInternExperience.setTitle("实习经历")
            binding.itemAcademicExperience.setTitle("学术经历")
            binding.itemAwards.setTitle("获奖经历")
            binding.itemSkillsLanguage.setTitle("技能/语言")
            binding.itemGallery.setTitle("作品展示")
            binding.itemHobby.setTitle("兴趣特长")
            binding.itemPersonalSummary.setTitle("个人总结")
        } else {
            binding.itemEducation.setTitle("Education")
            binding.itemProjectExperience.setTitle("Community Manager")
            binding.itemInternExperience.setTitle("Work Experience")
            binding.itemAcademicExperience.setTitle("Academic")
            binding.itemAwards.setTitle("Award")
            binding.itemSkillsLanguage.setTitle("Skill/Language")
            binding.itemGallery.setTitle("Production")
            binding.itemHobby.setTitle("Interest")
            binding.itemPersonalSummary.setTitle("Personal Description")
        }
    }

    /**
     * Company is always shown, while post, industry and description are hidden when empty. Dates
     * are joined with a hyphen, so ["2020.09", "2021.06"] becomes "2020.09-2021.06". An empty date
     * list leaves the date view visible with empty text.
     */
    private fun renderInternExperiences(list: List<Info.Experience>) {
        if (list.isEmpty()) {
            binding.itemInternExperience.isVisible = false
        } else {
            binding.itemInternExperience.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeInternBinding.inflate(
                    LayoutInflater.from(context), binding.itemInternExperience, false
                )
                itemView.tvName.text = it.company
                itemView.tvData.text = it.date.joinToString("-")
                itemView.tvSubName.text = it.post
                itemView.tvType.text = it.industry
                itemView.tvContent.text = it.desc
                if (it.post.isEmpty()) {
                    itemView.tvSubName.isVisible = false
                }
                if (it.industry.isEmpty()) {
                    itemView.tvType.isVisible = false
                }
                if (it.desc.isEmpty()) {
                    itemView.tvContent.isVisible = false
                }
                binding.itemInternExperience.addContent(itemView.root)
            }
        }
    }

    /**
     * Academic entries reuse the project row layout, mapping project, job and description into the
     * same slots as renderProjectExperiences.
     */
    private fun renderAcademicExperiences(list: List<Info.Academic>) {
        if (list.isEmpty()) {
            binding.itemAcademicExperience.isVisible = false
        } else {
            binding.itemAcademicExperience.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeProjectBinding.inflate(
                    LayoutInflater.from(context), binding.itemAcademicExperience, false
                )
                itemView.tvName.text = it.project
                itemView.tvDate.text = it.date.joinToString("-")
                itemView.tvSubName.text = it.job
                itemView.tvContent.text = it.desc
                if (it.job.isEmpty()) {
                    itemView.tvSubName.isVisible = false
                }
                if (it.desc.isEmpty()) {
                    itemView.tvContent.isVisible = false
                }
                binding.itemAcademicExperience.addContent(itemView.root)
            }
        }
    }

    /**
     * Education rows hide each optional line on its own instead of showing empty labels.
     */
    private fun renderEducation(language: String, list: List<Info.Education>) {
        if (list.isEmpty()) {
            binding.itemEducation.isVisible = false
        } else {
            binding.itemEducation.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeEducationBinding.inflate(
                    LayoutInflater.from(context), binding.itemEducation, false
                )
                itemView.tvName.text = it.school
                // A list with fewer than two dates is joined as-is: one date shows alone and none
                // shows empty text. With two or more dates, the view is hidden only when both of
                // the first two are blank. For example, ["", ""] is hidden, while ["2019", ""]
                // shows "2019-".
                if (it.date.size < 2) {
                    itemView.tvDate.text = it.date.joinToString("-")
                } else if (it.date[0].isBlank() && it.date[1].isBlank()) {
                    itemView.tvDate.isVisible = false
                } else {
                    itemView.tvDate.text = it.date.joinToString("-")
                }

                // The line is hidden only when both parts are blank. With just one part present,
                // the space separator remains: major "CS" with degree "" gives "CS ".
                if (it.major.isBlank() && it.degree.isBlank()) {
                    itemView.tvSubName.isVisible = false
                } else {
                    itemView.tvSubName.text = "${it.major} ${it.degree}"
                }

                // GPA, rank and course use isEmpty, not isBlank, so a value made only of spaces
                // still shows its line and label.
                if (it.gpa.isEmpty()) {
                    itemView.tvGpa.isVisible = false
                } else {
                    itemView.tvGpa.text = "GPA：${it.gpa}"
                }
                if (it.rank.isEmpty()) {
                    itemView.tvScore.isVisible = false
                } else {
                    // The labels end in a full-width colon, and the rank text is appended directly
                    // after it.
                    itemView.tvScore.text =
                        (if (isChinese(language)) "成绩排名：" else "Score Ranking：") + it.rank
                }
                if (it.course.isEmpty()) {
                    itemView.tvContent.isVisible = false
                } else {
                    itemView.tvContent.text =
                        (if (isChinese(language)) "主修课程：" else "Major Courses：") + it.course
                }
                binding.itemEducation.addContent(itemView.root)
            }
        }
    }

    /**
     * An exact, case-sensitive match, so "Chinese" counts as not Chinese.
     */
    private fun isChinese(language: String) = language == "chinese"

    /**
     * Each honor shows its name above its date. Neither line is hidden when empty.
     */
    private fun renderAwards(list: List<Info.Honor>) {
        if (list.isEmpty()) {
            binding.itemAwards.isVisible = false
        } else {
            binding.itemAwards.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeAwardsBinding.inflate(
                    LayoutInflater.from(context), binding.itemAwards, false
                )
                itemView.tvName.text = it.name
                itemView.tvContent.text = it.date
                binding.itemAwards.addContent(itemView.root)
            }
        }
    }

    /**
     * Skills reuse the awards row layout, with the skill description in the content slot.
     */
    private fun renderSkills(list: List<Info.Skill>) {
        if (list.isEmpty()) {
            binding.itemSkillsLanguage.isVisible = false
        } else {
            binding.itemSkillsLanguage.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeAwardsBinding.inflate(
                    LayoutInflater.from(context), binding.itemSkillsLanguage, false
                )
                itemView.tvName.text = it.name
                itemView.tvContent.text = it.desc
                binding.itemSkillsLanguage.addContent(itemView.root)
            }
        }
    }

    /**
     * The link label is built before the emptiness check, so an empty link hides the whole line
     * rather than showing a bare label.
     */
    private fun renderGallery(language: String, list: List<Info.Production>) {
        if (list.isEmpty()) {
            binding.itemGallery.isVisible = false
        } else {
            binding.itemGallery.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewGalleryTypeBinding.inflate(
                    LayoutInflater.from(context), binding.itemGallery, false
                )
                itemView.tvGalleryName.text = it.name
                itemView.tvGalleryLink.text =
                    (if (isChinese(language)) "作品链接：" else "Link：") + it.prodLink
                itemView.tvGalleryDes.text = it.desc
                if (it.prodLink.isEmpty()) {
                    itemView.tvGalleryLink.isVisible = false
                }
                if (it.desc.isEmpty()) {
                    itemView.tvGalleryDes.isVisible = false
                }
                // Nested scrolling is disabled so the grid does not take scroll gestures from the
                // enclosing scroll view. Three columns match the three-per-row sizing in
                // PicViewHolder.
                itemView.rvPic.isNestedScrollingEnabled = false
                itemView.rvPic.layoutManager = GridLayoutManager(context, 3)
                // A null attachment list is treated as empty, which gives an empty grid but keeps
                // the name and text lines.
                itemView.rvPic.adapter = ResumePicAdapter(it.attachment ?: listOf())
                binding.itemGallery.addContent(itemView.root)
            }
        }
    }

    /**
     * The section is shown when the list has any entry, even if every entry ends up in one group.
     */
    private fun renderInterests(list: List<String>) {
        if (list.isEmpty()) {
            binding.itemHobby.isVisible = false
        } else {
            binding.itemHobby.isVisible = true
            // Short interests are shown as flexbox tags, longer ones each get their own line
            val shortInterests = ArrayList<String>()
            val longInterests = ArrayList<String>()
            list.forEach {
                // The cut is at 6 characters: "Chess" (5) becomes a tag, while "Reading" (7) gets
                // its own line. Because tags are added first and long lines after, the original
                // order across the two groups is not kept.
                if (it.length > 6) {
                    longInterests.add(it)
                } else {
                    shortInterests.add(it)
                }
            }
            // The tag RecyclerView is added even when shortInterests is empty, in which case it
            // shows no items.
            val recyclerView = RecyclerView(context)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = FlexboxLayoutManager(context)
            val dividerItemDecoration = FlexboxItemDecoration(context)
            // The drawable has alpha 0, so it acts only as an invisible 7dp spacer between tags.
            val shapeDrawable = ShapeDrawable()
            shapeDrawable.alpha = 0

            // This size truncates without the +0.5 rounding used elsewhere: at density 2.75, 7dp
            // gives 19.25, which becomes 19px.
            val dividerSize = (recyclerView.context.resources.displayMetrics.density * 7).toInt()
            shapeDrawable.intrinsicWidth = dividerSize
            shapeDrawable.intrinsicHeight = dividerSize
            dividerItemDecoration.setDrawable(shapeDrawable)
            dividerItemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = InterestAdapter(shortInterests)
            binding.itemHobby.addContent(recyclerView)
            // Each long interest gets its own full-width TextView with a 4dp top margin, an 8dp
            // bottom margin and 6dp of extra line spacing, added after the tag block.
            if (longInterests.isNotEmpty()) {
                longInterests.forEach {
                    val textView = TextView(context)
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val topMargin =
                        (4 * appContext().resources.displayMetrics.density + 0.5f).toInt()
                    val bottomMargin =
                        (8 * appContext().resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.setMargins(0, topMargin, 0, bottomMargin)
                    textView.layoutParams = layoutParams
                    textView.text = it
                    textView.setLineSpacing(
                        (6 * appContext().resources.displayMetrics.density + 0.5f).toInt()
                            .toFloat(), 1f
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.resumeTextColorPrimary
                        )
                    )
                    textView.textSize = 14f
                    binding.itemHobby.addContent(textView)
                }

            }

        }
    }

    /**
     * The card is hidden for an empty description, but the TextView below is still built and
     * added.
     */
    private fun renderPersonalSummary(description: String) {
        if (description.isEmpty()) {
            binding.itemPersonalSummary.isVisible = false
        } else {
            binding.itemPersonalSummary.isVisible = true
        }
        // A full-width TextView at 15sp with 4dp of extra line spacing and a fixed text color,
        // rather than the color resource used for long interests.
        val textView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = layoutParams
        textView.text = description
        textView.textSize = 15f
        textView.setLineSpacing(
            (4 * appContext().resources.displayMetrics.density + 0.5f).toInt()
                .toFloat(), 1f
        )
        textView.setTextColor(0xFF3F424F.toInt())
        binding.itemPersonalSummary.addContent(textView)
    }


    /**
     * The Info.Prac list fills the card titled "社团和组织经历" or "Community Manager". The job and
     * description lines are hidden when empty, and the date is hyphen-joined as in the other
     * sections.
     */
    private fun renderProjectExperiences(list: List<Info.Prac>) {
        if (list.isEmpty()) {
            binding.itemProjectExperience.isVisible = false
        } else {
            binding.itemProjectExperience.isVisible = true
            list.forEach {
                val itemView = ViewResumePreviewTypeProjectBinding.inflate(
                    LayoutInflater.from(context), binding.itemProjectExperience, false
                )
                itemView.tvName.text = it.project
                itemView.tvDate.text = it.date.joinToString("-")
                itemView.tvSubName.text = it.job
                itemView.tvContent.text = it.desc
                if (it.job.isEmpty()) {
                    itemView.tvSubName.isVisible = false
                }
                if (it.desc.isEmpty()) {
                    itemView.tvContent.isVisible = false
                }
                binding.itemProjectExperience.addContent(itemView.root)
            }
        }
    }

    /**
     * Holds a fixed list given at construction. Each bind looks up tv_interest with findViewById
     * instead of caching it in the holder.
     */
    private class InterestAdapter(
        val interests: List<String>
    ) : Adapter<InterestAdapter.InterestViewHolder>() {


        override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
            // The position is used as a direct index, which stays in range because getItemCount
            // reports the size of the same list.
            holder.itemView.findViewById<TextView>(R.id.tv_interest).text = interests[position]
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): InterestViewHolder {
            return InterestViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_preview_resume_interest, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return interests.size
        }

        class InterestViewHolder(itemView: View) : ViewHolder(itemView)

    }

    /**
     * Shows one picture per attachment. Each bind enqueues a Coil request that targets the cell's
     * ImageView, and the URL is passed to Coil unchanged.
     */
    private class ResumePicAdapter(
        val attachments: List<Info.Attachment>
    ) : Adapter<ResumePicAdapter.PicViewHolder>() {


        override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_pic)
            val url = attachments[position].url
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): PicViewHolder {
            return PicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_preview_resume_pic, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return attachments.size
        }

        /**
         * Each cell is sized once, when the holder is created, from the width of the whole window
         * or display rather than from the RecyclerView's measured width.
         */
        class PicViewHolder(itemView: View) : ViewHolder(itemView) {
            init {
                var width = 0
                // A context that is an Activity gives its window width directly. On API 30 and
                // above this is the current window bounds; below that it is the real display size,
                // where the Rect's width equals point.x.
                if (itemView.context is Activity) {
                    val activity = itemView.context as Activity
                    width = if (Build.VERSION.SDK_INT >= 30) {
                        activity.windowManager.currentWindowMetrics.bounds.width()
                    } else {
                        val point = Point()
                        activity.windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y).width()
                    }
                } else {
                    // Otherwise the ContextWrapper is unwrapped with ContextUtils, and the result
                    // is measured the same way if it turns out to be an Activity.
                    val activity = (itemView.context as? ContextWrapper)?.let {
                        with(ContextUtils) { it.unwrap() }
                    }
                    if (activity is Activity) {
                        width = if (Build.VERSION.SDK_INT >= 30) {
                            activity.windowManager.currentWindowMetrics.bounds.width()
                        } else {
                            val point = Point()
                            activity.windowManager.defaultDisplay.getRealSize(point)
                            Rect(0, 0, point.x, point.y).width()
                        }
                    } else {
                        (itemView.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                            val point = Point()
                            it.defaultDisplay.getRealSize(point)
                            width = point.x
                        }
                    }
                }
                // Three square pictures per row across the screen width minus the horizontal paddings
                val widthItem = floatArrayOf(
                    (width
                            - (20 * appContext().resources.displayMetrics.density + 0.5f).toInt() * 2
                            - (15 * appContext().resources.displayMetrics.density + 0.5f).toInt() * 2) / 3f
                )
                // Width and height are both set to the same value, which keeps each picture
                // square, and the params are reassigned so the change is applied to the view.
                itemView.findViewById<ImageView>(R.id.iv_pic).apply {
                    val params = this.layoutParams
                    params.width = widthItem[0].toInt()
                    params.height = widthItem[0].toInt()
                    this.layoutParams = params
                }
            }

        }
    }
}
