/*
 * Lets the user pick a skill and returns its name and type to the calling activity. A default
 * linkage list is shown on start and loaded through the presenter. Each edit of the search field
 * either resets to that list (empty text) or asks the presenter to search. The presenter answers
 * through the View methods (showLinkageList, showSearchResults, showTipsFragment), which swap
 * fragments in one container by tag and feed them data. Any selection or confirmation ends in
 * setResultAndFinish, which sets RESULT_OK with the two result extras and closes the screen.
 */
package com.quavoro.activity.resume.skillseditor.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivitySkillsSearchBinding
import com.quavoro.activity.resume.skillseditor.search.fragmenswithresult.LinkageRvFragment
import com.quavoro.activity.resume.skillseditor.search.fragmenswithresult.SearchResultListFragment
import com.quavoro.activity.resume.skillseditor.search.fragmenswithresult.TipsFragment
import com.quavoro.base.MvpActivity
import com.quavoro.base.extension.setupStatusBar
import com.quavoro.model.http.response.ResumeSearchResultItemResponse
import com.quavoro.model.http.response.ResumeSkillListItemRespnse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SkillsSearchActivity : MvpActivity<SkillsSearchPresenter>(), SearchResultListFragment.Listener, TipsFragment.Listener, SkillsSearchContract.View {
    private lateinit var viewBinding: ActivitySkillsSearchBinding
    private lateinit var fragmentManager: FragmentManager
    override fun getLayoutId(): Int = R.layout.activity_skills_search

    override fun initContentView() {
        viewBinding = ActivitySkillsSearchBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initViews() {
        setupStatusBar()
        fragmentManager = supportFragmentManager
        viewBinding.activitySkillSearchClose.setOnClickListener { finish() }
        //show default fragment
        showFragment(TAG_LINKAGE_RV)
        presenter.loadLinkageList()
        bindSearchEditor()
    }

    private fun bindSearchEditor() {
        viewBinding.activityOneTxtEditorSearchEditor.apply {
            setOnTextChangeListener {
                // Clearing the field brings back the linkage fragment and reloads its list; any
                // non-empty text, including spaces, goes to the search.
                if (it.isEmpty()) {
                    showFragment(TAG_LINKAGE_RV)
                    presenter.loadLinkageList()
                } else {
                    presenter.searchSkills(it)
                }
            }
        }
    }

    /**
     * Each tag replaces whatever fragment is in the container. An unknown tag adds nothing, and
     * the caller then commits an empty transaction.
     */
    private fun replaceFragmentByTag(tag: String, fragmentTransaction: FragmentTransaction) {
        when (tag) {
            TAG_LINKAGE_RV -> {
                val fragment = LinkageRvFragment()
                fragmentTransaction.replace(R.id.activity_one_txt_editor_search_fragment_container, fragment, TAG_LINKAGE_RV)
            }
            TAG_ASSOCIATE_RV -> {
                val fragment = SearchResultListFragment()
                fragmentTransaction.replace(R.id.activity_one_txt_editor_search_fragment_container, fragment, TAG_ASSOCIATE_RV)
            }
            TAG_TIPS -> {
                val fragment = TipsFragment()
                fragmentTransaction.replace(R.id.activity_one_txt_editor_search_fragment_container, fragment, TAG_TIPS)
            }
        }
    }

    /**
     * A fragment already found by its tag is only shown again if it is added but hidden; otherwise
     * a new one is created through replaceFragmentByTag. commitAllowingStateLoss lets the commit
     * go through even after the state has been saved.
     */
    private fun showFragment(tag: String) {
        if (isDestroyed || isFinishing) return
        val fragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        if (fragment == null) {
            replaceFragmentByTag(tag, transaction)
        } else {
            if (fragment.isAdded && !fragment.isVisible) {
                transaction.show(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showSearchResults(
        response: List<ResumeSearchResultItemResponse>,
        kw: String,
    ) {
        showFragment(TAG_ASSOCIATE_RV)
        // The commit from showFragment is only queued; running it now lets the lookup below find a
        // newly created result fragment.
        if (!isDestroyed) fragmentManager.executePendingTransactions()
        // The fragment is found by tag after the queued commit has run. The safe cast and ?. make
        // this a no-op if it is not found.
        val fragment = fragmentManager.findFragmentByTag(TAG_ASSOCIATE_RV) as? SearchResultListFragment
        fragment?.apply {
            setResultList(response)
            setKeyword(kw)
        }
    }

    override fun showLinkageList(itemList: List<ResumeSkillListItemRespnse>) {
        //load linkage item list
        val fragment = fragmentManager.findFragmentByTag(TAG_LINKAGE_RV) as? LinkageRvFragment
        fragment?.also {
            it.setItems(itemList)
            // Picking a child returns its name and stype as the result.
            it.setOnChildClickListener { searchResult ->
                setResultAndFinish(searchResult.name, searchResult.stype)
            }
        }
    }

    override fun showTipsFragment() {
        showFragment(TAG_TIPS)
    }

    override fun onConfirmInput() {
        // Confirming free text returns the trimmed editor text with the fixed type "score". For
        // example, "  Kotlin " gives name "Kotlin".
        setResultAndFinish(viewBinding.activityOneTxtEditorSearchEditor.text.toString().trim(), "score")
    }

    override fun onResultItemSelected(item: ResumeSearchResultItemResponse?) {
        // A null item yields null name and type extras, but the result is still RESULT_OK.
        setResultAndFinish(item?.name, item?.stype)
    }

    /**
     * Both extras are always written, even when null, and the activity finishes after the result
     * is set.
     */
    private fun setResultAndFinish(name: String?, type: String?) {
        Intent()
            .apply {
                putExtra(KEY_RESULT_NAME, name)
                putExtra(KEY_RESULT_TYPE, type)
            }
            .also {
                setResult(Activity.RESULT_OK, it)
            }
        finish()
    }

    companion object {
        const val KEY_RESULT_NAME = "com.quavoro.activity.resume.skillseditor.search.KEY_RESULT_NAME"
        const val KEY_RESULT_TYPE = "com.quavoro.activity.resume.skillseditor.search.KEY_RESULT_TYPE"
        const val TAG_LINKAGE_RV = "com.quavoro.activity.resume.skillseditor.search.TAG_LINKAGE_RV"
        const val TAG_ASSOCIATE_RV = "com.quavoro.activity.resume.skillseditor.search.TAG_ASSOCIATE_RV"
        const val TAG_TIPS = "com.quavoro.activity.resume.skillseditor.search.TAG_TIPS"
        const val KEY_REQUEST_CODE = 0

        @JvmStatic
        fun start(requester: Activity, requestCode: Int) {
            val intent = Intent(requester, SkillsSearchActivity::class.java)
            // The request code is put in the intent and also passed to startActivityForResult, so
            // the requester gets it back in onActivityResult along with the KEY_RESULT_NAME and
            // KEY_RESULT_TYPE extras.
            intent.putExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_REQUEST_CODE", requestCode)
            requester.startActivityForResult(intent, requestCode)
        }

    }
}
