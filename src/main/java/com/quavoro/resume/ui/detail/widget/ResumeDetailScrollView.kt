/*
 * Shows a résumé's detail content inside a damped scroll container that inflates one content
 * layout and binds it. Callers must call setLanguage first, because it sets the section titles,
 * stores the language and attaches each section adapter; the click setters follow, then setData.
 * setData fills the header and the diagnosis tips, and feeds each section's adapter from the
 * response. Every optional section that comes back empty is hidden and turned into an entry in a
 * combined extra section, which reuses that section's title and add handler. Diagnosis and header
 * taps go to listeners held by this view.
 */
package com.quavoro.resume.ui.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.widget.DampScrollView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.ResumeLanguage
import com.quavoro.resume.databinding.ResumeViewDetailContentBinding
import com.quavoro.resume.model.DateSortComparator
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeExtraModel
import com.quavoro.resume.ui.detail.fragment.ExperienceEditHandler
import com.quavoro.resume.ui.detail.fragment.ResumeDetailSectionClickListener
import com.quavoro.resume.ui.detail.widget.adapter.AwardsAdapter
import com.quavoro.resume.ui.detail.widget.adapter.EducationAdapter
import com.quavoro.resume.ui.detail.widget.adapter.ExtraAdapter
import com.quavoro.resume.ui.detail.widget.adapter.GalleryAdapter
import com.quavoro.resume.ui.detail.widget.adapter.HobbyAdapter
import com.quavoro.resume.ui.detail.widget.adapter.MajorAdapter
import com.quavoro.resume.ui.detail.widget.adapter.SkillsAdapter
import com.quavoro.resume.utils.loadAvatar
import com.quavoro.resume.utils.loadSecondaryAvatar
import com.quavoro.resume.utils.loadTertiaryAvatar

/**
 * Scroll view that owns the résumé content binding and the adapters for each section, and switches
 * section visibility and tips for each response.
 */
@SuppressLint("SetTextI18n")
class ResumeDetailScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DampScrollView(context, attrs, 0) {

    companion object {
        const val INITIAL_VALUE2 = 0
    }

