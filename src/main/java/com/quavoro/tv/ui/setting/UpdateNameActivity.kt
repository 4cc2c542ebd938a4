/*
 * This screen shows and saves the user's nickname. Each click and each observed value goes to an
 * UpdateNameClickHandler. Its second argument picks the case: 0 is the button, 1 the update
 * result, 2 the loaded name, 3 the image and 4 back. The screen also sets up its insets listener
 * and the view model's UI-state observer first.
 */
package com.quavoro.tv.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.databinding.TvActivityUpdateNameBinding

/**
 * 修改昵称: the name the campus talks show; it loads the current name and saves the edited one.
 */
class UpdateNameActivity : StudentBindingActivity<TvActivityUpdateNameBinding>() {

    val viewModel: UpdateNameVM by viewModels()

    override fun inflateBinding() = TvActivityUpdateNameBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(this))
        viewModel.initUIStateObserver()
        binding.titleBar.addBackButton().onClick(UpdateNameClickHandler(this, 4))
        binding.button.onClick(UpdateNameClickHandler(this, 0))
        binding.imageView.onClick(UpdateNameClickHandler(this, 3))
        // A new handler is made for each emitted value and is given that value.
        viewModel.updateResult.observe(this) { UpdateNameClickHandler(this, 1).invoke(it) }
        viewModel.userName.observe(this) { UpdateNameClickHandler(this, 2).invoke(it) }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
