/*
 * Fills the about page through its view binding. The version label comes straight from this
 * package's version name, and AboutCallback cases handle the rest: case 0 for each config value
 * from AboutViewModel, case 1 for the back button and case 2 for taps on the hint text.
 */
package com.quavoro.setting.ui.about

import android.os.Bundle
import androidx.activity.viewModels
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityAboutBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * 关于我们: the app's version, the official contacts from the stored global config, and the
 * link to the ICP filing lookup.
 */
class AboutActivity : StudentBindingActivity<SetActivityAboutBinding>() {

    private val viewModel: AboutViewModel by viewModels()

    override fun inflateBinding(): SetActivityAboutBinding = SetActivityAboutBinding.inflate(layoutInflater)

    override fun initView() {
        val showConfig = AboutCallback(this, 0)
        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        viewModel.configLiveData.observe(this) { showConfig(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val close = AboutCallback(this, 1)
        binding.titleBar.addBackButton().onClick { close(it) }
        binding.versionText.text = getAppVersionName(packageName)
        val openFiling = AboutCallback(this, 2)
        binding.hintText.onClick { openFiling(it) }
    }
}
