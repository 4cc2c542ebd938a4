/*
 * Handles the account screen's three events according to mode. Mode 0 confirms the checked account
 * and starts binding it, mode 1 passes guide data to the post-login navigation, and any other mode
 * finishes the activity. The argument is cast to View or GuideDataResponse to match the mode, so a
 * mismatched pair throws ClassCastException.
 */
package com.quavoro.student.user.ui.account

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.utils.jumpOnLoginSuccess
import com.quavoro.student.user_export.GuideDataResponse
import kotlin.coroutines.EmptyCoroutineContext

class AccountSelectionCallback(private val activity: AccountSelectionActivity, private val mode: Int) : (Any?) -> Unit{

    override fun invoke(data: Any?) {
        when(mode){
            //确认选择的账号并绑定
            0 -> {
                data as View
                val viewModel = activity.viewModelLazy.value
                val items = activity.adapter.items
                //选中的账号缺少手机号时，用列表中其他账号的手机号补充；都没有手机号则视为未选择
                val selected = items.firstOrNull { it.isChecked }?.run {
                    if(tel.isNullOrBlank()){
                        val t = items.firstOrNull { !it.tel.isNullOrBlank() }
                        if(t == null){
                            null
                        }else{
                            tel = t.tel
                            areaCode = t.areaCode
                            this
                        }
                    } else this
                }

                if(selected == null){
                    activity.showToast("请选择账号")
                }else{
                    // The job is created without starting, so the progress and error-tip handlers
                    // are attached before start() runs chooseBind.
                    val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext){
                        viewModel.chooseBind(selected)
                    }
                    viewModel.onProgress(lazy)
                    viewModel.onErrorTips(lazy)
                    lazy.start()
                }
            }
            1 -> {
                data as GuideDataResponse
                jumpOnLoginSuccess(activity, data, AccountSelectionFinisher(activity))
            }
            else -> {
                data as View
                activity.finish()
            }
        }
    }
}
