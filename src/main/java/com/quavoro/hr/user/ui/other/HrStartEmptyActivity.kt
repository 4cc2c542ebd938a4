/*
 * Opens no screen of its own and routes the user once the view model answers; loaded user info and
 * a login-required signal each drive a StartEmptyNavigator.
 */
package com.quavoro.hr.user.ui.other

import android.os.Bundle
import androidx.activity.viewModels
import com.quavoro.baselibrary.view.activity.BaseActivity

class HrStartEmptyActivity:  BaseActivity(0){
    private val viewModel by viewModels<HrStartEmptyVM>()
    override fun initView() {
        viewModel.initUIStateObserver()
        viewModel.userInfo.observe(this,StartEmptyNavigator(this,0))
        viewModel.loginRequired.observe(this,StartEmptyNavigator(this,1))
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object
}
