/*
 * Router callback that, once the opened activity finishes successfully, has the wiki activity's
 * view model load the position wiki again.
 */
package com.quavoro.job.ui.wiki

import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class RefreshWikiCallback(private val activity: PositionWikiActivity) :
  BiCallback.BiCallbackAdapter<ActivityResult>() {
  override fun onSuccess(result: RouterResult, targetValue: ActivityResult) {
    super.onSuccess(result, targetValue)
    activity.viewModel.loadPositionWiki()
  }
}