    /**
     * Callbacks for the diagnosis banners; setTips wires onDiagnoseResponse to the parsed-tips
     * button and onDiagnoseClick to the global-tips button, and the shown code never calls
     * onDiagnoseSubmit.
     */
    interface ResumeDiagnoseClick {
        fun onDiagnoseResponse(response: ResumeDetailResponse2)
        fun onDiagnoseSubmit(jd: String, tips: List<*>, score: Int)
        fun onDiagnoseClick()
    }



    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        // The layout is added as child 0 before binding is initialized below; Kotlin runs
        // initializers in textual order, so binding can bind getChildAt(0).
        addView(LayoutInflater.from(context).inflate(R.layout.resume_view_detail_content, this, false))
    }



    var diagnoseClick: ResumeDiagnoseClick? = null

    /**
     * Bound to the single inflated child; moving this above the first init block would make
     * getChildAt(0) return null.
     */
    val binding: ResumeViewDetailContentBinding =
        ResumeViewDetailContentBinding.bind(getChildAt(0))

    val educationAdapter: EducationAdapter = EducationAdapter()
    /**
     * Its items list is cleared and refilled in place by setData rather than replaced.
     */
    private val majorAdapter: MajorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MajorAdapter()
    }
    val awardsAdapter: AwardsAdapter = AwardsAdapter()
    /**
     * Lazy, so the language flag is read once, on first access; setLanguage touches it after
     * assigning language, so later language changes don't reach this adapter.
     */
    private val skillsAdapter: SkillsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SkillsAdapter(language == "chinese")
    }
    private val hobbyAdapter: HobbyAdapter = HobbyAdapter().apply {
        items = emptyList()
    }
    val galleryAdapter: GalleryAdapter = GalleryAdapter().apply {
        items = emptyList()
    }
    private val extraAdapter: ExtraAdapter = ExtraAdapter().apply {
        items = emptyList()
    }

    init {
        // Keeps the content clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding tracks the system-bar inset, and the insets are returned
            // unchanged.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
    }

    /**
     * Late-initialized, so setData, setAvatar and setTips throw if setLanguage hasn't run yet;
     * only "chinese" and "english" are compared in this class.
     */
    @ResumeLanguage
    lateinit var language: String
        private set



    /**
     * Does nothing when the base list is empty; otherwise a blank nickname shows a fixed
     * placeholder, and sex 1, 2 or any other value picks one of three avatar loaders.
     */
    private fun setAvatar(response: ResumeDetailResponse2) {
        val base = response.info.base.getOrNull(0)
        if (base != null) {
            val isChinese = language == "chinese"
            val name = base.nickname
            binding.headBinding.userNameText.text = if (name.isBlank()) {
                if (isChinese) "\u59d3\u540d" else "Name"
            } else {
                name
            }
            val avatar = base.headUrl
            when (base.sex) {
                1 -> binding.headBinding.avatarImage.loadAvatar(avatar)
                2 -> binding.headBinding.avatarImage.loadSecondaryAvatar(avatar)
                else -> binding.headBinding.avatarImage.loadTertiaryAvatar(avatar)
            }
        }
    }

    /**
     * Chooses one of three states: parsed tips, which win whenever they are non-empty; a score
     * banner with global tips for any language except "english"; or neither banner.
     */
    private fun setTips(response: ResumeDetailResponse2) {
        val tips = response.infoTips
        if (!tips.parseTips.isNullOrEmpty()) {
            DAHelper.addEvent("zxjl", "OL_Resume", "res_1000007")
            binding.tipsLayout.visibility = View.VISIBLE
            binding.globalTipsLayout.visibility = View.GONE
            binding.tipsText.text = tips.parseTips
            binding.tipsButton.onClick {
                diagnoseClick?.onDiagnoseResponse(response)
            }
            return
        }
        if (language != "english") {
            val globalTips = tips.globalTipsV3
            if (globalTips != null && globalTips.tipText.isNotEmpty()) {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000005")
                binding.tipsLayout.visibility = View.GONE
                // Score with a gradient, followed by a smaller percent sign
                binding.scoreText.text = buildSpannedString {
                    // For a score of 85 this builds "85%", with the gradient span covering both
                    // parts and the percent sign at 16dp.
                    inSpans(LinearGradientFontSpan()) {
                        append(response.score.toString())
                        inSpans(AbsoluteSizeSpan(16, true)) {
                            append("%")
                        }
                    }
                }
                binding.globalTipsLayout.visibility = View.VISIBLE
                binding.globalTipsText.text = globalTips.tipText
                binding.globalTipsButton.onClick {
                    diagnoseClick?.onDiagnoseClick()
                }
                return
            }
        }
        binding.globalTipsLayout.visibility = View.GONE
        binding.tipsLayout.visibility = View.GONE
        // Only the parsed-tips button is cleared here.
        binding.tipsButton.setOnClickListener(null)
    }

    /**
     * The three experience kinds share one adapter, so each kind gets its own edit handler.
     */
    fun setMajorClicks(
        projectClick: ExperienceEditHandler,
        experienceClick: ExperienceEditHandler,
        academicClick: ExperienceEditHandler,
        addClick: ResumeDetailSectionClickListener
    ) {
        majorAdapter.practiceListener = projectClick
        majorAdapter.experienceListener = experienceClick
        majorAdapter.academicListener = academicClick
        binding.detailItemFour.setOnAddClickListener(addClick)
    }

    /**
     * Titles are set before setData runs, because setData copies them into the extra-section
     * entries for empty sections.
     */
    fun setLanguage(language: String) {
        this.language = language
        val isChinese = language == "chinese"
        if (isChinese) {
            binding.detailItemTwo.title = "\u6559\u80b2\u7ecf\u5386"
            binding.detailItemFour.title = "\u4e3b\u8981\u7ecf\u5386"
            binding.detailItemOne.title = "\u83b7\u5956\u7ecf\u5386"
            binding.detailItemFive.title = "\u6280\u80fd/\u8bed\u8a00"
            binding.detailItemThree.title = "\u4f5c\u54c1\u5c55\u793a"
            binding.hobbyItem.setTitle("\u5174\u8da3/\u7279\u957f")
            binding.personalSummaryItem.setTitle("\u4e2a\u4eba\u603b\u7ed3")
            // Escaped titles used when the language is "chinese".
            binding.extraItem.setTitle("\u81ea\u5b9a\u4e49\u7b80\u5386\u52a0\u5206\u9879")
        } else {
            binding.detailItemTwo.title = "Education"
            binding.detailItemFour.title = "Major Experience"
            binding.detailItemOne.title = "Award"
            binding.detailItemFive.title = "Skill/Language"
            binding.detailItemThree.title = "Production"
            binding.hobbyItem.setTitle("Interest")
            binding.personalSummaryItem.setTitle("Personal Description")
            binding.extraItem.setTitle("Customized resume scoring criteria")
        }
        binding.detailItemTwo.setContentAdapter(educationAdapter)
        binding.detailItemFour.setContentAdapter(majorAdapter)
        binding.detailItemOne.setContentAdapter(awardsAdapter)
        binding.detailItemFive.setContentAdapter(skillsAdapter)
        binding.hobbyItem.setContentAdapter(hobbyAdapter)
        binding.detailItemThree.setContentAdapter(galleryAdapter)
        binding.extraItem.setAdapter(extraAdapter)
    }

    fun setSkillsClicks(click: ExperienceEditHandler, addClick: ResumeDetailSectionClickListener) {
        // The adapter's position argument is dropped, and the handler always receives this view's
        // itemView.
        skillsAdapter.itemClickHandler = { _, item -> click.onItemClick(itemView, item) }
        binding.detailItemFive.setOnAddClickListener(addClick)
    }

    /**
     * Call this only after setLanguage. The steps run in order: tips, header, then each section,
     * and each empty section is collected for the extra list.
     */
    fun setData(response: ResumeDetailResponse2) {
        setTips(response)
        setAvatar(response)
        val isChinese = language == "chinese"
        val extraModelList: MutableList<ResumeExtraModel> = mutableListOf()
        val info = response.info
        val base = info.base[0]
        binding.headBinding.nameText.text = base.getAgeCity(isChinese)
        // The masked phone only shows when it has at least 8 characters and age or city data
        // exists. For example, "12345678901" becomes "123****8901", with indices 3 to 6 replaced.
        if (base.phone.length > 7 && !base.isAgeCityEmpty()) {
            binding.headBinding.extraText.visibility = View.VISIBLE
            binding.headBinding.extraText.text =
                base.phone.replaceRange(3..6, "****").toString()
        } else {
            binding.headBinding.extraText.visibility = View.GONE
        }
        // A null education list counts as empty, which also drives the education tips near the
        // end.
        val list = info.education ?: emptyList()
        educationAdapter.apply {
            items = list
        }.notifyDataSetChanged()
        val projectList = info.prac
        val experienceList = info.experience
        val academicList = info.academic
        // Projects, experiences and academic entries are merged into one list, then ordered by
        // DateSortComparator.
        majorAdapter.apply {
            val all = items
            all.clear()
            all.addAll(projectList)
            all.addAll(experienceList)
            all.addAll(academicList)
            all.sortWith(DateSortComparator())
        }.notifyDataSetChanged()
        val awards = info.honor
        val tips = response.tips
        if (awards.isNotEmpty()) {
            awardsAdapter.apply {
                items = awards
            }.notifyDataSetChanged()
            binding.detailItemOne.visibility = View.VISIBLE
        } else {
            binding.detailItemOne.visibility = View.GONE
            // An empty awards section becomes an extra entry with the section's title and tip, and
            // its add block runs when the entry is tapped.
            val model = ResumeExtraModel(
                binding.detailItemOne.title.toString(),
                tips.prizeExperience
            )
            model.click = binding.detailItemOne.addBlock
            extraModelList.add(model)
        }
        val skillList = info.skill
        if (skillList.isNotEmpty()) {
            skillsAdapter.apply {
                items = skillList
            }.notifyDataSetChanged()
            binding.detailItemFive.visibility = View.VISIBLE
        } else {
            binding.detailItemFive.visibility = View.GONE
            val model = ResumeExtraModel(
                binding.detailItemFive.title.toString(),
                tips.skill
            )
            model.click = binding.detailItemFive.addBlock
            extraModelList.add(model)
        }
        val interests = info.interest
        if (interests.isNotEmpty()) {
            hobbyAdapter.apply {
                items = interests
            }.notifyDataSetChanged()
            binding.hobbyItem.visibility = View.VISIBLE
        } else {
            // Hobby and summary items expose title and add block through getters, while the other
            // sections use properties.
            binding.hobbyItem.visibility = View.GONE
            val model =
                ResumeExtraModel(binding.hobbyItem.getTitle().toString(), tips.interest)
            model.click = binding.hobbyItem.getAddBlock()
            extraModelList.add(model)
        }
        val galleryList = info.production
        if (galleryList.isNotEmpty()) {
            galleryAdapter.apply {
                items = galleryList
            }.notifyDataSetChanged()
            binding.detailItemThree.visibility = View.VISIBLE
        } else {
            binding.detailItemThree.visibility = View.GONE
            val model = ResumeExtraModel(
                binding.detailItemThree.title.toString(),
                tips.works
            )
            model.click = binding.detailItemThree.addBlock
            extraModelList.add(model)
        }
        val summary = info.description
        if (summary.isNotEmpty()) {
            binding.personalSummaryItem.visibility = View.VISIBLE
            binding.personalSummaryItem.setContent(summary)
        } else {
            binding.personalSummaryItem.visibility = View.GONE
            val model = ResumeExtraModel(
                binding.personalSummaryItem.getTitle().toString(),
                tips.summary
            )
            model.click = binding.personalSummaryItem.getAddBlock()
            extraModelList.add(model)
        }

        // Shows the extra section only when at least one optional section was empty. If all four
        // list sections and the summary are empty, it holds five entries.
        if (extraModelList.isNotEmpty()) {
            binding.extraItem.visibility = View.VISIBLE
            extraAdapter.apply {
                items = extraModelList
            }.notifyDataSetChanged()
        } else {
            binding.extraItem.visibility = View.GONE
        }
        // Education and main experience never move into the extra list; they show an inline tip
        // when empty, and passing null clears it.
        if (list.isEmpty()) {
            binding.detailItemTwo.setTips(tips.edu)
        } else {
            binding.detailItemTwo.setTips(null)
        }
        if (projectList.isEmpty() && experienceList.isEmpty() && academicList.isEmpty()) {
            binding.detailItemFour.setTips(tips.mainExperience)
        } else {
            binding.detailItemFour.setTips(null)
        }
    }

    fun setHobbyClick(add: (View) -> Unit) {
        // The same callback serves both tapping the hobby content and adding a hobby.
        binding.hobbyItem.setContentClick(add)
        binding.hobbyItem.setOnAddClickListener(add)
    }

    fun setPersonalSummaryClick(add: (View) -> Unit) {
        binding.personalSummaryItem.setOnEditClickListener(add)
    }

    fun setResumeDiagnoseClick(click: ResumeDiagnoseClick) {
        diagnoseClick = click
    }

    fun setUserInfoClick(click: ((View) -> Unit)?) {
        // A null click removes the header listener, so the header stops responding to taps.
        if (click != null) binding.headBinding.root.onClick(click) else binding.headBinding.root.setOnClickListener(null)
    }

    fun setWindowTypeClass(clazz: WindowTypeClass) {
        // Forwarded only to the extra section.
        binding.extraItem.setWindowTypeClass(clazz)
    }

}
