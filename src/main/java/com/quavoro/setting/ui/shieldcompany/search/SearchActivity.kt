/*
 * Lets the user type a keyword, search companies and view the matches in a list, while keeping the
 * layout clear of the system bars. initView routes the input, clear icon, header, footer and
 * action text to handler objects and observes the view model's search and block results. initData
 * applies window insets, creates the adapter and posts the keyboard runnable. searchCompanies
 * hides the keyboard and then either starts a view-model search or empties the list through
 * clearSearchResults.
 */
package com.quavoro.setting.ui.shieldcompany.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivitySearchBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * 屏蔽公司搜索界面
 */
class SearchActivity : StudentBindingActivity<SetActivitySearchBinding>() {
    val viewModel: SearchActivityViewModel by viewModels()

    /**
     * Assigned only in initData; reading it before then, for example from clearSearchResults,
     * throws because the property is lateinit.
     */
    lateinit var searchCompanyAdapter: SearchCompanyAdapter

    val daPage = DAHelper.DAPage().apply { pageName = "yssz" }

    override fun initView() {
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
        binding.searchInput.setOnKeyListener(SearchKeyListener(this@SearchActivity))

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text hides the clear icon; any character, even a space, shows it.
                binding.clearIcon.isVisible = (s?.isNotEmpty() == true)
            }
        }
        binding.searchInput.addTextChangedListener(textWatcher)

        binding.searchInput.onClick(SearchActionHandler(this@SearchActivity, 1))

        binding.clearIcon.onClick(SearchActionHandler(this@SearchActivity, 2))

        binding.headerText.onClick(SearchActionHandler(this@SearchActivity, 3))

        binding.footerText.onClick(SearchActionHandler(this@SearchActivity, 4))

        binding.actionText.onClick(SearchActionHandler(this@SearchActivity, 0))

        viewModel.searchResult.observe(this@SearchActivity, SearchActionHandler(this@SearchActivity, 5))

        viewModel.blockResultLiveData.observe(this@SearchActivity, SearchResultObserver(this@SearchActivity))
    }

    override fun initData(savedInstanceState: Bundle?) {
        this@SearchActivity.enableEdgeToEdge()
        val root = binding.root
        // The root has no window insets until it is attached, so the update is deferred with post.
        if (root.rootWindowInsets == null) {
            root.post {
                // If insets are still missing after the post, this step is skipped and the
                // listener set below applies them when they are dispatched.
                if (root.rootWindowInsets == null) return@post
                updateSystemBarInsets(
                    WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                )
            }
        } else {
            updateSystemBarInsets(
                WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            )
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            updateSystemBarInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // The insets are returned as received rather than consumed.
            windowInsets
        }
        viewModel.initUIStateObserver()
        searchCompanyAdapter = SearchCompanyAdapter(
            SearchItemCheckHandler(this@SearchActivity)
        )
        binding.recyclerView.adapter = searchCompanyAdapter
        // Posting runs the runnable after the current layout pass, once the input field is
        // attached.
        binding.searchInput.post(SearchKeyboardShowRunnable(this@SearchActivity))
    }

    /**
     * Keeps the top bar below the status bar and the bottom layout above the navigation bar.
     */
    private fun updateSystemBarInsets(insets: Insets) {
        binding.searchBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Uses a margin rather than padding, so the search bar itself moves below the status
            // bar.
            topMargin = insets.top
        }
        binding.resultLayout.updatePadding(bottom = insets.bottom)
    }

    override fun inflateBinding() = SetActivitySearchBinding.inflate(layoutInflater)

    fun clearSearchResults() {
        // An already empty list returns early, so resultLayout keeps whatever visibility it has.
        if (searchCompanyAdapter.currentList.isEmpty()) return

        searchCompanyAdapter.submitList(emptyList())
        binding.resultLayout.isVisible = false
    }

    fun searchCompanies() {
        binding.searchInput.hideSoftInputAndBlur()
        // Trimming turns "  abc " into "abc", and input made only of spaces becomes blank, which
        // takes the clearing branch.
        val keyword = binding.searchInput.text.toString().trim()
        if (keyword.isNotBlank()) {
            binding.clearIcon.visibility = View.VISIBLE
            viewModel.getSearchCompanies(keyword)
        } else {
            clearSearchResults()
            // INVISIBLE hides the icon but keeps its space in the layout, so the search bar does
            // not shift.
            binding.clearIcon.visibility = View.INVISIBLE
        }
    }

    companion object
}
