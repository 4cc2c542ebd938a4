/*
 * Each instance performs one editor action chosen by its action code. Code 0 takes a list of
 * recommended words: it shows or hides the overlay and marks the words already typed as selected.
 * Code 1 closes the screen. Any other code returns the trimmed text under KEY_RESULT and closes.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend

import android.app.Activity
import android.content.Intent

import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityOneTextEidtorWithRecommendBinding

// action: 0 推荐词列表回调，1 关闭页面，其他 保存输入内容
class TextEditorActions(
    private val activity: TextEditorWithRecommendActivity,
    private val action: Int
) : Function1<Any?, Unit?> {
    override fun invoke(p1: Any?) {
        with(activity) {
            when (action) {
                0 -> {
                    // This cast is unchecked. A null list is ignored, and the current overlay and
                    // adapter stay as they are.
                    val words = p1 as List<String>?
                    if (words != null) {
                        // 显示/隐藏推荐词浮层
                        if (words.isEmpty()) {
                            setRecommendVisible(false)
                        } else {
                            // The overlay appears only for a Chinese locale, even when words
                            // exist.
                            setRecommendVisible(isChineseLocale())
                        }
                        val alreadyExist = ArrayList<String>()
                        val curText =
                            binding.editText.text
                        recommendAdapter.words = words
                        (curText ?: "").split(Regex("[,，]")).forEach {
                            if (recommendAdapter.words.contains(it)) {
                                alreadyExist.add(it)
                            }
                        }
                        // The previous selection is replaced rather than merged.
                        recommendAdapter.selectedWords.apply {
                            clear()
                            addAll(alreadyExist)
                        }
                        // A full refresh is used because both the list and the selection may have
                        // changed.
                        recommendAdapter.notifyDataSetChanged()
                    }
                }

                1 -> {
                    finish()
                }

                else -> {
                    // 保存自己
                    val text =
                        binding.editText.text
                    // Empty or whitespace-only text blocks saving.
                    if (text.isNullOrBlank()) {
                        showToast("请输入内容")
                    } else {
                        val intent = Intent().apply {
                            putExtra(
                                "KEY_RESULT",
                                text.toString().trim()
                            )
                        }
                        // The result is set before finish so the caller receives it.
                        setResult(Activity.RESULT_OK, intent)
                        hideSoftInput()
                        finish()
                    }
                }
            }
        }
    }
}
