package com.quavoro.student.user.ui.findpassword

import com.quavoro.student.user.databinding.StuUserActivityFindPasswordBinding

class FindPasswordClearAction(
    private val binding: StuUserActivityFindPasswordBinding,
    private val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The argument is ignored. Index 0 clears codeEditText, and every other index clears
        // phoneEditText.
        when (actionIndex) {
            0 -> {
                binding.codeEditText.setText("")
            }
            else -> {
                binding.phoneEditText.setText("")
            }
        }
    }
}
