/*
 * Single-field text editor that a caller opens either with an Intent or through an
 * ActivityResultLauncher with a slide-up animation. The Intent carries the title, hint, starting
 * text, category code, language, two length limits, uuid and a showCase flag. On setup the
 * activity cuts the starting text to the limit for its language, installs a length filter, and
 * keeps two counter labels in step through a text watcher. A suggestion list shows only while the
 * field is empty, and tapping an item inserts as much of it as fits under the limit. For category
 * codes 6, 16, 19 and 23 a case layout is shown and the view model is asked for a default case,
 * whose result is handled by an observer registered in initView.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityOneTextEidtorBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.ui.dialog.adapter.AssociateListAdapter
import com.quavoro.resume_export.OneTextEditorRequest
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class OneTextEditorActivity : StudentBindingActivity<ResumeActivityOneTextEidtorBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * The extra keys written here must match those read by the lazy properties below; uuid may
         * be null, and the reading side then falls back to an empty string.
         */
        fun createIntent(
            requester: Activity,
            title: String,
            hint: String,
            content: String,
            requestCode: Int,
            language: String,
            maxContentLength: Int,
            maxContentLengthEn: Int,
            uuid: String?,
            showCase: Boolean
        ): Intent {
            val intent = Intent(requester, OneTextEditorActivity::class.java)
            intent.putExtra("KEY_TITLE", title)
            intent.putExtra("KEY_HINT", hint)
            intent.putExtra("KEY_RESULT", content)
            intent.putExtra("key_language", language)
            intent.putExtra("KEY_REQUEST_CODE", requestCode)
            intent.putExtra("KEY_MAX_CONTENT_LENGTH", maxContentLength)
            intent.putExtra("KEY_MAX_CONTENT_LENGTH_EN", maxContentLengthEn)
            intent.putExtra("KEY_UUID", uuid)
            intent.putExtra("KEY_SHOW_CASE", showCase)
            return intent
        }

        /**
         * The transition is overridden on the requester right after launching, so the editor
         * enters from the bottom; finish() plays the matching exit.
         */
        fun launch(launcher: ActivityResultLauncher<OneTextEditorRequest>, request: OneTextEditorRequest) {
            launcher.launch(request)
            request.activity.overridePendingTransition(
                R.anim.anim_activity_enter_from_bottom, R.anim.anim_no_out
            )
        }
    }

    /**
     * Each extra is read once, on first access; a missing string extra becomes an empty string and
     * a missing int extra becomes 0.
     */
    private val title by lazy { intent.getStringExtra("KEY_TITLE") ?: "" }
    private val hint by lazy { intent.getStringExtra("KEY_HINT") ?: "" }
    val content by lazy { intent.getStringExtra("KEY_RESULT") ?: "" }
    /**
     * Any language value other than exactly "chinese" makes maxContentLength use the English
     * limit.
     */
    val language by lazy { intent.getStringExtra("key_language") ?: "chinese" }
    private val category by lazy { intent.getIntExtra("KEY_REQUEST_CODE", 0) }
    private val maxLengthChinese by lazy { intent.getIntExtra("KEY_MAX_CONTENT_LENGTH", 0) }
    private val maxLengthEnglish by lazy { intent.getIntExtra("KEY_MAX_CONTENT_LENGTH_EN", 0) }
    val uuid by lazy { intent.getStringExtra("KEY_UUID") ?: "" }
    val showCase by lazy { intent.getBooleanExtra("KEY_SHOW_CASE", true) }
    val viewModel by viewModels<OneTextEditorViewModel>()
    /**
     * This lazy is not synchronized, so it must first be read on the main thread, as initData does
     * when it adds the right-hand title-bar view.
     */
    val titleBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        OneTextEditorArgProvider(this, 6).invoke() as ResumeViewTitleBarRightBtnBinding
    }
    /**
     * Set in initData before its posted runnables run, so the itemCount checks inside them see an
     * initialized adapter.
     */
    private lateinit var associateAdapter: AssociateListAdapter

    /**
     * Example: language "english" with limits 200 and 500 gives 500; a missing limit extra gives
     * 0, and the length filter then accepts no text.
     */
    val maxContentLength get() = if (language == "chinese") maxLengthChinese else maxLengthEnglish
    val templateType get() = category

    override fun inflateBinding(): ResumeActivityOneTextEidtorBinding {
        return ResumeActivityOneTextEidtorBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBackgroundColor(-1)

        enableEdgeToEdge()
        // Edge-to-edge drawing puts content under the system bars, so the root is padded top and
        // bottom by the system-bar insets, the same way SystemBarInsetsListener does it.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v: View, insets: WindowInsetsCompat ->
            val sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, sysBarInsets.top, v.paddingRight, sysBarInsets.bottom)
            insets
        }

        // finish() is overridden below, so the back button also plays the slide-down exit.
        viewBinding.titleBar.addBackButton().onClick {
            finish()
        }
        val rightBtnText = titleBarBinding.rootLayout
        viewBinding.titleBar.addRightText(rightBtnText, null)

        // This local shadows the lazy content so that the cut copy is used; example: limit 5 and
        // extra "abcdefg" give "abcde" and a count of 5.
        var content = content
        if (content.isNotEmpty() && content.length > maxContentLength) {
            content = content.substring(0, maxContentLength)
        }
        updateWordCount(if (content.isEmpty()) 0 else content.length)
        // The text is set before the watcher is added, so this first setText does not reach
        // afterTextChanged; that is why updateWordCount is called explicitly just above.
        initEditText(hint, maxContentLength, content)
        viewBinding.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                updateWordCount(length)
                // Suggestions show only while the field is empty, so typing any character hides
                // the list.
                viewBinding.recycler.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        // A tapped suggestion is cut to fit the remaining room. It is inserted into the text, the
        // cursor is moved after it, and the list is then cleared and hidden.
        associateAdapter = AssociateListAdapter { item ->
            if (item == null) return@AssociateListAdapter
            val current = viewBinding.editText.length()
            val max = maxContentLength
            val tempSelectEndIndex = viewBinding.editText.selectionEnd
            // The list is visible only while the field is empty, so selectionEnd is normally 0 and
            // the index stays 0.
            val index = if (tempSelectEndIndex > 0) tempSelectEndIndex - 1 else tempSelectEndIndex

            val iStart = 0
            // Example: limit 100, 95 characters present and a 10-character item give iEnd 5, so
            // only the first 5 characters are inserted; with no room left, iEnd is 0 and nothing
            // is inserted.
            val iEnd = (max - current).coerceIn(0, item.length)
            val insertContent = item.subSequence(iStart, iEnd)

            val insertContentLength = insertContent.length
            var newIndex = index + insertContentLength

            if (newIndex < 0) {
                newIndex = insertContentLength
            } else if (newIndex > viewBinding.editText.length()) {
                newIndex = viewBinding.editText.length()
            }
            viewBinding.editText.text?.insert(index, insertContent)
            viewBinding.editText.setSelection(newIndex) //将光标定位到选中文字后最后一位

            // Emptying the adapter makes later itemCount checks see zero.
            associateAdapter.updateItems("", emptyList())
            viewBinding.recycler.setVisibility(View.GONE)
        }

        viewBinding.recycler.apply {
            this.setHasFixedSize(true)
            adapter = associateAdapter
        }
        viewBinding.textFour.text = title
        // These four category codes are the ones that getDefaultCaseType maps to their own case
        // types. For them, textTwo is hidden, the case layout is shown and textThree gets a click
        // action.
        if (templateType == 6 || templateType == 16 || templateType == 19 || templateType == 23) {
            viewBinding.textTwo.visibility = View.GONE
            viewBinding.divider.visibility = View.INVISIBLE
            viewBinding.layout.visibility = View.VISIBLE

            viewBinding.textThree.onClick(OneTextEditorClickAction(this, 1))
            viewModel.getDefaultCase(getDefaultCaseType())
        }
        // Posted after initEditText's runnable, so it runs second and decides the final state:
        // GONE rather than INVISIBLE when the adapter is empty.
        viewBinding.editText.post {
            if (associateAdapter.itemCount != 0) {
                viewBinding.recycler.visibility = View.VISIBLE
                viewBinding.editText.requestFocus()
            } else {
                viewBinding.recycler.visibility = View.GONE
                viewBinding.editText.requestFocus()
            }
        }
    }

    class TemplateOptionCallBack(private val activity: OneTextEditorActivity) : TemplateDialog.OptionCallBack {
        /**
         * The whole field text is replaced, so the template still passes through the length filter
         * and the watcher updates the counters and hides the suggestion list.
         */
        override fun onOptionSelected(content: String) {
            activity.viewBinding.editText.setText(content)
        }

        override fun onDismiss() {
            activity.viewBinding.editText.hideSoftInputAndBlur()
        }
    }


    // 设置输入框
    private fun initEditText(hint: String, maxLength: Int, content: String?) {
        // A single LengthFilter caps typed, pasted and programmatically set text at maxLength
        // characters, and assigning the array replaces any filters set by the layout.
        viewBinding.editText.let {
            it.hint = hint
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            it.filters = filterArray as Array<InputFilter>;
            val runnable = Runnable {
                if (associateAdapter.itemCount != 0) {
                    viewBinding.recycler.visibility = View.VISIBLE
                    viewBinding.editText.requestFocus()
                } else {
                    viewBinding.recycler.visibility = View.INVISIBLE
                    viewBinding.editText.requestFocus()
                }
            }
            // Posted so the visibility check runs after initData has assigned associateAdapter.
            it.post(runnable)
            if (!content.isNullOrEmpty()) {
                it.setText(content)
                // Places the cursor at the end of the starting text.
                it.setSelection(content.length)
            }
        }
    }


    override fun initView() {
        // The self-description saved by uuid toasts and closes the editor.
        viewModel.saveMessage.observe(this) { OneTextEditorClickAction(this, 2).invoke(it) }

        // The default-case result arrives only after getDefaultCase has been requested in initData
        // for the four case categories.
        viewModel.defaultCase.observe(this) { OneTextEditorClickAction(this, 4).invoke(it) }
    }

    /**
     * Example: category 19 requests case type 4 and category 6 requests 2; category 16 and every
     * other category give 1.
     */
    fun getDefaultCaseType(): Int {
        return when (templateType) {
            6 -> {
                2
            }

            16 -> {
                1
            }

            19 -> {
                4
            }

            23 -> {
                3
            }

            else -> 1
        }
    }

    /**
     * Builds text such as "12/200", with the count colored in one of two fixed colors depending on
     * whether it is above zero, and writes the same text to both counter labels.
     */
    private fun updateWordCount(currCount: Int) {
        val s = SpannableStringBuilder()
        if (currCount > 0) {
            var span = ForegroundColorSpan(-0xd97b01)
            var start = s.length
            s.append(currCount.toString())
            s.setSpan(span, start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            var span = ForegroundColorSpan(-0x666667)
            var start = s.length
            s.append(currCount.toString())
            s.setSpan(span, start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The span is exclusive at its end, so the appended "/limit" part keeps the label's own
        // color.
        s.append("/" + maxContentLength)
        viewBinding.textTwo.setText(s)
        viewBinding.textOne.setText(s)
    }


    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so that it replaces the default
        // transition; it pairs with the enter animation in launch.
        overridePendingTransition(0, R.anim.anim_activity_exit_to_bottom)
    }
}
