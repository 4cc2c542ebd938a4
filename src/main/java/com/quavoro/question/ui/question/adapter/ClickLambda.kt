/*
 * Routes many unrelated click and callback handlers from the question, resume, settings and user
 * screens through one function object, choosing the handler by an integer index. Each handler
 * casts the stored receiver and argument to the types it needs, and some also cast the invocation
 * parameter. The cast types must match the index, or the call fails with a ClassCastException
 * before any handler work runs. Most branches return Unit. The clipboard branch returns a Boolean,
 * and the two filter-refresh branches return whatever the DAO refresh returns.
 */
package com.quavoro.question.ui.question.adapter

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.text.SpannedString
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.dialog.VerificationCodeDialog
import com.quavoro.baselibrary.router.routeTo
import com.quavoro.baselibrary.widget.BottomSinglePickerDialog
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.databinding.QaActivityTopicBinding
import com.quavoro.question.databinding.QaItemSelectTopicBinding
import com.quavoro.question.model.QuestionDetailResponse
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.question.ui.question.fragment.AddTopicDialogFragment
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.topic.detail.TopicDetailBaikeFragment
import com.quavoro.question.ui.topic.detail.TopicDetailCompanyFragment
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityModifyPhoneBinding
import com.quavoro.resume.databinding.ResumeActivityOneTextEidtorWithRecommendBinding
import com.quavoro.resume.databinding.ResumeItemTextviewBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.choosecity.ChooseCityVM
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.editPersonalInfo.avatar.AvatarAdapter
import com.quavoro.resume.ui.editPersonalInfo.edit.phone.ModifyPhoneActivity
import com.quavoro.resume.ui.editPersonalInfo.edit.phone.ModifyPhoneEventHandler
import com.quavoro.resume.ui.editPersonalInfo.edit.phone.VerificationCodeAction
import com.quavoro.resume.ui.educationexperience.editorwithrecommend.RecommendWordsAdapter
import com.quavoro.resume.ui.hobbyeditor.HobbyEditorActivity
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyListAdapter
import com.quavoro.resume.ui.major.SearchResultAdapter
import com.quavoro.resume.ui.preview.PreviewResumeActivity
import com.quavoro.resume.ui.preview.snap.PreviewSnapResumeActivity
import com.quavoro.resume.ui.preview.snap.fragment.PreviewAttachmentFragment
import com.quavoro.resume.ui.preview.snap.fragment.PreviewOnlineResumeFragment
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.SkillSearchResultRvAdapter
import com.quavoro.setting.model.AccountSettingModel
import com.quavoro.setting.ui.account.AccountSettingActivity
import com.quavoro.setting.ui.privacy.PrivacySetActions
import com.quavoro.setting.ui.privacy.PrivacySetActivity
import com.quavoro.setting.ui.shieldcompany.batchmanage.BatchManageCompanyAdapter
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao_Impl
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao_Impl
import com.quavoro.student.user.databinding.StuUserActivityLoginBinding
import com.quavoro.student.user.databinding.StuUserActivityVerifyCodeBinding
import com.quavoro.student.user.model.PositionCollectModel
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.mine.careerobjective.EditCareerObjectiveActivity
import com.quavoro.student.user.ui.mine.position.PositionAdapter
import com.quavoro.student.user.ui.verify.CaptchaVerifiedAction
import com.quavoro.student.user.ui.verify.VerifyCodeActivity
import com.quavoro.student.user.utils.checkCachedVerifyCode
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.coroutines.Continuation

/**
 * Holds the branch selector plus two captured values whose roles change per branch: in some
 * branches the receiver is the screen and the argument is data, and in others it is the reverse.
 */
