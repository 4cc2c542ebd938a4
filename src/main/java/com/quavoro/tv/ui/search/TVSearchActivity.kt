/*
 * Runs the TV search screen, where the text in the search box decides which of two fragments the
 * shared TvSearchViewModel shows. initView subscribes to the view model's currentFragment and
 * navigationEvent. initData then wires the box, its clear icon and the text button to listener and
 * action objects. Emptying the box while it is focusable drops the paging flow and publishes
 * "hint_fragment", so the observer swaps the hint list back in.
 */
package com.quavoro.tv.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.view.onClick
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
 * Hosts either the search-hint fragment or the result fragment in the fragment container. Which one is
 * shown follows the tag that the view model publishes in currentFragment.
 */
class TVSearchActivity : StudentBindingActivity<TvActivitySearchBinding>() {
    /**
     * Obtained with viewModels(), so fragments that use activityViewModels() share this same
     * instance and its currentFragment.
     */
    val viewModel: TvSearchViewModel by viewModels()
    val daPage = DAHelper.DAPage().apply { pageName = "kxss" }

    /**
     * Stays null unless set elsewhere; only a non-blank value replaces the layout's hint in the
     * search box.
     */
    var hintText: String? = null


    /**
     * A history pick arrives as its text: it goes into the search box.
     */
    private fun onNavigationEvent(event: Any?) {
        TvSearchActivityAction(this, 2).invoke(event)
    }

    /**
     * Shows the fragment tagged "hint_fragment" or "result_fragment" (the tag the view model
     * publishes in currentFragment) in the fragment container, hiding the other.
     */
    private fun onFragmentChanged(fragmentTag: String) {
        TvSearchActivityAction(this, 1).invoke(fragmentTag)
    }

    override fun initView() {
        viewModel.currentFragment.observe(this) { onFragmentChanged(it) }
        viewModel.navigationEvent.observe(this) { onNavigationEvent(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Runs before hintText is read below, so any value it fills in is the one used for the
        // hint.
        Component.inject(this@TVSearchActivity)


        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TvSearchInsetsRefreshListener(this))


        val binding = binding

        with(binding) {
            if (!hintText.isNullOrBlank()) {
                editText.hint = hintText
            }

            editText.setOnEditorActionListener(SearchEditorActionListener(this, this@TVSearchActivity))
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // The clear icon uses INVISIBLE rather than GONE, so it keeps its space and
                    // the layout does not shift as text appears.
                    imageView.visibility = if (p0.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                    // Example: deleting the last character gives an empty p0, so pagingFlow
                    // becomes null and the hint fragment is requested. Typing text switches no
                    // fragment here.
                    if (editText.isFocusable) {
                        viewModel.run {
                            if (p0.isNullOrEmpty()) {
                                pagingFlow = null
                                currentFragment.value = "hint_fragment"
                            }
                        }
                    }
                }
            })
            editText.setOnClickListener(SearchClickListener(this))
            editText.post(TvSearchPostAction(this, 2))
            imageView.onClick(TvSearchResultAction(this, 2))
            textView.onClick(TvSearchActivityAction(this@TVSearchActivity, 0))
        }


        // DA
        registerPageInOutDaWithSection("live", "search", null)
    }

    override fun inflateBinding(): TvActivitySearchBinding {
        val binding = TvActivitySearchBinding.inflate(layoutInflater)
        return binding
    }

    override fun onPause() {
        super.onPause()

        binding.run {
            // Closes the keyboard whenever the screen pauses.
            hideSoftInputFromView(editText)
        }
    }

    companion object
}
