package com.quavoro.job.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivitySearchBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity

/**
 * The job search screen: the common page (history, hot words, categories) until a word is searched,
 * then the result page (positions, companies); while a word is typed, the suggestion page over them. JobService.jumpSearch and the route home/search open it.
 */
class SearchActivity : StudentActivity() {

    val binding by viewBinding(JobActivitySearchBinding::inflate)

    val viewModel: SearchVM by viewModels()

    /** False from a search until the search box has taken the searched word, which shows no suggestions. */
    var firstTextChange = true

    val fromSource = lazy { SearchActivityArgumentProvider(this, 3)() as Int }

    /** The word the search box offers as its hint; searching an empty box searches it. */
    @JvmField
    val defaultKeyword = lazy { SearchActivityArgumentProvider(this, 4)() as String? }

    /** The ad uuid and index of an ad hint word. */
    val titleText = lazy { SearchActivityArgumentProvider(this, 1)() as String? }
    val tabText = lazy { SearchActivityArgumentProvider(this, 2)() as Int? }

    override fun initView(savedInstanceState: Bundle?) {
        defaultKeyword.value?.let { binding.searchText.hint = it }
        binding.secondaryText.text = viewModel.currentCity.value
        binding.secondaryText.onClick { SearchActivityEventHandler(this, 1)(it) }
        binding.searchText.setOnEditorActionListener(EditorActionListener(this, 0))
        binding.searchText.doAfterTextChanged { text ->
            if (!firstTextChange) {
                firstTextChange = true
                return@doAfterTextChanged
            }
            showAdvice(text?.toString().orEmpty())
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.search_layout, SearchNormalFragment(), "flag fragment normal")
                .commit()
        }
        viewModel.searchHistory.observe(this) {
            supportFragmentManager.findFragmentByTag(TAG_ADVICE)?.let { advice ->
                supportFragmentManager.beginTransaction().remove(advice).commitNow()
            }
            SearchActivityEventHandler(this, 4)(it)
        }
        (SearchActivityArgumentProvider(this, 0)() as String?)?.takeIf { it.isNotBlank() }?.let {
            viewModel.searchHistory.value = it
        }
    }

    /** Shows the suggestions for the typed text (the page goes away when the box is emptied). */
    private fun showAdvice(text: String) {
        val advice = supportFragmentManager.findFragmentByTag(TAG_ADVICE)
        if (text.isBlank()) {
            advice?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
            return
        }
        if (advice == null) {
            supportFragmentManager.beginTransaction().add(R.id.search_layout, SearchAdviceFragment(), TAG_ADVICE).commit()
        }
        viewModel.getSearchAdvice(viewModel.currentCity.value ?: "全国", text)
    }

    companion object {
        private const val TAG_ADVICE = "flag fragment advice"

        fun start(from: Int, keywords: String?, context: Context) {
            startWithAd(context, from, keywords, null, null)
        }

        fun startWithAd(context: Context, from: Int, keywords: String?, index: Int?, uuid: String?) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra("BUNDLE_KEY_FROM", from)
                .putExtra("default_keyword", keywords)
                .putExtra("ad_key_uuid", uuid)
            if (index != null) intent.putExtra("ad_key_index", index)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
