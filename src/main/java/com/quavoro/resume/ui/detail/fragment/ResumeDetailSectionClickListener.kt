/*
 * Handles a click on a resume detail section, with the section chosen by a fixed case number.
 * Depending on the case, it shows the main experience dialog, checks the resume is complete before
 * finishing the host activity, opens the hobby or description editor, or sends add requests
 * through the fragment's addItemIfUnderLimit with a ResumeDetailNavigationAction. The response and
 * fragment are captured at construction, so every click acts on that same response object.
 */
package com.quavoro.resume.ui.detail.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.MainExperienceFacadeDialog
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume.ui.hobbyeditor.HobbyEditorActivity
import com.quavoro.resume_export.OneTextEditorRequest

class ResumeDetailSectionClickListener(
    private val response: ResumeDetailResponse2,
    private val fragment: ResumeDetailFragment,
    private val caseIndex: Int

) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (caseIndex) {
            0 -> {
                val context = fragment.requireContext()
                val language = fragment.language
                // 底部导航栏高度
                var navigationBarHeight = 0
                val activity = fragment.activity
                if (activity != null) {
                    // On API 30 and above, the bottom navigation bar inset comes from the current
                    // window metrics. Older versions read the system navigation_bar_height dimen
                    // instead. The height stays 0 when the fragment has no activity or the
                    // resource id is 0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        navigationBarHeight = activity.windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.navigationBars()).bottom
                    } else {
                        val resources = activity.resources
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (identifier != 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier)
                        }
                    }
                }
                val dialog = MainExperienceFacadeDialog(
                    context,
                    language,
                    response,
                    navigationBarHeight
                )
                dialog.show()

                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000012")
            }

            1 -> {
                val onNavigationAction = ResumeDetailNavigationAction(fragment, response, 1)
                // Awards pass their current count, a limit of 5, a section label and the
                // navigation action for case 1, which opens the awards editor.
                fragment.addItemIfUnderLimit(
                    response.info.honor.size,
                    5,
                    "获奖经历",
                    onNavigationAction
                )
            }

            2 -> {
                // The click does nothing at all unless the transmit view model's tipsShown flag is
                // set.
                if (fragment.transmitViewModel.tipsShown) {
                    val info = response.info
                    // Checks run in order and only the first failure is shown as a toast. The
                    // order is: the first base entry's required fields, with sex 1 or 2; then
                    // education; then the server's complete text; then at least one of prac,
                    // experience or academic.
                    if (info.base.isEmpty()
                        || info.base[0].nickname.isBlank()
                        || info.base[0].birth.isBlank()
                        || (info.base[0].sex != 1 && info.base[0].sex != 2)
                        || info.base[0].city.isBlank()
                        || info.base[0].phone.isBlank()
                        || info.base[0].email.isBlank()
                    ) {
                        fragment.context?.showToast("基本信息还未完善")
                    } else if (info.education.isEmpty()) {
                        fragment.context?.showToast("教育经历还未完善")
                    } else if (response.complete.isNotBlank()) {
                        fragment.context?.showToast(response.complete)
                    } else if (info.prac.isEmpty() && info.experience.isEmpty() && info.academic.isEmpty()) {
                        fragment.context?.showToast("项目经历、实习/实践经历、学术经历任意一项未完善")
                    } else {
                        // Finishing the host activity is the outcome only when every check passes.
                        fragment.activity?.finish()
                    }
                }
            }

            3 -> {
                val onNavigationAction = ResumeDetailNavigationAction(fragment, response, 2)
                // Skills use navigation case 2 with a limit of 10.
                fragment.addItemIfUnderLimit(
                    response.info.skill.size,
                    10,
                    "技能/语言",
                    onNavigationAction
                )
            }

            4 -> {
                val onNavigationAction = ResumeDetailNavigationAction(fragment, response, 0)
                // Showcase uses navigation case 0 with a limit of 3.
                fragment.addItemIfUnderLimit(
                    response.info.production.size,
                    3,
                    "作品展示",
                    onNavigationAction
                )
            }

            5 -> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000020")
                val interest = response.info.interest.ifEmpty { emptyList() }
                val context = fragment.requireContext()
                val language = fragment.language
                val uuid = response.uuid
                val intent = Intent(context, HobbyEditorActivity::class.java)
                // Interests are copied into an ArrayList because putStringArrayListExtra takes
                // that type. The uuid and language are sent as separate extras.
                intent.putStringArrayListExtra("key_data", ArrayList(interest))
                intent.putExtra("key_uuid", uuid)
                intent.putExtra("key_language", language)
                context.startActivity(intent)
            }

            6 -> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000023")
                val description = response.info.description
                val activity = fragment.requireActivity()
                // Any language value other than "chinese" gets the English title and hint.
                val title = if (fragment.language == "chinese") "个人总结" else "Personal Description"
                val hint = if (fragment.language == "chinese") {
                    "请输入你的个人总结"
                } else {
                    "Please enter your personal description"
                }
                // The description, uuid and hasCase are passed along with the fixed 23, 500 and
                // 500. The editor's result comes back through the fragment's editLauncher.
                val request = OneTextEditorRequest(
                    activity,
                    title,
                    hint,
                    description,
                    23,
                    fragment.language,
                    500,
                    500,
                    response.uuid,
                    response.hasCase
                )
                OneTextEditorActivity.launch(fragment.editLauncher, request)
            }

            else -> {
                // Any index not listed above adds education with a limit of 10. The secondary
                // constructor used here fixes the navigation case at 3.
                val onNavigationAction = ResumeDetailNavigationAction(response, fragment)
                fragment.addItemIfUnderLimit(
                    response.info.education.size,
                    10,
                    "教育经历",
                    onNavigationAction
                )
            }
        }
    }

    /**
     * Takes the fragment first and forwards the index unchanged to the primary constructor.
     */
    constructor(
        fragment: ResumeDetailFragment,
        response: ResumeDetailResponse2,
        i: Int
    ) : this(response, fragment, i)
}
