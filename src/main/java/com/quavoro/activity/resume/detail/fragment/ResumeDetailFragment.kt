/*
 * Shows one online resume, picked by uuid and language from the arguments, and opens an editor
 * activity for each resume section. Each onResume asks the fragment-scoped view model to load the
 * resume. A non-null result goes through showResume, which stores it in resumeDetailResponse,
 * fills the detail view, progress bar and remind banner, and then binds the section clicks. Those
 * click handlers read the stored response at click time, so they exist only after a load succeeds.
 * The bottom button is bound earlier, in initView, which is why isResumeComplete checks whether
 * the response is initialized.
 */
package com.quavoro.activity.resume.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.quavoro.activity.R
import com.quavoro.activity.databinding.FragmentResumeDetail0Binding
import com.quavoro.activity.resume.academicexperience.AcademicExperienceActivity
import com.quavoro.activity.resume.awardsexperience.AwardsExperienceActivity
import com.quavoro.activity.resume.clubexperience.ClubExperienceActivity
import com.quavoro.activity.resume.detail.ResumeDetailActivity
import com.quavoro.activity.resume.detail.ResumeDetailViewModel
import com.quavoro.activity.resume.detail.ResumeDiscoverActivity
import com.quavoro.activity.resume.detail.TransmitViewModel
import com.quavoro.activity.resume.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.activity.resume.educationexperience.EducationExperienceActivity
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.hobbyeditor.HobbyEditorActivity
import com.quavoro.activity.resume.mainexperience.MainExperienceFacadeActivity
import com.quavoro.activity.resume.practicalexperience.PracticalExperienceActivity
import com.quavoro.activity.resume.resolve.ResolveResumeActivity
import com.quavoro.activity.resume.showcase.ShowcaseActivity
import com.quavoro.activity.resume.skillseditor.SkillsEditorActivity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.baselibrary.view.doOnInvisibleToVisible
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2

class ResumeDetailFragment : BaseViewBindingFragment<FragmentResumeDetail0Binding>() {

    /**
     * Assigned only in showResume, and only for non-null data. Every section callback and
     * updateRemindTips read it, so they must not run before that assignment.
     */
    private lateinit var resumeDetailResponse: ResumeDetailResponse2
    /**
     * ownerProducer = this scopes this view model to the fragment instance. The other two view
     * models are shared with the host activity.
     */
    private val resumeViewModel: ResumeDetailFragmentViewModel by viewModels(ownerProducer = {this})
    private val transmitViewModel: TransmitViewModel by activityViewModels()
    private val resumeActivityViewModel: ResumeDetailViewModel by activityViewModels()
    /**
     * Read first in initView and computed once. It is false when the fragment is not attached.
     * When true, the delete button shows and the bottom layout is hidden.
     */
    private val isShowDeleteBtn: Boolean by lazy(LazyThreadSafetyMode.NONE) { if (activity != null) (activity as ResumeDetailActivity).isShowDeleteBtn() else false }

