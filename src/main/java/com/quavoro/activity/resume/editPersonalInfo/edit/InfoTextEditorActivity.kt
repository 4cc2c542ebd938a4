/*
 * Hosts a single-field text editor for personal resume details that returns the trimmed text to
 * the calling activity as a result. Callers open it through the companion start method and read
 * the answer back with getResultText. initView reads the intent extras, chooses a length limit and
 * sets the preset text; initListeners then wires the save, clear and text-change handling. When
 * the title marks the field as an email, every edit is fed to EmailAdapter's filter, whose domain
 * suggestions fill the field when tapped. The saved value is checked against an email pattern
 * before it is returned.
 */
package com.quavoro.activity.resume.editPersonalInfo.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityResumeInfoTextEditorBinding
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.RegexUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper.click

/**
 * initView must run before initListeners, because saveButton is only assigned in initView and
 * initListeners reads it straight away.
 */
class InfoTextEditorActivity : BaseViewBindingActivity<ActivityResumeInfoTextEditorBinding>() {
    private lateinit var saveButton: Button
    private val language: String? by lazy {
        intent.getStringExtra("key_language")
    }
    private val intentTitle: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_TITLE)
    }
    private val daExtValue: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("key_da_ext_value")
    }
    private val intentHint: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_HINT)
    }
    private val intentContent: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_CONTENT)
    }
    /**
     * Defaults to true, so the length counter is shown unless the caller passes false.
     */
    private val intentIsDisplayLengthTv: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(KEY_LENGTH_TV, true)
    }
    /**
     * Set once in initView. It is 64 for email, 30 when language is "chinese" and 60 otherwise,
     * and it feeds both the input filter and the "n/max" counter.
     */
    private var maxLength = 0
    /**
     * A tapped suggestion replaces the whole field and moves the cursor to the end. Setting the
     * text fires the watcher again, so the list is filtered against the completed address.
     */
    private val emailAdapter: EmailAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EmailAdapter().apply {
            setOnItemClick {
                mViewBinding.etContent.setText(it)
                mViewBinding.etContent.setSelection(mViewBinding.etContent.text?.length ?: 0)
            }
        }
    }

    override fun createBinding(): ActivityResumeInfoTextEditorBinding {
        return ActivityResumeInfoTextEditorBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setLightMode(this)
        ActivityUtils.setStatusBarColor(this, Color.WHITE)
        mViewBinding.titleBar.getBackButton().apply {
            // Multiplies by density to turn dp values into pixels, so on a density of 3 the
            // padding becomes 45 px horizontally and 33 px vertically.
            setPadding(
                (appContext().resources.displayMetrics.density * 15).toInt(),
                (appContext().resources.displayMetrics.density * 11).toInt(),
                (appContext().resources.displayMetrics.density * 15).toInt(),
                (appContext().resources.displayMetrics.density * 11).toInt()
            )
            setOnClickListener {
                TrackingSdk.trackEvent("zdbj", "OL_Resume", "sxs_1000318", extValue = daExtValue)
                finish()
            }
        }
        saveButton = mViewBinding.titleBar.addRightButton("确定")
        // Starts disabled; the text watcher enables it only when the field holds non-blank text.
        saveButton.isEnabled = false
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        mViewBinding.tvTitle.text = intentTitle
        mViewBinding.tvLength.isVisible = intentIsDisplayLengthTv

        // Email is recognised only by the title string, so a caller must pass that exact title to
        // get email validation and suggestions.
        maxLength = if (isEmailType) {
            AbstractGrowingIO.getInstance().setPageName(this, "个人信息邮箱修改页面")
            64
        } else {
            AbstractGrowingIO.getInstance().setPageName(this, "个人信息姓名修改页面")
            if (language == "chinese") 30 else 60
        }
        // LengthFilter rejects typed or pasted characters beyond maxLength. Text set by setText
        // goes through the same filter, so a longer preset value would be cut short.
        val lengthFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mViewBinding.etContent.apply {
            isSingleLine = true
            filters = lengthFilter
            hint = intentHint
            // Focus is requested in a posted runnable, so it runs after the current pass of the UI
            // thread. Together with the always-visible soft-input mode, this opens the keyboard on
            // entry.
            post {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        //是否为邮箱类型
        if (isEmailType) {
            //邮箱显示关联
            mViewBinding.rvAssociate.isVisible = true
            mViewBinding.rvAssociate.adapter = emailAdapter
            // This branch decides the final single-line state and overrides the isSingleLine set
            // in the apply block above; non-email fields become multi-line.
            mViewBinding.etContent.isSingleLine = true
        } else {
            //邮箱不显示关联
            mViewBinding.rvAssociate.isVisible = false
            mViewBinding.etContent.isSingleLine = false
        }
        mViewBinding.etContent.setText(intentContent)
        mViewBinding.etContent.setSelection(mViewBinding.etContent.text?.length ?: 0)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initListeners() {
        saveButton.click {
            val trackingSdk = TrackingSdk
            trackingSdk.trackEvent("zdbj", "OL_Resume", "sxs_1000317", extValue = daExtValue)
            val result = (mViewBinding.etContent.text ?: "").toString().trim()
            if (isEmailType) {
                val regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
                // On a mismatch the activity stays open with a toast and sets no result.
                if (!RegexUtils.isMatch(result, regex)) {
                    trackingSdk.trackEvent("jbxx", "OL_Resume", "sxs_1000369")
                    ToastUtils.show(this, "请输入正确的邮箱号")
                    return@click
                }
            }
            trackingSdk.trackEvent("jbxx", "OL_Resume", "sxs_1000370")
            val intent = Intent().apply {
                putExtra(KEY_RESULT, result)
            }
            // The caller reads this extra through getResultText.
            setResult(RESULT_OK, intent)
            finish()
        }
        mViewBinding.ivClear.setOnClickListener {
            mViewBinding.etContent.setText(null)
        }
        val contentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Blank text counts as empty, so whitespace-only input keeps save disabled and
                // hides the clear icon. Invisible rather than gone keeps its layout space.
                saveButton.isEnabled = !editable.isNullOrBlank()
                mViewBinding.ivClear.isInvisible = editable.isNullOrBlank()
                if (isEmailType) {
                    // Filtering runs on a background thread and the suggestions are published
                    // later on the UI thread, so the list can briefly lag behind the typed text.
                    emailAdapter.filter.filter(editable)
                }
                if (intentIsDisplayLengthTv) {
                    mViewBinding.tvLength.text = "${editable?.length ?: 0}/$maxLength"
                }
            }

        }
        mViewBinding.etContent.addTextChangedListener(contentWatcher)
        // Applies the state for the preset content, which initView set before this watcher existed.
        contentWatcher.afterTextChanged(mViewBinding.etContent.text)
        // Hides the keyboard on any touch of the suggestion list, then returns false so the list
        // still receives the touch for scrolling and item clicks.
        mViewBinding.rvAssociate.setOnTouchListener { _, _ ->
            val inputManager: InputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return@setOnTouchListener false
            inputManager.hideSoftInputFromWindow(mViewBinding.etContent.windowToken, 0)
            false
        }
    }

    /**
     * Recomputed on each access, but it only compares the title extra, which never changes.
     */
    private val isEmailType: Boolean
        get() = intentTitle == "邮箱"

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_HINT = "key_hint"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_LENGTH_TV = "key_length_tv"
        private const val KEY_RESULT = "key_RESULT"

        /**
         * Starts the editor with startActivityForResult, so the result arrives in the caller's
         * onActivityResult under requestCode. The language string "chinese" selects the
         * 30-character limit.
         */
        fun start(
            context: Activity,
            title: String,
            hint: String,
            content: String,
            isDisplayLengthTv: Boolean,
            language: String,
            requestCode: Int,
            extValue: String,
        ) {
            val intent = Intent(context, InfoTextEditorActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_HINT, hint)
                putExtra(KEY_CONTENT, content)
                putExtra(KEY_LENGTH_TV, isDisplayLengthTv)
                putExtra("key_language", language)
                putExtra("key_da_ext_value", extValue)
            }
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns empty text when the result extra is missing.
         */
        fun getResultText(intent: Intent): CharSequence =
            intent.getStringExtra(KEY_RESULT) ?: ""
    }

    /**
     * Suggests whole email addresses built from the typed prefix and a fixed list of domains. Each
     * suggestion is styled text, with the typed part in one colour and the completion in another.
     */
    private class EmailAdapter : RecyclerView.Adapter<EmailViewHolder>(), Filterable {
        private var onItemClick: ((String) -> Unit)? = null
        fun setOnItemClick(click: (name: String) -> Unit) {
            onItemClick = click
        }

        private val emailNameList = arrayListOf(
            "@163.com",
            "@vip.163.com",
            "@126.com",
            "@139.com",
            "@189.cn",
            "@qq.com",
            "@vip.qq.com",
            "@sohu.com",
            "@sina.com",
            "@sina.cn",
            "@vip.sina.com",
            "@aliyun.com",
            "@outlook.com",
            "@live.com",
            "@hotmail.com",
            "@icloud.com",
            "@yahoo.com",
            "@yahoo.com.cn",
            "@yahoo.cn",
            "@gmail.com"
        )
        /**
         * Holds the current suggestions shown by the list. It is written only in publishResults.
         */
        private val filterList = ArrayList<CharSequence>()
        private val filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply charSequenceApply@ {
                    if (constraint.isNullOrBlank()) {
                        values = ArrayList<CharSequence>()
                        return@charSequenceApply
                    }
                    val index = constraint.indexOf("@").takeIf { it != -1 } ?: run {
                        values =
                            ArrayList<CharSequence>().apply { emailNameList.forEach { add(highlight(constraint, it)) } }
                        return@charSequenceApply
                    }
                    val searchKey = constraint.subSequence(index, constraint.length).toString()
                    values = ArrayList<String>().apply {
                        emailNameList.forEach {
                            if (it != searchKey && it.startsWith(
                                    searchKey,
                                    true
                                )
                            ) {
                                add(it)
                            }
                        }
                    }.let { searchList ->
                        ArrayList<CharSequence>().apply {
                            searchList.forEach { searchText ->
                                add(
                                    highlight(
                                        constraint,
                                        searchText.replace(searchKey, "", true)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // A null result leaves the current list as it is. Otherwise the list is replaced and
            // the whole RecyclerView is redrawn.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                results ?: return
                filterList.apply {
                    clear()
                    @Suppress("UNCHECKED_CAST")
                    addAll(results.values as List<CharSequence>)
                }.also {
                    notifyDataSetChanged()
                }
            }

            // Both spans are inclusive at the start and exclusive at the end. The builder is then
            // copied into an immutable SpannedString for display.
            private fun highlight(search: CharSequence?, originalText: CharSequence): CharSequence {
                return SpannableStringBuilder().apply {
                    append(search, ForegroundColorSpan(Color.rgb(93, 106, 255)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(originalText, ForegroundColorSpan(Color.rgb(63, 66, 79)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { SpannedString(it) }
            }
        }

        override fun getFilter(): Filter {
            return filter
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
            val container = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_resume_editor_email, parent, false)
            // The click handler is attached once per holder and looks up the position at click
            // time. getOrNull turns NO_POSITION or a stale index into a no-op, and toString drops
            // the colour spans before the text goes back to the field.
            return EmailViewHolder(container).apply {
                itemView.setOnClickListener {
                    onItemClick?.invoke(
                        filterList.getOrNull(bindingAdapterPosition)?.toString() ?: return@setOnClickListener
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return filterList.size
        }

        override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
            holder.tvEmail.text = filterList[position]
        }
    }

    /**
     * Assumes item_resume_editor_email contains a TextView with id tv_email; findViewById returns
     * null otherwise, and this non-null property would then fail.
     */
    private class EmailViewHolder(container: View) : RecyclerView.ViewHolder(container) {
        val tvEmail: TextView = container.findViewById(R.id.tv_email)
    }
}
