package com.quavoro.tv.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.view.setOnSafeClickListener
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivitySearchBinding
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    desc = "TV搜索",
    host = "live",
    path = "search"
)
/**
 * Hosts either the search-hint fragment or the result fragment in R.id.container. Which one is
 * shown follows the tag that the view model publishes in currentFragment.
 */
class TVSearchActivity : StudentBindingActivity<TvActivitySearchBinding>() {
    private val viewModel: TvSearchViewModel by viewModels()
    private val daPage = DAHelper.DAPage().apply { pageName = "kxss" }

    var hintText: String? = null


    private fun onNavigationEvent(event: TvSearchViewModel.NavigationEvent) {
        when (event) {
            TvSearchViewModel.NavigationEvent.FinishCurrentPage -> finish()
        }
    }

    /**
     * Any fragment tagged "current" is removed synchronously first. A fragment already registered
     * under fragmentTag is re-attached instead of recreated, and otherwise a new one is added
     * under that tag.
     */
    private fun onFragmentChanged(fragmentTag: String) {
        val fm = supportFragmentManager
        val currentFragment = fm.findFragmentByTag("current")

        if (currentFragment != null) {
            fm.beginTransaction().remove(currentFragment).commitNow()
        }

        val targetFragment = fm.findFragmentByTag(fragmentTag)

        if (targetFragment != null) {
            fm.beginTransaction()
                .attach(targetFragment)
                .setReorderingAllowed(true)
                .commitNow()
        }
        else {
            // Any tag other than SearchResultFragmentImpl.TAG falls back to the hint fragment.
            val newFragment = when (fragmentTag) {
                SearchResultFragmentImpl.TAG -> SearchResultFragmentImpl()
                else -> TvSearchHintFragment()
            }
            fm.beginTransaction()
                .add(R.id.container, newFragment, fragmentTag)
                .setReorderingAllowed(true)
                .commitNow()
        }
    }

    override fun initView() {
        // Both observers follow this activity's lifecycle, so fragment swaps and finish() only run
        // while it is active.
        viewModel.currentFragment.observe(this) { onFragmentChanged(it) }
        viewModel.navigationEvent.observe(this) { onNavigationEvent(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        Component.inject(this@TVSearchActivity)


        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TvSearchInsetsRefreshListener(this))


        val binding = binding

        with(binding) {
            // A null or blank hintText keeps the hint from the layout.
            if (!hintText.isNullOrBlank()) {
                searchEditText.hint = hintText
            }

            searchEditText.setOnEditorActionListener(SearchEditorActionListener(this, this@TVSearchActivity))
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout when
                    // the text empties.
                    imageView.visibility = if (p0.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                    // Emptying the field resets the search only while it is focusable: the paging
                    // flow is dropped and the hint fragment is requested again. Non-empty text
                    // changes nothing here.
                    if (searchEditText.isFocusable) {
                        viewModel.run {
                            if (p0.isNullOrEmpty()) {
                                pagingFlow = null
                                currentFragment.value = "hint_fragment"
                            }
                        }
                    }
                }
            })
            searchEditText.setOnClickListener(SearchClickListener(this))
            searchEditText.post(TvSearchPostAction(this, 2))
            imageView.setOnSafeClickListener(TvSearchResultAction(this, 2))
            textView.setOnSafeClickListener(TvSearchActivityAction(this@TVSearchActivity, 0))
        }


        // DA
        registerPageInOutDaWithSection(this@TVSearchActivity, "live", "search", null)
    }

    override fun inflateBinding(): TvActivitySearchBinding {
        val binding = TvActivitySearchBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Hides the soft keyboard whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        binding.run {
            hideSoftInputFromView(searchEditText)
        }
    }

    companion object
}
