/*
 * Shows a SchoolInfo handed in through EditInfoContract and is the target that returns one. The
 * contract stores the input under "key_info", which the activity reads lazily from its intent. On
 * return, parseResult looks for a result under "key_result" only when the result code is
 * RESULT_OK. initView lays the screen out edge to edge, shows the school and major, and wires the
 * two rows and the button to EditInfoCallback. It also enables the save button only while the
 * major is non-blank.
 */
package com.quavoro.alumni.ui.edit

import android.app.Activity
import app.edit.callbacks.EditInfoCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.alumni.databinding.AlActivityEditInfoBinding
import com.quavoro.alumni.model.SchoolInfo
import androidx.activity.enableEdgeToEdge
import com.quavoro.alumni.R
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class EditInfoActivity : StudentBindingActivity<AlActivityEditInfoBinding>() {

    class EditInfoContract : ActivityResultContract<SchoolInfo?, SchoolInfo?>() {

        /**
         * A null input is allowed, and the screen then opens with empty fields.
         */
        override fun createIntent(context: Context, input: SchoolInfo?): Intent {
            return Intent(context, EditInfoActivity::class.java).apply {
                putExtra("key_info", input)
            }
        }

        /**
         * Returns null on cancel or a missing intent, and also when no "key_result" extra was set.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): SchoolInfo? {
            return if(intent == null || resultCode != Activity.RESULT_OK) null else {
                IntentCompat.getParcelableExtra(intent, "key_result", SchoolInfo::class.java)
            }
        }
    }

    /**
     * This lazy is not synchronized. The intent is read on first access and the result is cached,
     * so a later setIntent is not picked up.
     */
    private val schoolInfoLazy = lazy(LazyThreadSafetyMode.NONE) {
        IntentCompat.getParcelableExtra(intent, "key_info", SchoolInfo::class.java)
    }

    val schoolInfo: SchoolInfo? by schoolInfoLazy

    override fun initData() {}

    override fun initView(bundle: Bundle?) {
        // Content now draws behind the system bars, which is why applyInsets pads the root.
        enableEdgeToEdge()
        binding.rootView.applyInsets()
        binding.titleBar.addBackButton().onClick {
            finish()
        }

        binding.secondTextView.text = schoolInfo?.school
        binding.firstTextView.text = schoolInfo?.major

        // Each callback gets this activity and its own code: 1 for the second row, 2 for the first
        // row and 3 for the button.
        binding.secondLayout.onClick(EditInfoCallback(this, 1))
        binding.firstLayout.onClick(EditInfoCallback(this, 2))
        binding.primaryButton.onClick(EditInfoCallback(this, 3))
        updateSaveButton()
    }

    override fun inflateBinding(): AlActivityEditInfoBinding = AlActivityEditInfoBinding.inflate(layoutInflater)

    // Pads the root below the status bar and above the navigation bar, now and on every insets change.
    private fun LinearLayout.applyInsets() {
        // rootWindowInsets is null until the view is attached. Posting defers the read until after
        // attachment, and if the insets are still null then, the listener below covers it.
        if (rootWindowInsets == null) {
            post {
                if (rootWindowInsets == null) return@post
                val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Horizontal padding is kept, and only the top and bottom are replaced.
                setPadding(paddingLeft, systemBarsInsets.top, paddingRight, systemBarsInsets.bottom)
            }
        } else {
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            setPadding(paddingLeft, systemBarsInsets.top, paddingRight, systemBarsInsets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, systemBarsInsets.bottom)
            // The insets are returned unconsumed, so children still receive them.
            insets
        }
    }

    fun updateSaveButton() {
        // Only the major is checked. For example, null or "  " gives false and disables the
        // button, whatever the school holds.
        val hasData = !schoolInfo?.major.isNullOrBlank()

        binding.primaryButton.isEnabled = hasData
    }

    override fun finish() {
        super.finish()
        // This runs on every finish, including the title bar's back button. It uses no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.anim_activity_exit_to_bottom)
    }
}
