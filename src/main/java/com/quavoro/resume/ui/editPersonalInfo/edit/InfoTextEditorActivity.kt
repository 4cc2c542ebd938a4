/*
 * Edits one text field as a screen and returns it to the caller. The launching intent's extras set
 * the title, hint, initial text, length limit and whether a counter is shown. initView builds the
 * views and initListener wires them. saveButton is assigned in initView and used in initListener,
 * so initView must run first. When the title is "邮箱", each edit runs EmailAdapter's Filter, which
 * adds a mail suffix to the typed text to build suggestions; tapping one replaces the input. Save
 * puts the text into the launching intent as "resultText" and returns RESULT_OK.
 */
package com.quavoro.resume.ui.editPersonalInfo.edit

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
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dp
import com.quavoro.ktutils.core.fullScreenTransparent
import com.quavoro.ktutils.core.setNavigationBarColor
import com.quavoro.ktutils.core.setStatusBarMode
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityInfoTextEditorBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class InfoTextEditorActivity : StudentBindingActivity<ResumeActivityInfoTextEditorBinding>() {

    /**
     * Only the value "chinese" matters: it picks the 30-character limit in initView unless the
     * email type already chose 64.
     */
    private val counterEnabled by lazy { intent.getStringExtra("counterEnabled") }

    private val inputType by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("inputType") }

    private val maxLengthExtra by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("maxLength", DEFAULT_INT) }

    private val hint by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("hint") }

    /**
     * Falls back to an empty string when the extra is absent, so setText and the length lookups
     * never see null.
     */
    private val initialText by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("initialText") ?: "" }

    /**
     * Defaults to false when the extra is missing; it controls both tipsView visibility and
     * whether the counter text is updated.
     */
    private val showCounter by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("showCounter", false) }

    private val emailAdapter by lazy(LazyThreadSafetyMode.NONE) { EmailAdapter() }

    /**
     * Set in initView before any text watcher exists; the counter shows it as the denominator.
     */
    private var maxLength = 0

    override fun inflateViewBinding(): ResumeActivityInfoTextEditorBinding {
        return ResumeActivityInfoTextEditorBinding.inflate(layoutInflater, null, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        fullScreenTransparent()
        setStatusBarMode()
        setNavigationBarColor(-1)

        with(viewBinding.titleBar.getStartView()) {
            setPadding(15.dp(this), 11.dp(this), 15.dp(this), 11.dp(this))
            setOnClickListener {
                finish()
            }
        }
        // Starts disabled; the watcher in initListener turns it on once the content is non-blank,
        // including for preset initial text.
        saveButton = viewBinding.titleBar.createRight(null, "确定").apply {
            isEnabled = false
        }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        with(viewBinding) {
            tvTitle.text = inputType

            tipsView.isVisible = showCounter

            // The email check comes first, so an email field gets 64 even if counterEnabled is
            // "chinese". Example: inputType "姓名" with counterEnabled "chinese" gives 30; any other
            // combination gives 60.
            maxLength = when {
                inputType == "邮箱" -> 64
                counterEnabled == "chinese" -> 30
                else -> 60
            }

            // Assigning this array replaces any filters the view had; the limit also truncates
            // text passed to setText, including initialText and chosen suggestions.
            val maxLengthFilter = InputFilter.LengthFilter(maxLength)

            contentView.apply {
                isSingleLine = true
                filters = arrayOf(maxLengthFilter)
                this.hint = this@InfoTextEditorActivity.hint
            }

            // Focus the input once it has been laid out
            contentView.post {
                contentView.requestFocus()
            }

            // This choice overrides the single-line flag set just above: email input stays on one
            // line, other types allow several lines.
            if (inputType == "邮箱") {
                rvList.isVisible = true
                rvList.adapter = emailAdapter
                // A suggestion is the typed text plus the rest of a suffix, so it is a full
                // address. toString drops its colour spans, and the cursor moves to the end.
                emailAdapter.listener = { suggestion ->
                    contentView.setText(suggestion.toString())
                    contentView.setSelection(contentView.text?.length ?: 0)
                }
                contentView.isSingleLine = true
            } else {
                rvList.isVisible = false
                contentView.isSingleLine = false
            }

            // Runs after the filters are set, so an initial text longer than maxLength is cut. No
            // watcher is attached yet, so initListener replays the watcher logic once.
            contentView.apply {
                setText(initialText)
                setSelection(text?.length ?: 0)
            }
        }
    }

    override fun initListener() {
        // Reuses the launching intent, so its original extras go back to the caller along with
        // "resultText".
        saveButton.onClick {
            val intent = intent
            intent.putExtra("resultText", viewBinding.contentView.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        // Clearing goes through the watcher, which disables save, hides this button and empties
        // the suggestion list.
        viewBinding.cleanFull.setOnClickListener {
            viewBinding.contentView.setText("")
        }
        val contentWatcher = object : TextWatcher {
            override fun afterTextChanged(sequence: Editable?) {
                // isNullOrBlank treats whitespace-only text as empty, so "   " cannot be saved.
                // isInvisible keeps the clear button's layout space.
                saveButton.isEnabled = !sequence.isNullOrBlank()
                viewBinding.cleanFull.isInvisible = sequence.isNullOrBlank()
                if (inputType == "邮箱") {
                    // Filtering runs off the main thread. The list updates later, when
                    // publishResults is called.
                    emailAdapter.getFilter().filter(sequence)
                }

                if (showCounter) {
                    val count = sequence?.length ?: 0
                    // Counts characters, so 5 typed characters with a 60 limit shows "5/60".
                    viewBinding.tipsView.text = "${count}/${maxLength}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        viewBinding.contentView.addTextChangedListener(contentWatcher)
        // Applies the state for the preset content, which initView set before this watcher existed.
        contentWatcher.afterTextChanged(viewBinding.contentView.text)
        // Stops ancestors from taking the gesture so the list can scroll inside a scrolling
        // parent; returning false still lets the list handle the touch.
        viewBinding.rvList.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    private lateinit var saveButton: Button

    /**
     * Shows mail suggestions built from a fixed suffix list; the activity drives it through
     * getFilter on each edit.
     */
    class EmailAdapter : RecyclerView.Adapter<EmailViewHolder>(), Filterable {

        /**
         * The order here is the order suggestions appear in the list.
         */
        private val emailSuffixes = ArrayList<String>().apply {
            add("@163.com")
            add("@vip.163.com")
            add("@126.com")
            add("@139.com")
            add("@189.cn")
            add("@qq.com")
            add("@vip.qq.com")
            add("@sohu.com")
            add("@sina.com")
            add("@sina.cn")
            add("@vip.sina.com")
            add("@aliyun.com")
            add("@outlook.com")
            add("@live.com")
            add("@hotmail.com")
            add("@icloud.com")
            add("@yahoo.com")
            add("@yahoo.com.cn")
            add("@yahoo.cn")
            add("@gmail.com")
        }

        /**
         * Gets the tapped row's displayed text, colour spans included.
         */
        var listener: ((CharSequence) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EmailViewHolder {
            val holder =
                EmailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_email, parent, false))
            // Set once per holder and reads the holder's current text on click, so it stays
            // correct after the row is rebound.
            holder.itemView.setOnClickListener {
                listener?.invoke(holder.text.text)
            }
            return holder
        }

        /**
         * Changed only in publishResults, followed by a full notifyDataSetChanged.
         */
        private val filteredItems = ArrayList<CharSequence>()

        private val filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraint.isNullOrBlank()) {
                    filterResults.values = ArrayList<CharSequence>()
                } else {
                    val indexOf = constraint.indexOf("@", ignoreCase = false)
                    if (indexOf != -1) {
                        val subSequence = constraint.subSequence(indexOf, constraint.length)
                        val filterList = emailSuffixes.filter {
                            it != subSequence.toString() && it.startsWith(
                                subSequence.toString(),
                                ignoreCase = true
                            )
                        }
                        val result = ArrayList<CharSequence>(filterList.size).apply {
                            filterList.forEach {
                                add(highlight(constraint, it.replace(subSequence.toString(), "", ignoreCase = true)))
                            }
                        }
                        filterResults.values = result
                    } else {
                        val result = ArrayList<CharSequence>(emailSuffixes.size).apply {
                            emailSuffixes.forEach {
                                add(highlight(constraint, it))
                            }
                        }
                        filterResults.values = result
                    }
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results == null) return
                filteredItems.clear()
                // The cast holds because performFiltering always stores an ArrayList of
                // CharSequence in values.
                filteredItems.addAll(results.values as List<CharSequence>)
                notifyDataSetChanged()
            }
        }

        /**
         * Colours the typed part with primaryBlue and the completion with a fixed RGB colour.
         * INCLUSIVE_EXCLUSIVE only affects later inserts, and the result is frozen as an immutable
         * SpannedString.
         */
        private fun highlight(constraint: CharSequence, suffix: String): CharSequence {
            val spannableString =
                SpannableStringBuilder().apply {
                    append(constraint, ForegroundColorSpan(KtUtilCode.getApplication().getColor(R.color.primaryBlue)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(suffix, ForegroundColorSpan(Color.rgb(0x3f, 0x42, 0x4f)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            return SpannedString(spannableString)
        }

        override fun getFilter(): Filter {
            return filter
        }

        override fun getItemCount(): Int {
            return filteredItems.size
        }

        override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
            val title = filteredItems[position]
            holder.text.text = title
        }
    }

    class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; bind and click both use this same TextView.
         */
        val text: TextView = itemView.findViewById(R.id.tv_label)
    }

    companion object {
        /**
         * Fallback for the "maxLength" extra when the intent does not carry it.
         */
        const val DEFAULT_INT = 0
    }
}
