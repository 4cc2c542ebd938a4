/*
 * Edits one field of a showcase entry, picked by the int type passed to start: 0 is a single-line
 * name capped at 25 characters, 1 a single-line link capped at 100, and 2 a multi-line description
 * capped at 80. The caller starts the screen through an ActivityResultLauncher, and on confirm the
 * text goes back under a result extra that getResultText reads. The confirm button's enabled state
 * is the only record of unsaved edits. It is disabled after the initial text loads and enabled by
 * any later change, and when it is enabled, leaving the screen asks for confirmation.
 */
package com.quavoro.resume.ui.showcase.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.fullScreen
import com.quavoro.ktutils.core.navigationBar
import com.quavoro.ktutils.core.typeface
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.showCancelDialog
import com.quavoro.resume.databinding.ResumeActivityShowcaseEditBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class ShowcaseEditActivity : StudentBindingActivity<ResumeActivityShowcaseEditBinding>() {
    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_DATA = "key_data"
        private const val KEY_LANGUAGE = "key_language"
        private const val KEY_RESULT = "key_RESULT"
        fun start(activity: Activity, type: Int, data: String, language: String, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, ShowcaseEditActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_LANGUAGE, language)
            launcher.launch(intent)
        }

        /**
         * If the result extra is absent, this returns an empty string.
         */
        fun getResultText(intent:Intent) = intent.getStringExtra(KEY_RESULT) ?: ""
    }
    private val type : Int by lazy { intent.getIntExtra(KEY_TYPE, 0) }
    private val content : String? by lazy { intent.getStringExtra(KEY_DATA) }
    private val language : String? by lazy { intent.getStringExtra(KEY_LANGUAGE) }

    /**
     * The type switch in initView sets this value before the length filter and the counter read
     * it.
     */
    private var maxLength = 0
    private lateinit var saveButton : Button
    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        fullScreen(Color.WHITE)
        navigationBar()
        typeface()
        viewBinding.titleBar.leftContainer.setOnClickListener {
            goBack()
        }
        saveButton = viewBinding.titleBar.rightText(("确定"))
        when(type){
            0->{
                viewBinding.textTwo.text = if (isChinese()) "作品名称" else "Name"
                viewBinding.etContent.hint = "请输入你的作品名称"
                viewBinding.etContent.isSingleLine = true
                // On single-line fields the clear icon is made invisible, so it keeps its space,
                // and the text watcher shows it again once the text is non-blank. The description
                // field removes the icon instead, and the watcher never changes it.
                viewBinding.ivClear.isInvisible = true
                maxLength = 25
            }
            1->{
                viewBinding.textTwo.text = if (isChinese()) "作品链接" else "Link"
                viewBinding.etContent.hint = "请输入你的作品链接"
                viewBinding.etContent.isSingleLine = true
                viewBinding.ivClear.isInvisible = true
                maxLength = 100
            }
            2->{
                viewBinding.textTwo.text = if (isChinese()) "作品描述" else "Description"
                viewBinding.etContent.hint = "请输入你对该作品的描述"
                viewBinding.etContent.isSingleLine = false
                viewBinding.ivClear.isGone = true
                maxLength = 80
            }
        }
        // The filter stops input at maxLength, so for a name the counter tops out at 25/25.
        viewBinding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        viewBinding.textOne.text = "0/$maxLength"
        viewBinding.ivClear.setOnClickListener {
            clearContent()
        }
        viewBinding.etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, typing "abc" into a link field shows 3/100.
                viewBinding.textOne.text = "${s?.length ?: 0}/$maxLength"
                // Every change enables saving, including clearing the field.
                saveButton.isEnabled = true
                if (type != 2){
                    viewBinding.ivClear.isInvisible = s.isNullOrBlank()
                }
            }

        })
        saveButton.onClick {
            submitResult()
        }
        // Loading the initial text fires the watcher, which updates the counter and enables the
        // button. The disable below must stay after this call so that an untouched screen counts
        // as unchanged.
        viewBinding.etContent.setText( content)
        viewBinding.etContent.setSelection(viewBinding.etContent.text?.length ?: 0)
        saveButton.isEnabled = false
    }

    override fun initBinding() = ResumeActivityShowcaseEditBinding.inflate(layoutInflater)

    /**
     * Only the exact value "chinese" picks the Chinese labels; null or any other value gives the
     * English ones.
     */
    private fun isChinese() = language == "chinese"

    private fun clearContent() {
        // This also fires the watcher, which resets the counter to 0 and enables saving.
        viewBinding.etContent.setText(null)
    }
    override fun onBackPressed() {
        // An enabled button means the text was edited, so the event is tracked and the cancel
        // dialog's callback does the actual exit.
        if (saveButton.isEnabled){
            trackEvent("sxs_1000318")
            showCancelDialog {
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }

    }
    private fun goBack() {
        // The title bar's back control goes through the same unsaved-edit check.
        onBackPressed()
    }

    private fun submitResult() {
        trackEvent("sxs_1000317")
        val result = viewBinding.etContent.text?.toString() ?: ""
        val intent = Intent().apply {
            putExtra(KEY_RESULT, result)
        }
        // The launcher's callback receives this intent with the edited text.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    private fun trackEvent(eventId:String){
        // The label names the edited field, and any type outside 0–2 gets an empty label.
        val label = when(type){
            0->"zpzs_name"
            1->"zpzs_prodLink"
            2->"zpzs_desc"
            else->""
        }
        DAHelper.onEvent(
            "zdbj",
            "OL_Resume",
            eventId,
            moduleTitle = label
        )
    }
}
