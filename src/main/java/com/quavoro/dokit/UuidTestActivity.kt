/*
 * Wires three controls to UuidTestClickHandler instances told apart by an action code: codes 0 and
 * 1 only show toasts, and code 2 closes the screen.
 */
package com.quavoro.dokit

import android.os.Bundle
import com.quavoro.activity.databinding.ActivityUuidTestBinding
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.ktutils.view.onClick

class UuidTestActivity : BaseActivity(0) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Internal, not private, so the handler can read shapeEditText.
     */
    internal val binding by viewBinding(ActivityUuidTestBinding::inflate)

    override fun initView() {
        binding.shapeTextView.onClick(UuidTestClickHandler(this, 0))
        binding.primaryButton.onClick(UuidTestClickHandler(this, 1))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.addBackButton().onClick(UuidTestClickHandler(this, 2))
    }
}
