/*
 * Turns search-screen events into fragment switches and an activity result for
 * SkillsSearchActivity. A non-empty keyword shows the search icon and asks the activity's view
 * model for matches. An empty keyword hides the icon and goes back to the linkage list. Each
 * fragment is looked up by a fixed tag before a new one is made. Confirming a pick sets an OK
 * result with name and kind, then finishes the activity.
 */
package com.quavoro.resume.ui.skillseditor.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.LinkageRvFragment
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.SearchResultListFragment
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.TipsFragment

public class SkillsSearchAction(
    private val activity: SkillsSearchActivity,
) {

    fun onSearchResult(result: List<*>?) {
        // Both null and an empty list fall through to the tips fragment.
        if (!result.isNullOrEmpty()) {
            showFragment("com.quavoro.resume.ui.skillseditor.search.TAG_ASSOCIATE_RV") {
                SearchResultListFragment()
            }
        } else {
            showFragment("com.quavoro.resume.ui.skillseditor.search.TAG_TIPS") {
                TipsFragment()
            }
        }
    }

    fun onSkillsList(result: List<*>?) {
        // An empty list still shows the linkage fragment; only null is skipped.
        if (result != null) {
            showFragment("com.quavoro.resume.ui.skillseditor.search.TAG_LINKAGE_RV") {
                LinkageRvFragment()
            }
        }
    }

    fun onClearSearch() {
        viewBinding.searchIcon.visibility = View.GONE
        showFragment("com.quavoro.resume.ui.skillseditor.search.TAG_LINKAGE_RV") {
            LinkageRvFragment()
        }
    }

    fun onChangeListener(keyword: String) {
        if (keyword.isEmpty()) {
            onClearSearch()
        } else {
            viewBinding.searchIcon.visibility = View.VISIBLE
            viewModel.fetchSearchResult(keyword)
        }
    }


    fun onBack(view: View) {
        activity.finish()
    }

    fun onClearInputText(view: View) {
        viewBinding.searchEditText.text?.clear()
    }

    private val viewBinding get() = activity.viewBinding
    private val viewModel get() = activity.viewModel

    // Reuses a fragment already added under the tag, otherwise creates a new one.
    private fun showFragment(tag: String, newFragment: () -> Fragment) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        activity.showFragment(fragment ?: newFragment(), tag)
    }

    fun onSure(name: String, kind: String) {
        // Both extras go in one Intent under fixed keys, so the caller must read them back with
        // the same strings.
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("com.quavoro.resume.ui.skillseditor.search.KEY_RESULT_NAME", name)
            putExtra("com.quavoro.resume.ui.skillseditor.search.KEY_RESULT_TYPE", kind)
        })
        activity.finish()
    }
}
