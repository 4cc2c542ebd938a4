package com.quavoro.resume.ui.editPersonalInfo.avatar

import com.quavoro.ktutils.view.onClick
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.resume.databinding.ResumeActivityAvatarBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.student.baselibrary.view.activity.StudentActivity

class PresetAvatarActivity : StudentActivity() {

    private val binding by viewBinding(ResumeActivityAvatarBinding::inflate)
    private val viewModel by viewModels<AvatarVM>()
    /**
     * NONE skips synchronization, so these must only be touched from one thread.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) { GridLayoutManager(this, 5) }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { AvatarAdapter() }
    private val rightButtonBinding by lazy(LazyThreadSafetyMode.NONE) { ResumeViewTitleBarRightBtnBinding.inflate(layoutInflater) }

    override fun initData() {
        // Only the Success state replaces the list; any other state keeps the current items.
        viewModel.avatarList.observe(this) { list ->
            if (list is AvatarVM.Success) {
                adapter.submitList(list.list)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Content then draws behind the system bars, which is why the inset padding below is
        // needed.
        enableEdgeToEdge()
        // Root gets the status bar inset on top, the list the navigation bar inset at the bottom
        binding.root.apply {
            // rootWindowInsets is null before attachment, so padding waits for a post; the inner
            // check covers a view still unattached then.
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets == null) return@post
                    val systemBars = cn.jiguang.ah.OooO00o_2.OooO(this, null, 7, "getInsets(...)")
                    updatePadding(
                        top = systemBars.top,
                    )
                    binding.avatarList.apply {
                        updatePadding(
                            bottom = systemBars.bottom,
                        )
                    }
                }
            } else {
                val systemBars = cn.jiguang.ah.OooO00o_2.OooO(this, null, 7, "getInsets(...)")
                updatePadding(
                    top = systemBars.top,
                )
                binding.avatarList.apply {
                    updatePadding(
                        bottom = systemBars.bottom,
                    )
                }
            }
            // Reapplies both paddings whenever insets change, and passes the insets on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val systemBars = cn.jiguang.ah.OooO00o_2.OooO0oo(v, "v", insets, 7, "getInsets(...)")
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
        }
        binding.titleBar.apply {
            addBackButton().onClick {
                finish()
            }
            addRightText(rightButtonBinding.button, null)
        }
        binding.avatarList.apply {
            // The qualifier picks the activity's properties, not the RecyclerView's own
            // layoutManager and adapter.
            layoutManager = this@PresetAvatarActivity.layoutManager
            adapter = this@PresetAvatarActivity.adapter
            addItemDecoration(SimpleItemDecoration())
        }
    }

    companion object
}
