/*
 * A ConstraintLayout that inflates the guess layout and renders guide text with each bracketed
 * segment coloured and its brackets removed. It also wires the subtitle, action text and image
 * clicks. setupData can run on every guide refresh. The image click closes the view through
 * HomeUiDispatcher, which sets closed and calls closeListener.
 */
package com.quavoro.course.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Intent
import com.quavoro.course.ui.gift.GiftActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.course.R
import com.quavoro.course.databinding.CourseGuessViewBinding
import com.quavoro.course.model.GuideSetting
import com.quavoro.ktutils.view.onClick
import java.util.LinkedList
import java.util.regex.Pattern

class GuessView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  companion object {
    /**
     * The match is non-greedy, so "[a] x [b]" yields two matches, not one that spans both.
     */
    val bracketPattern: Pattern = Pattern.compile("""\[.*?]""")
  }

  val binding: CourseGuessViewBinding

  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.course_guess_view, this)
    binding = CourseGuessViewBinding.bind(this)
    // Type 2 reaches HomeUiDispatcher's close branch: it marks the view closed, notifies the
    // listener, slides the view down and hides it.
    binding.image.onClick(HomeUiDispatcher(this, 2))
  }

  fun setOnCloseListener(closeListener: () -> Unit) {
    this.closeListener = closeListener
  }

  @SuppressLint("CheckResult")
  fun setupData(guide: GuideSetting) {
    SpannableStringBuilder().apply {
      // 使用正则表达式构造一个拆字任务
      val matches = LinkedList<String>()
      bracketPattern.matcher(guide.text).apply {
        while (find()) {
          matches.add(group() ?: continue)
        }
      }

      // Example: "Try [math] now" matches "[math]". The loop appends "Try ", leaves " now" and
      // appends "math" coloured. The next poll is empty, so it appends " now" and stops.
      if (matches.isNotEmpty()) {
        var left = guide.text
        while (left.isNotEmpty()) {
          val match = matches.poll() ?: ""
          if (match.isEmpty()) {
            append(left)
            break
          }

          // Matches are used in the order found, so each is searched only in the text left after
          // the previous one.
          append(left.substringBefore(match))
          left = left.substringAfter(match, left)
          append(
            match.replace("[", "").replace("]", ""),
            ForegroundColorSpan(Color.parseColor("#2684FF")),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
          )
        }
      } else {
        append(guide.text)
      }
    }.let {
      binding.titleText.text = SpannedString(it)
    }
    // A new handler is attached on each call, so a click always uses the latest guide.
    binding.subtitleText.onClick(GuessClickHandler(this, guide))
    binding.actionText.onClick {
      // The event is logged before the gift screen is started; the extra makes it a re-guess.
      DAHelper.addEvent("newkcpd", "Edu", "edu_0000006")
      context.startActivity(Intent(context, GiftActivity::class.java).putExtra("isReGuess", true))
    }
  }

  var closed = false

  var closeListener: (() -> Unit)? = null

}
