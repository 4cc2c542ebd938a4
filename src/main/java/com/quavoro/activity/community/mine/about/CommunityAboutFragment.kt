/*
 * Shows a community user's nickname, region, school and sex, each as a 0xFF555555-coloured label
 * followed by its value. setUserInfo caches the response and binds it at once only when the view
 * exists. refreshUserInfo, the contract's view callback, rebinds the cached response and does
 * nothing if none was set.
 */
package com.quavoro.activity.community.mine.about

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.quavoro.activity.R
import com.quavoro.di.bindView
import com.quavoro.model.http.response.CommunityUserInfoResponse
import dagger.hilt.android.AndroidEntryPoint

/**
 * 社区个人主页　关于
 */
@AndroidEntryPoint
class CommunityAboutFragment: Hilt_CommunityAboutFragment(), CommunityAboutContract.CommunityAboutView {

    private var userInfo: CommunityUserInfoResponse? = null

    private val tvNickname: TextView by bindView(R.id.tv_nickname)
    private fun buildLabelValueText(title: String, content: String?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val spanCT = ForegroundColorSpan(0xFF555555.toInt())
        // ssb.length is read before apply appends the title, so the span runs from the old end to
        // the new one. For "昵称：" on an empty builder that is 0 to 3, colouring only the label.
        ssb.setSpan(spanCT, ssb.length, ssb.apply { append(title) }.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A null value leaves the label alone, with nothing after it.
        content?.let { ssb.append(it) }
        return ssb
    }
    private fun bindUserInfo(response: CommunityUserInfoResponse){
        tvNickname.text = buildLabelValueText("昵称：", response.name)
        tvCity.text = buildLabelValueText("地区：", response.city)
        tvSchool.text = buildLabelValueText("学校：", response.school)
        tvSex.text = buildLabelValueText("性别：", response.sex)
    }

    private val tvSex: TextView by bindView(R.id.tv_sex)
    private val tvSchool: TextView by bindView(R.id.tv_school)
    private val tvCity: TextView by bindView(R.id.tv_city)
    override fun getLayoutId(): Int {
        return R.layout.fragment_community_about
    }

    override fun refreshUserInfo() {
        userInfo?.let {
            bindUserInfo(it)
        }
    }

    fun setUserInfo(userInfo: CommunityUserInfoResponse) {
        this.userInfo = userInfo
        if (view != null) {
            bindUserInfo(userInfo)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userUuid: String? = null): CommunityAboutFragment = CommunityAboutFragment().apply {
            arguments = Bundle().apply {
                // A null userUuid is still stored under key_user_uuid.
                putString("key_user_uuid", userUuid)
            }
        }
    }
}
