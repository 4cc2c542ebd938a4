/*
 * Handles subtitle clicks on GuessView: logs an event, posts the user's uuid in a process-scoped
 * coroutine that is not awaited, closes the view, then routes to the guide's link.
 */
package com.quavoro.course.ui.home

import android.view.View
import com.quavoro.course.api.educationApi
import com.quavoro.course.model.GuideSetting
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.Router

class GuessClickHandler(
  private val view: GuessView,
  private val data: GuideSetting,
) : (View) -> Unit {

  override fun invoke(it: View) {
    DAHelper.addEvent("newkcpd", "Edu", "edu_0000005")
    processLifecycleScope.launchCatch {
      val uuid = StudentUserManagerService.getService()?.getUserInfo()?.uuid
      // A missing service, user or uuid sends an empty string.
      educationApi.postUserUuid(uuid ?: "")
    }
    // Fires the image listener set in GuessView's init, which closes this view.
    view.binding.image.callOnClick()
    Router.with(view.context)
      .url(data.linkUrl)
      .forward()
  }
}
