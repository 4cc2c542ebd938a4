package com.quavoro.community.ui.letterpaper

import android.app.Activity
import android.content.Intent
import com.quavoro.community.model.response.PaperBgResponse

/**
 * A tapped paper (type 2, the only one the screen uses) is handed back to the letter and the picker closes.
 */
class LetterPaperItemListener(private val activity: LetterPaperActivity, private val type: Int) : (PaperBgResponse) -> Unit {

    override fun invoke(paper: PaperBgResponse) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("letter_paper_url", paper.link).putExtra("letter_paper_color", paper.color)
        )
        activity.finish()
    }
}
