package com.quavoro.tv.ui.setting

import android.os.Bundle
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.databinding.TvActivitySettingBinding

/**
 * 空宣设置: opened from the right-hand menu of the TV home; its one entry leads to the nickname the
 * campus talks show.
 */
class TvSettingActivity : StudentBindingActivity<TvActivitySettingBinding>() {

    override fun inflateBinding() = TvActivitySettingBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.addBackButton().onClick(SettingClickHandler(this, 1))
        binding.contentView.onClick(SettingClickHandler(this, 0))
    }
}
