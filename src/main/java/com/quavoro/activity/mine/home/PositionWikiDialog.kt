/*
 * Shows a dialog whose view tree is inflated and bound by hand in init, throwing a
 * NullPointerException that names the first missing child view. onCreate only installs the bound
 * root as content, and onStart sets the window to dpToPx(280) wide, content height, centred, each
 * time the dialog starts.
 */
package com.quavoro.activity.mine.home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings


import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserDialogPositionWikiBinding

class PositionWikiDialog(
    activity: FragmentActivity
) : Dialog(activity, R.style.StuDialogWithFullScreen) {

  val binding: StuUserDialogPositionWikiBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is assigned in init during construction, so it is ready before onCreate runs.
    // The buttons are wired by the dialog's opener (MineFragment.checkCareerObjective)
    setContentView(binding.rootLayout)
  }

  override fun onStart() {
    super.onStart()
    window?.apply {
      setLayout(this@PositionWikiDialog.dpToPx(280), WRAP_CONTENT)
      setGravity(Gravity.CENTER)
    }
  }

  init {
    // Inflating with a null parent and attachToRoot false leaves the root without parent layout
    // params; the window size comes later in onStart.
    val view = layoutInflater.inflate(com.quavoro.student.user.R.layout.stu_user_dialog_position_wiki, null, false)
    var i = com.quavoro.student.user.R.id.textView
    val tv = ViewBindings.findChildViewById<View>(view, com.quavoro.student.user.R.id.textView) as AppCompatTextView?
    var btn: AppPrimaryButton? = null
    // The button is looked up only after the text view is found, so a missing text view is
    // reported even when the button is missing too.
    if (tv != null) {
      i = com.quavoro.student.user.R.id.id_btn_confirm
      btn = ViewBindings.findChildViewById<View>(view, com.quavoro.student.user.R.id.id_btn_confirm) as AppPrimaryButton?
    }
    // i 指向第一个缺失的视图 ID
    if (tv == null || btn == null) {
      val id = view.resources.getResourceName(i)
      throw NullPointerException("Missing required view with ID: $id")
    }
    // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
    binding = StuUserDialogPositionWikiBinding(view as ShapeLinearLayout, tv, btn)
  }
}
