/*
 * Shows the upload-succeeded screen with a colour-highlighted hint. The only way forward is the
 * confirm button, which starts EnterPageActivity and records an analytics event, because the back
 * key is blocked.
 */
package com.quavoro.aiinterview.ui.upload

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import com.quavoro.aiinterview.ui.enter.EnterPageActivity
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.Analytics
import com.quavoro.ktutils.view.ViewExt.clicks
import databinding.UploadedBinding

/**
 * 上传成功
 */
class UploadedFragment : BaseViewBindingFragment<UploadedBinding>() {

    override fun initListener() {
        mViewBinding.aiUploadingOk.clicks {
            EnterPageActivity.start(requireActivity())
            Analytics.Event.track("AIuploadpage", "", "sxs_9000035", null, null, null)
        }
    }

    override fun initView(bundle: Bundle?) {
        // The font tags colour the two places where results can be checked in #7E89FF; the rest of
        // the text keeps the view's own colour.
        mViewBinding.uploadTip.text = Html.fromHtml("您的面试已上传成功，我们需要5-10分钟来分析您的面试，请稍后在<font color='#7E89FF'>消息、系统通知</font>或<font color='#7E89FF'>面试岗位选择页面</font>右上角的图标处查看")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UploadedBinding {
        return UploadedBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 拦截返回键，不做任何处理
        requireActivity().onBackPressedDispatcher.addCallback(this) {

        }
    }

}
