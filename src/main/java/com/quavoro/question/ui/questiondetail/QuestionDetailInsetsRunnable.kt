/*
 * Sizes a Space to the top system-bar inset and gives the skeleton container that inset plus the
 * title bar height, so a 24px inset and a 48px bar yield 72. It reads rootWindowInsets directly,
 * so it must run once the Space is attached to a window.
 */
package com.quavoro.question.ui.questiondetail

import android.widget.Space
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.quavoro.question.databinding.QaSkeletonQuestionDetailBinding

class QuestionDetailInsetsRunnable(
    private val space: Space,
    private val binding: QaSkeletonQuestionDetailBinding
) : Runnable {
    override fun run() {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(space.rootWindowInsets, null)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        space.updateLayoutParams {
            height = insets.top
        }
        binding.skeletonContainer.setLayoutMargin(insets.top + binding.titleBar.titleBarHeight)
    }
}
