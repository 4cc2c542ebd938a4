package com.quavoro.resume.ui.editPersonalInfo.avatar

import com.quavoro.ktutils.view.onClick
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.activity.enableEdgeToEdge
import com.quavoro.resume.databinding.ResumeActivityAvatarBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Picks one of the server's preset avatars (the current one, extra "key_uuid", starts selected);
 * saving returns it as the result extra "key_data". Its lazies and callbacks are
 * [PresetAvatarFactory] and [AvatarActionHandler].
 */
class PresetAvatarActivity : StudentBindingActivity<ResumeActivityAvatarBinding>() {

    val viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[AvatarVM::class.java] }
    /**
     * NONE skips synchronization, so these must only be touched from one thread.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) { PresetAvatarFactory(this, 1).invoke() as GridLayoutManager }
    val adapter = lazy(LazyThreadSafetyMode.NONE) { PresetAvatarFactory(this, 2).invoke() as AvatarAdapter }
    /** The uuid of the current avatar. */
    val decoration = lazy(LazyThreadSafetyMode.NONE) { PresetAvatarFactory(this, 3).invoke() as String }
    val rightButtonBinding = lazy(LazyThreadSafetyMode.NONE) { PresetAvatarFactory(this, 4).invoke() as ResumeViewTitleBarRightBtnBinding }

    override fun inflateBinding() = ResumeActivityAvatarBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.value.avatarList.observe(this) { AvatarActionHandler(this, 1).invoke(it) }
        viewModel.value.errorLiveData.observe(this) {
            binding.stateLayout.showErrorState(it.message) { PresetAvatarFactory(this, 0).invoke() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Content then draws behind the system bars, which is why the inset padding below is
        // needed.
        enableEdgeToEdge()
        // Root gets the status bar inset on top, the list the navigation bar inset at the bottom.
        // Reapplies both paddings whenever insets change, and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
            )
            binding.avatarList.apply {
                updatePadding(
                    bottom = systemBars.bottom,
                )
            }
            insets
        }
        binding.titleBar.apply {
            addBackButton().onClick(AvatarActionHandler(this@PresetAvatarActivity, 0))
            addRightText(rightButtonBinding.value.rootLayout, null)
        }
        binding.avatarList.apply {
            // The qualifier picks the activity's properties, not the RecyclerView's own
            // layoutManager and adapter.
            layoutManager = this@PresetAvatarActivity.layoutManager
            adapter = this@PresetAvatarActivity.adapter.value
            addItemDecoration(SimpleItemDecoration())
        }
        binding.stateLayout.showLoadingState()
    }

    companion object {
        const val dummyValue = 0
    }
}
