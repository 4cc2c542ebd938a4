package com.quavoro.resume.ui.educationexperience.editorwithrecommend

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityOneTextEidtorWithRecommendBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Edits the major courses of an education entry (extra "KEY_RESULT"), with courses recommended for
 * the major (extra "KEY_MAJOR") to tap into the text; returns the text as "KEY_RESULT". Its
 * values and actions are [TextEditorWithRecommendProvider], [TextEditorActions] and
 * [RecommendRefreshClickListener].
 */
class TextEditorWithRecommendActivity : StudentBindingActivity<ResumeActivityOneTextEidtorWithRecommendBinding>(),
    RecommendWordsAdapter.OnItemClickListener {

    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { viewModels<TextEditorWithRecommendVM>().value }
    /** The refresh icon's spin. */
    val lazyHelper = lazy(LazyThreadSafetyMode.NONE) {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 500 }
    }
    val overLengthTipLazy = lazy(LazyThreadSafetyMode.NONE) { TextEditorWithRecommendProvider(this, 3).invoke() as String }
    val recommendHeaderLazy = lazy(LazyThreadSafetyMode.NONE) { overLengthTipLazy.value }
    val recommendAdapter = RecommendWordsAdapter(this)
    val maxLength = 200

    override fun inflateBinding() = ResumeActivityOneTextEidtorWithRecommendBinding.inflate(layoutInflater)

    fun isChineseLocale() = (TextEditorWithRecommendProvider(this, 0).invoke() ?: "chinese") == "chinese"

    fun setRecommendVisible(visible: Boolean) {
        binding.layout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.bindBackButton(this)
        binding.titleBar.title = if (isChineseLocale()) "主修课程" else "Major Courses"
        binding.titleBar.addRightText(
            (TextEditorWithRecommendProvider(this, 2).invoke() as ResumeViewTitleBarRightBtnBinding).rootLayout, null
        )
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.editText.setText(TextEditorWithRecommendProvider(this, 1).invoke() as String)
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.addItemDecoration(RecommendWordsAdapter.SimpleDecoration())
        binding.recycler.adapter = recommendAdapter
        binding.imageView.setOnClickListener(RecommendRefreshClickListener(this))
        binding.editText.setOnTouchListener(DisallowInterceptTouchListener())
    }

    override fun initData() {
        viewModelLazy.value.recommends.observe(this) { TextEditorActions(this, 0).invoke(it) }
        RecommendRefreshClickListener(this).onClick(binding.imageView)
    }

    /** A tapped course is appended to the text, comma separated, within the length limit. */
    override fun clickItem(position: Int, data: String) {
        val text = binding.editText.text
        if (!text.isNullOrEmpty()) {
            // The word, any comma before it and the current text are measured together. Empty
            // input takes the word as is, without this check.
            if (data.length + text.length + (if (text.last() == ',') 0 else 1) > maxLength) {
                showToast(overLengthTipLazy.value)
            } else if (text.last() == ',') {
                binding.editText.append(data)
            } else {
                binding.editText.append(",$data")
            }
        } else {
            binding.editText.append(data)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