    /**
     * A missing uuid becomes an empty string. A missing language falls back to "chinese".
     */
    private val guuid: String by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(KEY_UUID) ?: "" }
    private val language: String by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(KEY_LANGUAGE) ?: "chinese" }
    /**
     * Any language other than exactly "chinese" takes the English branches below.
     */
    private val isChinese: Boolean get() = language == "chinese"
    /**
     * Mode 0, the default, is neither delivery nor register, so updateBottomAction hides the
     * bottom layout.
     */
    private val isDelivery: Boolean by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(KEY_MODE, 0) == MODE_DELIVERY }
    private val isRegister: Boolean by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(KEY_MODE, 0) == MODE_REGISTER }

    override fun initView(savedInstanceState: Bundle?) {
        // The loading state holds until showResume or the error observer replaces it.
        binding.stateLayout.startLoading()

        binding.btnDeleteResume.visibility = if (isShowDeleteBtn) View.VISIBLE else View.GONE
        // updateBottomAction may hide the layout further but never shows it again, so hiding it
        // here is final.
        binding.bottomLayout.isVisible = !isShowDeleteBtn
        updateBottomAction()
        binding.detailView.setOnChangeLanguageClick {
            // The tracking id reflects the language being left, not the one being switched to.
            val trackingId = if (isChinese) "sxs_1000331" else "sxs_1000332"
            TrackingSdk.onTracking("zxjl", "OL_Resume", trackingId)
            // Writes the opposite language into the shared TransmitViewModel. This fragment's own
            // language comes from its arguments and is fixed, so the switch reaches only the
            // observers of languageData.
            transmitViewModel.languageData().value = if (isChinese) "english" else "chinese"
        }
        with(ClickHelper) {
            binding.btnBottomAction.clicks {
                // In delivery mode the activity finishes only if isResumeComplete(true) passes;
                // otherwise it shows a toast for the first missing part. In register mode it
                // finishes unconditionally, and other modes do nothing.
                if (isDelivery) {
                    if (isResumeComplete(true)) {
                        activity?.finish()
                    }
                } else if (isRegister) {
                    activity?.finish()
                }
            }
        }
        binding.detailView.setUserInfoClick {
            EditPersonalInfoActivity.start(hostActivity(), guuid, language)
        }
    }


    /**
     * Runs after every successful load and replaces all section callbacks. The "add" callbacks are
     * capped by checkItemLimit: education 10, honor 5, skill 10, production 3. The main-experience
     * callbacks have no cap here.
     */
    private fun bindDetailView() {
        binding.detailView.setEducationClick(
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000334")
                EducationExperienceActivity.startWithProduct(hostActivity(), resumeDetailResponse.uuid, data, pos, language)
            },
            {
                // For example, with 10 education entries 10 < 10 is false, so the limit toast
                // shows instead of the editor.
                checkItemLimit(resumeDetailResponse.info.education.size, 10, "教育经历") {
                    TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000335")
                    // hasSecond is true only when the response's college is non-null and
                    // non-empty.
                    OneTextEditorActivity.start(
                        hostActivity(),
                        resumeDetailResponse.uuid,
                        language,
                        R.string.add_education,
                        hasSecond = !resumeDetailResponse.college.isNullOrEmpty(),
                        tips = resumeDetailResponse.tips,
                        hasCase = resumeDetailResponse.hasCase
                    )
                }
            }
        )

        binding.detailView.setHonorClick(
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000342")
                AwardsExperienceActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language)
            },
            {
                checkItemLimit(resumeDetailResponse.info.honor.size, 5, "获奖经历") {
                    TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000343")
                    OneTextEditorActivity.start(hostActivity(), resumeDetailResponse.uuid, language, R.string.add_award, hasCase = resumeDetailResponse.hasCase)
                }
            }
        )

        binding.detailView.setSkillClick(
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000344")
                SkillsEditorActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language)
            },
            {
                checkItemLimit(resumeDetailResponse.info.skill.size, 10, "技能/语言") {
                    TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000345")
                    // Null data with position 0 is how this screen opens the skill editor for a
                    // new entry.
                    SkillsEditorActivity.start(hostActivity(), resumeDetailResponse.uuid, null, 0, language)
                }
            }
        )

        binding.detailView.setProductionClick(
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000346")
                ShowcaseActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language)
            },
            {
                checkItemLimit(resumeDetailResponse.info.production.size, 3, "作品展示") {
                    TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000347")
                    // Same new-entry call shape as for skills, with null data and position 0.
                    ShowcaseActivity.start(hostActivity(), resumeDetailResponse.uuid, null, 0, language)
                }
            }
        )

        // 实习、项目、学术经历条目点击，以及进入主要经历汇总页
        binding.detailView.setMainExperienceClick(
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000336")
                ClubExperienceActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language, resumeDetailResponse.hasCase)
            },
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000338")
                PracticalExperienceActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language, resumeDetailResponse.hasCase)
            },
            { _, data, pos ->
                TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000340")
                AcademicExperienceActivity.start(hostActivity(), resumeDetailResponse.uuid, data, pos, language, resumeDetailResponse.hasCase)
            },
            {
                // The summary page receives all three experience lists plus tips and hasCase,
                // unlike the single-item editors above.
                MainExperienceFacadeActivity.start(
                    hostActivity(),
                    resumeDetailResponse.uuid,
                    language,
                    resumeDetailResponse.info.prac,
                    resumeDetailResponse.info.experience,
                    resumeDetailResponse.info.academic,
                    resumeDetailResponse.tips,
                    resumeDetailResponse.hasCase)
            }
        )

        binding.detailView.setHobbyClick {
            TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000348")
            // A null interest list and an empty one both become a new empty list.
            val interests = resumeDetailResponse.info.interest
                ?.takeUnless { it.isEmpty() } ?: listOf()
            HobbyEditorActivity.start(hostActivity(), resumeDetailResponse.uuid, interests, language)
        }
        binding.detailView.setPersonalSummaryClick {
            TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000349")
            val text = resumeDetailResponse.info.description
            // The title follows the current language. The remaining arguments are passed
            // positionally, so their order must match this overload.
            OneTextEditorActivity.start(
                requireActivity(),
                if (isChinese) "个人总结" else "Personal Description",
                "请输入你的个人总结",
                text,
                23,
                language,
                500,
                1000,
                resumeDetailResponse.uuid,
                resumeDetailResponse.hasCase,
            )
        }
    }

    /**
     * Sets the detail view language and the bottom button label from isChinese and the mode. It
     * runs once, from initView, because neither value changes for this instance.
     */
    private fun updateBottomAction() {
        val localBinding = binding
        if (isChinese) {
            localBinding.detailView.setLanguage("chinese")
            if (isDelivery) {
                localBinding.btnBottomAction.text = "前往投递"
            } else if (isRegister) {
                localBinding.btnBottomAction.text = "浏览职位"
            } else {
                localBinding.bottomLayout.isVisible = false
            }
        } else {
            localBinding.detailView.setLanguage("english")
            if (isDelivery) {
                localBinding.btnBottomAction.text = "Go to delivery"
            } else if (isRegister) {
                localBinding.btnBottomAction.text = "Browse Jobs"
            } else {
                localBinding.bottomLayout.isVisible = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showResume(data: ResumeDetailResponse2?) {
        if (data == null) {
            binding.stateLayout.loadFail()
        } else {
            binding.stateLayout.stopLoading()
            // Must come before updateRemindTips, isResumeComplete and bindDetailView, because all
            // three read the stored field.
            resumeDetailResponse = data
            binding.detailView.setData(data)
            binding.tvResumePercent.text = "简历完善度${data.score}%"
            // Score is a percentage, so 80 gives 0.8f. Passing false suppresses the local tips,
            // but a non-blank server complete message still shows as a toast on every load.
            binding.completenessBar.setProgress(data.score * 0.01f, isResumeComplete(false))

            // 更新提示语
            updateRemindTips()

            bindDetailView()

            if (data.dateComplete.isNotBlank()) {
                ToastUtils.showToast(hostActivity(), data.dateComplete)
            }
        }
    }

    /**
     * Banner priority: parse tips first, then globalTipsV2 when the language is not exactly
     * "english", otherwise hidden. Each load attaches a fresh click handler to btnComplete.
     */
    private fun updateRemindTips() {
        val infoTips = resumeDetailResponse.infoTips
        if (infoTips.parseTips.isNullOrEmpty().not()) {
            binding.remindLayout.isVisible = true
            binding.tvRemindCopywriting.text = infoTips.parseTips
            binding.btnComplete.text = "去同步"
            with(ClickHelper) {
                binding.btnComplete.clicks {
                    ResolveResumeActivity.start(hostActivity(), infoTips.parseId!!, resumeDetailResponse)
                }
            }
        } else if (language != "english" && infoTips.globalTipsV2.isNullOrEmpty().not()) {
            binding.remindLayout.isVisible = true
            binding.tvRemindCopywriting.text = infoTips.globalTipsV2
            binding.btnComplete.text = "去完善"
            with(ClickHelper) {
                binding.btnComplete.clicks {
                    TrackingSdk.onTracking("zxjl", "OL_Resume", "sxs_1000635")
                    ResumeDiscoverActivity.start(hostActivity())
                }
            }
        } else {
            binding.remindLayout.isVisible = false
        }
    }

    /**
     * @param isShowTips 是否弹出各项未完善的提示语；服务端返回的 complete 提示总会弹出
     */
    private fun isResumeComplete(isShowTips: Boolean): Boolean {

        // If no resume has loaded yet, for example when the bottom button is tapped during
        // loading, it falls through to the refetch toast and returns false.
        if (::resumeDetailResponse.isInitialized) {
            resumeDetailResponse.let {
                // The first base entry needs non-blank nickname, birth, city, phone and email, and
                // sex must be 1 or 2.
                if (it.info.base.isNotEmpty()
                    && it.info.base[0].nickname.isNotBlank()
                    && it.info.base[0].birth.isNotBlank()
                    && (it.info.base[0].sex == 1 || it.info.base[0].sex == 2)
                    && it.info.base[0].city.isNotBlank()
                    && it.info.base[0].phone.isNotBlank()
                    && it.info.base[0].email.isNotBlank()
                ) {
                    // Checks run in order: education present, then no server complete message,
                    // then at least one of prac, experience or academic. Example: one education
                    // entry, blank complete, empty prac and one experience returns true.
                    if (it.info.education.isEmpty()) {
                        if (isShowTips) ToastUtils.showToast(hostActivity(), "教育经历还未完善")
                    } else if (it.complete.isNotBlank()) {
                        // A non-blank complete message always toasts and always blocks completion,
                        // even when every list is filled.
                        ToastUtils.showToast(hostActivity(), it.complete)
                    } else if (it.info.prac.isEmpty()
                        && it.info.experience.isEmpty()
                        && it.info.academic.isEmpty()
                    ) {
                        if (isShowTips) ToastUtils.showToast(hostActivity(), "项目经历、实习/实践经历、学术经历任意一项未完善")
                    } else return true
                } else {
                    if (isShowTips) ToastUtils.showToast(hostActivity(), "基本信息还未完善")
                }
                return false
            }
        }
        if (isShowTips) ToastUtils.showToast(hostActivity(), "请重新获取简历信息")
        return false
    }


    /**
     * The check is strict less-than, so a section already at its limit refuses to add more.
     */
    private fun checkItemLimit(curSize: Int, limit: Int, typename: String, action: () -> Unit) {
        if (curSize < limit) {
            action()
        } else {
            ToastUtils.showToast(hostActivity(), "最多只能添加${limit}条$typename")
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResumeDetail0Binding {
        // attachToParent is false because the fragment manager adds the root view itself.
        return FragmentResumeDetail0Binding.inflate(inflater, container, false)
    }

    override fun observeData() {
        doOnInvisibleToVisible(this, resumeViewModel)
        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed and
        // binding is never touched after that.
        resumeViewModel.resumeData().observe(viewLifecycleOwner) { data ->
            showResume(data)
        }
        resumeViewModel.errorData().observe(viewLifecycleOwner) { err ->
            binding.stateLayout.showError(err?.message)
        }

        // 删除简历
        with(ClickHelper) {
            // Asks for confirmation, then hands guuid to the activity-scoped view model. This
            // fragment does not handle the result of the deletion.
            binding.btnDeleteResume.clicks {
                ConfirmDialogBuilder(hostActivity())
                    .setMessage("删除后不可恢复，请仔细确认")
                    .setPositiveColor("#3577FF")
                    .setPositiveButton("删除") { _, _ -> resumeActivityViewModel.deleteOnlineResume(guuid) }
                    .setNegativeButton("取消", null) { _, _ -> }
                    .show()
            }
        }

    }

    override fun onPageVisible() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits saved in the launched editor activities appear on
        // return. Each reload rebinds the section callbacks through showResume.
        resumeViewModel.loadResume(guuid, language)

    }

    companion object FACTORY {

        const val ADD_ITEM_FLAG = -1

        private const val KEY_UUID = "key_uuid"
        private const val KEY_LANGUAGE = "key_language"
        private const val KEY_MODE = "key_mode"
        private const val MODE_DELIVERY = 1
        private const val MODE_REGISTER = 2

        /**
         * Mode 1 means delivery and 2 means register. Any other value gives a plain view with the
         * bottom layout hidden.
         */
        fun newInstance(uuid: String, language: String, mode: Int): ResumeDetailFragment {
            return ResumeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_UUID, uuid)
                    putString(KEY_LANGUAGE, language)
                    putInt(KEY_MODE, mode)
                }
            }
        }
    }
}
