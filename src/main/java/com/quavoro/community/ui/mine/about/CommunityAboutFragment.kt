/*
 * Shows the community user's nickname, region, school and sex on four lines, each with a grey
 * label prefix followed by the value. The data comes from CommunityHomepageVM, which is shared
 * with the host activity. The fragment observes userInfoLiveData and binds the first element of
 * each emitted pair. Before that, it binds the locally held userInfo if one is present.
 */
package com.quavoro.community.ui.mine.about

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.databinding.CommunityFragmentAboutBinding
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.ui.mine.CommunityHomepageVM

class CommunityAboutFragment : BaseViewBindingFragment<CommunityFragmentAboutBinding>() {
    companion object {
        const val defaultIndex = 0

        // 标签部分着色，其后追加内容
        @JvmStatic
        fun String.textTypeLabelsr(label: String?): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                val start = length
                append(this@textTypeLabelsr)
                setSpan(
                    ForegroundColorSpan(0xFF555555.toInt()),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                label?.let { append(it) }
            }
        }
    }

    private val viewModel by activityViewModels<CommunityHomepageVM>()
    private var userInfo: CommunityUserInfoResponse? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityFragmentAboutBinding {
        return CommunityFragmentAboutBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        // 若已有缓存数据，直接绑定
        userInfo?.let {
            bindUserInfo(it)
        }

        // 监听 ViewModel 数据返回
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, { userInfo ->
            bindUserInfo(userInfo.first)
        })
    }

    private fun bindUserInfo(userInfo: CommunityUserInfoResponse) {
        binding.let {
            it.versionText.text = "昵称：".textTypeLabelsr(userInfo.name)
            it.titleText.text = "地区：".textTypeLabelsr(userInfo.city)
            it.contentText.text = "学校：".textTypeLabelsr(userInfo.school)
            it.footerText.text = "性别：".textTypeLabelsr(userInfo.sex)
        }

    }

}
