/*
 * Runs one action of the showcase screen, chosen by a fixed type code, with one instance made per
 * action and passed as a click, confirm or back listener. Some actions chain to others: type 3
 * opens a picker whose options are handlers 10 and 11, types 4 and 5 open input dialogs that
 * confirm through 12 and 9, and type 8 opens a confirmation that runs 0. Handlers 9 and 12 write
 * edited text into the form and set activity.picPending, which type 2 checks before leaving the
 * screen. Each branch casts p1 to the type it expects, so a handler given the wrong argument
 * throws ClassCastException.
 */
package com.quavoro.resume.ui.showcase

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume_export.OneTextEditorRequest
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Actions of the showcase screen, by [type]:
 *      0 -> delete confirmed
 *      1 -> show message and finish
 *      2 -> back callback
 *      3 -> add picture callback
 *      4 -> edit name callback
 *      5 -> edit link callback
 *      6 -> edit description callback
 *      7 -> save button callback
 *      8 -> delete button callback
 *      9 -> link result callback
 *      10 -> camera button callback
 *      11 -> gallery button callback
 *      12 -> name result callback
 *      13 -> save
 *      other -> request camera permission
 */
class ShowcaseActionHandler(
    private val activity: ShowcaseActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * p1 is a View for clicks, a String for text results and messages, and an
     * OnBackPressedCallback for type 2.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the argument; the view itself is never read.
                p1 as View
                with(activity.viewModel) {
                    // The showcase leaves the list before the save runs, so it is gone even if
                    // the save fails.
                    productions.remove(product)
                    delete()
                }
            }
            1 -> {
                val msg = p1 as String
                activity.showToast(msg)
                activity.finish()
            }
            2 -> {
                val onBack = p1 as OnBackPressedCallback
                // picPending is set whenever name, link, description or pictures change, so only
                // edited forms ask before leaving.
                if (activity.picPending) {
                    activity.showUnsavedChangesDialog {
                        // Disabling this callback before dispatching again lets back fall through
                        // to the next handler; left enabled, the dispatch would return here.
                        onBack.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    onBack.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            3 -> {
                val size = activity.picAdapter.items.size
                // The cap is checked only here, before the picker opens: with 4 pictures the
                // picker opens to add a fifth, and with 5 only the toast shows.
                if (size >= 5) {
                    activity.showToast("最多只能添加5张图片")
                } else {
                    BottomSinglePickerViewDialog(activity).apply {
                        addOption(
                            "拍照",
                            ShowcaseActionHandler(
                                activity,
                                10
                            )
                        )
                        addOption(
                            "从相册中选择",
                            ShowcaseActionHandler(activity, 11)
                        )
                        showPicker()
                    }
                }
            }
            4 -> {
                p1 as View
                // The name dialog allows 50 characters in Chinese and 100 otherwise, and its
                // confirm goes to handler 12, which fills the first row.
                val dialog = ResumeShortInputContentDialog(activity).apply {
                    setShowList(activity.isChinese)
                    setTitleText(if (activity.isChinese) "作品名称" else "Name")
                    setText(activity.viewBinding.titleContentOne.content)
                    // The hint is activity.extra joined directly to the row's own title.
                    setHint(activity.extra + activity.viewBinding.titleContentOne.title)
                    setMaxLength(if (activity.isChinese) 50 else 100)
                    ResumeShortInputContentDialog.showConfirm(this, ShowcaseActionHandler(activity, 12))
                }
                dialog.show()
            }
            5 -> {
                p1 as View
                val dialog = ResumeShortInputContentDialog(activity).apply {
                    setShowList(activity.isChinese)
                    setTitleText(if (activity.isChinese) "作品链接" else "Link")
                    setText(activity.viewBinding.titleContentTwo.content)
                    setHint(activity.extra + activity.viewBinding.titleContentTwo.title)
                    setMaxLength(100)
                    // Confirming the link goes to handler 9, which fills the second row.
                    ResumeShortInputContentDialog.showConfirm(this, ShowcaseActionHandler(activity, 9))
                }
                dialog.show()
            }
            6 -> {
                p1 as View
                // Request code 25 has to match the status that ShowcaseResultCallback type 0
                // checks, or the returned description is ignored.
                val request = OneTextEditorRequest(
                    activity = activity,
                    title = if (activity.isChinese) "作品描述" else "Description",
                    hint = if (activity.isChinese) "请输入你对该作品的描述" else "Please Enter",
                    content = activity.viewBinding.titleContentThree.content,
                    requestCode = 25,
                    language = activity.language,
                    maxContentLength = 80,
                    maxContentLengthEn = 160,
                    uuid = null,
                    showCase = activity.intent.getBooleanExtra("key_show_case", false)
                )
                // The edited text returns through textEditorLauncher, not through this handler.
                OneTextEditorActivity.launch(activity.textEditorLauncher, request)
            }
            7 -> {
                p1 as View
                activity.saveProduction()
            }
            8 -> {
                p1 as View
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("删除后没有办法恢复哦，确定要删除吗？")
                    // Confirming runs handler 0 directly, passing the root view only so that its
                    // View cast succeeds.
                    setPrimaryButton(listener = { ShowcaseActionHandler(activity, 0).invoke(activity.viewBinding.root) })
                    setCancelButton()
                    show()
                }
            }
            9 -> {
                val content = p1 as String
                activity.viewBinding.titleContentTwo.setContent(content)
                activity.picPending = true
            }
            10 -> {
                p1 as View
                activity.openCamera()
            }
            11 -> {
                p1 as View
                // The gallery launcher takes no input, so null is passed.
                activity.pickImageLauncher.launch(null)
            }
            12 -> {
                val content = p1 as String
                activity.viewBinding.titleContentOne.setContent(content)
                activity.picPending = true
            }
            13 -> {
                p1 as View
                // Type 13 does the same as type 7, both saving through the activity.
                activity.saveProduction()
            }
            else -> {
                // Every unlisted type code lands here and asks for the camera permission.
                p1 as View
                activity.requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }
}
