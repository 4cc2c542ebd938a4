/*
 * Bottom popup that fetches intern-class suggestions as the user types. onCreate turns the field's
 * edits into a flow. Each edit refreshes a remaining-count label and the cancel button. Repeated
 * texts are then dropped before loadData queries the API in lifecycleScope and replaces the
 * adapter's items. The view is inflated at construction and attached to the popup container in
 * addInnerContent.
 */
package com.quavoro.hr.user.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.quavoro.hr.user.R
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.databinding.HrLoginDialogInternInputBinding
import com.quavoro.hr.user.ui.intern.PostJobInputHandler
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.quavoro.ktutils.core.hideSoftInputFromView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@SuppressLint("ViewConstructor")
internal class InternInputPopupView(
    context: Context,
    val keyword: String?,
    val listener: PostJobInputHandler
) : BottomPopupView(context) {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    /**
     * Shared by the input filter and the remaining-count label.
     */
    val maxLength = 64
    /**
     * One-shot flag: when it is set, the next edit clears the flag and leaves lastText alone;
     * otherwise the edit clears lastText.
     */
    var skipTextReset = false
    var lastText = ""

    val binding = HrLoginDialogInternInputBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.hr_login_dialog_intern_input,
            bottomPopupContainer,
            false
        )
    )
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy(LazyThreadSafetyMode.NONE, InternInputAdapterFactory(this) as () -> Adapter)

    override fun onCreate() {
        binding.internList.adapter = adapter
        // Starts enabled only for a non-empty preset keyword; each later edit recomputes it from
        // the weighted length.
        binding.cancelButton.isEnabled = !keyword.isNullOrEmpty()
        binding.inputEdit.run {
            if (keyword != null) {
                setText(keyword)
                setSelection(keyword.length)
            }
            filters = arrayOf<InputFilter>(ChineseLengthFilter(maxLength))
            textChangeFlow().map { text ->
                if (skipTextReset) {
                    skipTextReset = false
                } else {
                    lastText = ""
                }
                // Chinese characters count twice toward the length limit
                val chineseCount = Regex("[\\u4e00-\\u9fa5]").findAll(text).count()
                // Example: "ab中" has length 3 and one Chinese character, so sum is 4 and the label
                // shows 60. A lone "a" gives a sum of 1 and disables the cancel button; a lone
                // Chinese character gives 2 and enables it.
                val sum = text.length + chineseCount
                binding.titleText.run {
                    this.text = (maxLength - sum).toString()
                }
                binding.cancelButton.isEnabled = sum > 1
                // Mapping to a String lets distinctUntilChanged compare by content, so an edit
                // that leaves the same text does not trigger loadData. The label and button
                // updates above still run for every edit.
                text.toString()
            }.distinctUntilChanged().onEach { text ->
                loadData(text.toString())
            }.launchIn(lifecycleScope)
            setOnEditorActionListener(InputEditorActionListener(this@InternInputPopupView, 1))
        }
        binding.cancelButton.onClick(InternInputClickHandler(this, 0))
        // Fills the list from an empty query before any typing.
        loadData("")
    }

    private fun loadData(keywords: String) {
        lifecycleScope.launchCatch {
            val response = api.suggestInternClass(keywords)
            // Null data or items leaves the list empty after the clear below, so results from the
            // previous query are not kept.
            val items = response.data?.items
            adapter.run {
                keyword = keywords
                this.items.clear()
                if (items != null) {
                    this.items.addAll(items)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun hideKeyboard() {
        binding.inputEdit.hideSoftInputFromView()
    }

    override fun addInnerContent() {
        val innerView = binding.root
        bottomPopupContainer.addView(innerView)
    }
}

/**
 * Sends the field's text on each change while the flow is collected. The watcher is added when
 * collection starts and removed by awaitClose when the collecting scope is cancelled. Null text is
 * skipped.
 */
fun EditText.textChangeFlow(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { trySend(it) }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
    addTextChangedListener(watcher)
    awaitClose {
        removeTextChangedListener(watcher)
    }
}
