/*
 * Builds the sheet's content in onCreate. The industry list is laid out three per row with the
 * adapter's own item decoration, and taps are routed through a DialogActionHandler bound to this
 * dialog.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.hr.user.databinding.HrLoginDialogChooseIndustryBinding

/**
 * Bottom sheet listing the industries (R.array.industry); a tap hands the chosen one to
 * [listener] and closes the sheet.
 */
class ChooseIndustryDialog(
    private val activity: Activity,
    val listener: (String) -> Any?,
) : BottomSheetDialog(activity) {

    /**
     * Inflated without a parent when the dialog is constructed. setContentView in onCreate
     * attaches it.
     */
    private val binding = HrLoginDialogChooseIndustryBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.industryList.layoutManager = GridLayoutManager(activity, 3)
        binding.industryList.addItemDecoration(IndustryListAdapter.SimpleItemDecoration())
        binding.industryList.adapter = IndustryListAdapter(activity, DialogActionHandler(this, 0))
    }
}