class ClickLambda(
    private val index: Int,
    private val receiver: Any,
    private val argument: Any,
) : Function1<Any?, Any?> {
    /**
     * p1 is only read by the branches that need a runtime value: the Boolean result, the clicked
     * hobby text, and the coroutine continuation for the filter refresh.
     */
    override fun invoke(p1: Any?): Any? {
        // Each index in this list maps to exactly one handler, and any index not listed falls
        // through to the verification-code branch.
        when(index) {
            0 -> {
                val viewHolder = receiver as TopicAdapter.VH
                val adapter = argument as TopicAdapter
                // The adapter position is NO_POSITION while the holder is detached or its item is
                // being removed, so the listener is skipped in that window.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getItem(position)?.let { adapter.listener.invoke(it as TopicModel) }
                }
            }

            1 -> {
                val fragment = receiver as AddTopicDialogFragment
                val topicBinding = argument as QaItemSelectTopicBinding

                // The chip is removed from the layout first, so the sync and the count update
                // below read the layout after the removal.
                fragment.viewBinding.tagLayout.removeView(topicBinding.rootLayout)

                fragment.syncSelectedTopics()
                fragment.updateSelectedCount()
            }
            2 -> {
                // Nothing happens on false; on true the button shows its loading state before the
                // detail reload starts.
                if (p1 as Boolean) {
                    val activity = receiver as QuestionDetailActivity
                    activity.binding.bottomInput.loadingBtn.setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                    activity.viewModel.loadDetail(argument as String)
                }
            }
            3 -> {
                val activity = receiver as QuestionDetailActivity
                val data = argument as QuestionDetailResponse
                // The tracking call runs before navigation, using the question uuid and the uuid
                // of the linked internship, which is also the id passed to the new screen.
                DAHelper.trackEvent(
                    "QandA_wtxqy", "QandA", "sxs_1000259", activity.questionUuid.toString(),
                    null, null, null, null, "问题详情页", data.relationInternInfo.uuid
                )
                InternQuestionActivity.start(activity, data.relationInternInfo.uuid)
            }
            4 -> {
                DAHelper.trackEvent("QandA_wtxqy", "QandA", "sxs_1000167")
                TopicActivity.start(receiver as QuestionDetailActivity, (argument as TopicModel).id)
            }
            5 -> {
                val context = receiver as TopicActivity
                val binding = argument as QaActivityTopicBinding

                // Reports false only when no clipboard service is available
                return runCatching {
                    // If the system returns no ClipboardManager, the apply block is skipped and
                    // the comparison yields false.
                    context.getSystemService(ClipboardManager::class.java)?.apply {
                        setPrimaryClip(ClipData.newPlainText("",binding.descText.text))
                        context.showToast("复制成功")
                    } != null
                }.getOrElse {
                    context.showToast("复制失败")
                    true
                }
            }
            6 -> {
                val fragment = receiver as TopicDetailBaikeFragment
                val companyUrl = argument as String
                // Navigation is requested before the tracking event is sent.
                Router.with(fragment.requireContext()).routeTo(companyUrl).forward()
                DAHelper.trackEvent("QandA_htxqy", "QandA", "sxs_1000191")
            }
            7 -> {
                // If the JobService lookup returns null, the apply block is skipped and the click
                // does nothing.
                ServiceManager.get(JobService::class)?.apply {
                    jumpCompany((receiver as TopicDetailCompanyFragment).requireContext(), argument as String)
                }
            }
            8 -> {
                val activity = receiver as ChooseCityActivity
                val roomCity = argument as ChooseCityVM.LocationType.City
                // The city name goes into the selected list, the selected status is refreshed, and
                // the city is then marked in the full list so both lists agree.
                activity.selectedAdapter.addCity(roomCity.name)
                activity.updateSelectedStatus()
                activity.cityListAdapter.markSelected(roomCity)
            }
            9 -> {
                val dialog = receiver as ResumeShortInputContentDialog
                val text = argument as String
                // The caret is placed at the end of the filled text, then the optional confirm
                // callback receives the same text before the dialog closes.
                dialog.binding.inputLayout.editText.setText(text)
                dialog.binding.inputLayout.editText.setSelection(text.length)
                dialog.onConfirm?.invoke(text)
                dialog.dismiss()
            }
            10 -> {
                val viewHolder = receiver as AvatarAdapter.VH
                val adapter = argument as AvatarAdapter
                // All rows are rebound after the position changes so the previously selected
                // avatar is redrawn as unselected.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    adapter.clickListener.invoke()
                }
            }
            11 -> {
                val activity = receiver as ModifyPhoneActivity
                activity.hideSoftInput()
                val binding = argument as ResumeActivityModifyPhoneBinding
                // Both values are trimmed and stored on the activity before the cached-code check,
                // so the handler and action built from the activity can read them.
                activity.phone = binding.phoneInput.text.toString().trim()
                activity.areaCode = binding.textOne.text.toString().trim()
                checkCachedVerifyCode("mobile",activity.areaCode, activity.phone, ModifyPhoneEventHandler(activity,2), VerificationCodeAction(activity))
            }
            12 -> {
                val adapter = receiver as RecommendWordsAdapter
                val binding = argument as ResumeItemTextviewBinding
                val selectedText = binding.textView.text.toString()
                // The listener belongs to the editor screen, which appends the word to its input
                val activity = adapter.listener.activity
                val editorBinding = activity.binding as ResumeActivityOneTextEidtorWithRecommendBinding
                val text = editorBinding.editText.text
                if (!text.isNullOrEmpty()) {
                    // The extra 1 is room for the comma that will be added. For example, with text
                    // "Java" (4) and word "Kotlin" (6), the total is 6+4+1 = 11, so a maxLength of
                    // 10 shows the toast. With "Java," (5) the total is 6+5+0 = 11 as well.
                    if (selectedText.length + text.length + (if (text.last() == ',') 0 else 1) > activity.maxLength) {
                        activity.showToast(activity.overLengthTipLazy.value)
                    } else if (text.last() == ',') {
                        editorBinding.editText.append(selectedText)
                    } else {
                        editorBinding.editText.append(",$selectedText")
                    }
                } else {
                    // An empty input takes the word as is, with no comma and no length check.
                    editorBinding.editText.append(selectedText)
                }
            }
            13 -> {
                val item = p1 as String
                val activity = receiver as HobbyEditorActivity
                val selectedHobbies = activity.selectedHobbies

                // The limit is checked before adding. For example, with maxSelectCount 5 and 5
                // hobbies already selected, the toast shows and nothing changes.
                if (selectedHobbies.size >= activity.maxSelectCount) {
                    activity.showToast("最多只能填写${activity.maxSelectCount}个标签哦")
                } else {
                    selectedHobbies.add(item)
                    // toList gives the adapter and the count text a separate list, so later
                    // changes to selectedHobbies do not change what they hold.
                    val newSelectedHobbies = selectedHobbies.toList()
                    activity.updateCountText(newSelectedHobbies)
                    (argument as HobbyListAdapter).apply {
                        selectedItems = newSelectedHobbies
                        notifyDataSetChanged()
                    }
                    val selectedAdapter = activity.selectedAdapter
                    val selectedItems = selectedAdapter.items
                    selectedItems.add(item)
                    // After the add the list is never empty, so the start position is always size
                    // - 1. For example, with 3 items the single insertion is reported at position
                    // 2.
                    selectedAdapter.notifyItemRangeInserted(
                        if (selectedItems.size != 0) selectedItems.size - 1 else 0, 1
                    )
                }
            }
            14 -> {
                (receiver as SearchResultAdapter).apply {
                    // The listener is nullable, so a click does nothing until one is set.
                    clickListener?.invoke(argument as String)
                }
            }
            15 -> {
                // In this branch the argument is the activity and the receiver is the resume data.
                val activity = argument as PreviewResumeActivity
                DAHelper.trackEvent("zxjlyl", "OL_Resume", "res_1000026")
                // Only versions below Q request WRITE_EXTERNAL_STORAGE here, and they do not start
                // the download in this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val suffix =
                        formatMillis(System.currentTimeMillis(), "yyyyMMdd_HHmmss")
                    val response = receiver as ResumeDetailResponse2
                    // The name joins the first base nickname, "-简历-", "中" or "英" based on the
                    // language, "_", and a yyyyMMdd_HHmmss stamp of the current time.
                    val fileName = response.info.base[0].nickname + "-简历-${
                        if (activity.language == "chinese") "中" else "英"
                    }_$suffix"
                    activity.downloadResume(fileName, response)
                } else {
                    activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            16 -> {
                val activity = receiver as PreviewSnapResumeActivity
                val isChinese = activity.language == "chinese"
                val btnLanguage = argument as UIAlphaImageButton
                // The language is flipped and the button icon is swapped together, so the icon
                // matches the new language.
                if (isChinese) {
                    activity.language = "english"
                    btnLanguage.setImageResource(2131232168)
                } else {
                    activity.language = "chinese"
                    btnLanguage.setImageResource(2131232167)
                }

                val detail = activity.viewModelLazy.value.resumeDetail.value
                // If no detail has loaded yet, only the language and icon change, and no fragment
                // is replaced.
                if (detail != null) {
                    val isOnline = detail.stype == "online"
                    activity.supportFragmentManager.beginTransaction().apply {
                        val fragment = if (isOnline) {
                            PreviewOnlineResumeFragment.newInstance(
                                activity.uuidLazy.value, activity.language, null
                            )
                        } else {
                            PreviewAttachmentFragment.newInstance(
                                activity.uuidLazy.value, activity.language, null
                            )
                        }
                        // A new fragment for the current uuid and the new language replaces the
                        // one in the container. The online fragment is used when stype is
                        // "online", and the attachment fragment is used for any other value.
                        replace(R.id.fev_container, fragment)
                        commit()
                    }
                }
            }
            17 -> {
                val fragment = receiver as PreviewAttachmentFragment
                val attachment = argument as ResumeDetailResponse2.Info.Attachment
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.openAttachment(attachment)
                } else {
                    // Below Q the attachment is stored in the view model before the permission
                    // request, and it is not opened in this branch.
                    fragment.viewModel.pendingAttachment = attachment
                    fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            18 -> {
                val adapter = receiver as SkillSearchResultRvAdapter
                val viewHolder = argument as SkillSearchResultRvAdapter.ViewHolder
                // getOrNull turns an out-of-range position into null, including NO_POSITION (-1),
                // so the callback only runs for a real row.
                adapter.data.getOrNull(viewHolder.bindingAdapterPosition)?.let {
                    adapter.callback.invoke(it)
                }
            }
            19 -> {
                val source = receiver as String
                // Here the receiver is the platform source string and the argument is the
                // activity, both passed to the static reporter with a fixed event id.
                AccountSettingActivity.reportAuthPlatform(argument as AccountSettingActivity, source, "sxs_1000411")
            }
            20 -> {
                val activity = receiver as AccountSettingActivity
                val model = argument as AccountSettingModel
                val areaCode = model.areaCode
                val phone = model.current
                // The setting module's own ModifyPhoneActivity is named in full because the resume
                // module's class of the same name is imported.
                val intent = Intent(activity, com.quavoro.setting.ui.modifyphone.ModifyPhoneActivity::class.java).apply {
                    putExtra("key_area_code", areaCode)
                    putExtra("ket_current_phone", phone)
                }
                // The launch is started through the activity's result launcher, and the click is
                // tracked after the launch is requested.
                activity.modifyPhoneLauncher.launch(intent)
                activity.daPage.trackClick("Setup", "sxs_1000512", null, null, null)
            }
            21 -> {
                val activity = receiver as PrivacySetActivity
                // The message comes in as styled text, and the secondary button's action gets the
                // activity together with 0.
                TipsCommonDialog(activity).apply {
                    setTitleText("授权撤回")
                    setMessage(argument as SpannedString)
                    setSecondaryButton("确定撤销", PrivacySetActions(activity, 0))
                }.apply {
                    // Defaults are applied after the title, message and button are set, and then
                    // the dialog is shown.
                    applyDefaults()
                }.show()
            }
            22 -> {
                val viewHolder = receiver as BatchManageCompanyAdapter.CheckBoxCompanyViewHolder
                val adapter = argument as BatchManageCompanyAdapter
                val position = viewHolder.bindingAdapterPosition
                // getItem returns null for a position with no item, which skips the whole toggle.
                adapter.getItem(position)?.let { company ->
                    val selectedCompanies = adapter.selectedCompanies
                    // Clicking a selected company deselects it and always reports false. For
                    // example, with 3 items and 2 selected, selecting the third gives 3 == 3, so
                    // the result is true.
                    val isSelectingAll = if (company in selectedCompanies) {
                        selectedCompanies.remove(company)
                        false
                    } else {
                        selectedCompanies.add(company)
                        // True once every item is selected
                        selectedCompanies.size == adapter.itemCount
                    }
                    // The payload is delivered in the payload list of onBindViewHolder for this
                    // row only.
                    adapter.notifyItemChanged(position, 2)
                    // The listener gets the company, whether any selection remains, and the
                    // all-selected flag.
                    adapter.onItemClick.onSelectionChanged(
                        company,
                        selectedCompanies.isNotEmpty(),
                        isSelectingAll
                    )
                }
            }
            // The refresh result is returned directly rather than Unit, so the caller holding this
            // continuation gets the value or suspension marker that refresh produces.
            23 -> return CompanyFilterV2Dao.DefaultImpls.refresh(
                receiver as CompanyFilterV2Dao_Impl, argument as ArrayList<*>, p1 as Continuation<Unit>
            )
            24 -> {
                return InternFilterV2Dao.DefaultImpls.refresh(
                    receiver as InternFilterV2Dao_Impl, argument as ArrayList<*>, p1 as Continuation<Unit>
                )
            }
            25 -> {
                // The agreement checkbox is checked before the pending action runs, so that action
                // sees it as checked.
                val binding = (receiver as LoginActivity).binding
                (binding as StuUserActivityLoginBinding).checkedTextView.setChecked(true)
                (argument as () -> Unit).invoke()
            }
            26 -> {
                (receiver as () -> Unit).invoke()
                (argument as BottomSinglePickerDialog).dismiss()
            }
            27 -> {
                (receiver as OnBackPressedCallback).isEnabled = false
                (argument as EditCareerObjectiveActivity).onBackPressedDispatcher.onBackPressed()
            }
            28 -> {
                val viewHolder = receiver as PositionAdapter.VH
                val adapter = argument as PositionAdapter
                val position = viewHolder.bindingAdapterPosition
                // The click is ignored while the holder has no adapter position, and also when the
                // item or the optional listener is null.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getItem(position)?.let { item ->
                        adapter.clickListener?.invoke(item as PositionCollectModel)
                    }
                }
            }
            else -> {
                val binding = receiver as StuUserActivityVerifyCodeBinding
                // The typed code is cleared before the captcha dialog opens, so the code field is
                // empty behind the dialog.
                binding.authCodeInputView.setText("")
                val activity = argument as VerifyCodeActivity
                VerificationCodeDialog.show(activity, CaptchaVerifiedAction(activity, 0))
            }
        }
        // Every branch that does not return earlier ends here with Unit.
        return Unit
    }
}
