/*
 * Runs the skill search screen. It passes each LiveData value from SkillSearchViewModel to
 * SkillsSearchAction, which drives the pages, and feeds typed text back into the view model's
 * suggestions, so typing loops through the suggestions observer. showFragment switches pages in
 * one container, keeping hidden pages added but held below RESUMED.
 */
package com.quavoro.resume.ui.skillseditor.search

import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.activity.enableEdgeToEdge
import com.quavoro.activity.guide.textChangeFlow
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivitySkillsSearchBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SkillsSearchActivity:
    StudentBindingActivity<ResumeActivitySkillsSearchBinding>() {

    companion object{
        const val initialIndex = 0
    }

    val viewModel: SkillSearchViewModel by viewModels()
    /**
     * The action receives this activity while the activity object is being constructed, before any
     * lifecycle callback has run.
     */
    private val action = SkillsSearchAction(this)

    override fun initView() {
        viewModel.initUIStateObserver()
        // The pages of SkillsSearchAction: the dictionary, the results of the keyword or the tips.
        viewModel.suggestions.observe(this) {
            action.onChangeListener(it)
        }
        viewModel.searchResult.observe(this) {
            action.onSearchResult(it)
        }
        viewModel.skillsList.observe(this) {
            action.onSkillsList(it)
        }
        // A picked skill goes back to the editor.
        viewModel.errorMessage.observe(this) {
            action.onSure(it.first, it.second)
        }
        viewBinding.searchIcon.onClick(action::onClearInputText)
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // 标题栏顶部留出系统栏的高度
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached. The post defers the check to a
        // later message, and if the insets are still missing it gives up and leaves the padding to
        // the listener below.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                viewBinding.titleBar.updatePadding(top = insets.top)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updatePadding(top = insets.top)
        }
        // Reapplies the top padding whenever insets are dispatched again. It returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updatePadding(top = insets.top)
            windowInsets
        }
        viewBinding.titleBar.addBackButton().onClick(action::onBack)
        viewModel.fetchSkillsList()
        // Typed or pasted text longer than 30 characters is cut off at 30.
        viewBinding.searchEditText.filters = arrayOf(InputFilter.LengthFilter(30))
        // Equal consecutive texts are dropped, so the same string is not re-sent. Collection is
        // tied to lifecycleScope and ends when the activity is destroyed.
        viewBinding.searchEditText.textChangeFlow().distinctUntilChanged().onEach {
            viewModel.suggestions.value = it.toString()
        }.launchIn(lifecycleScope)
    }

    override fun inflateBinding(): ResumeActivitySkillsSearchBinding {
        return ResumeActivitySkillsSearchBinding.inflate(layoutInflater)
    }

    fun showFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏并暂停其他所有Fragment
        supportFragmentManager.fragments.forEach { existing ->
            if (existing != fragment) {
                transaction.hide(existing)
                transaction.setMaxLifecycle(existing, Lifecycle.State.STARTED)
            }
        }

        // 添加或显示目标Fragment
        if (fragment.isAdded) {
            transaction.show(fragment)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            // A newly added fragment has no lifecycle cap, so it can reach RESUMED. The tag lets
            // it be found again by findFragmentByTag.
            transaction.add(R.id.fragment_container, fragment, tag)
        }
        // commit runs asynchronously, and it throws if called after the activity state has been
        // saved.
        transaction.commit()
    }
}
