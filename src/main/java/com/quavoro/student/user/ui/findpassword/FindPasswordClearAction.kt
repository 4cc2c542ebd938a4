package com.quavoro.student.user.ui.findpassword

import com.quavoro.student.user.databinding.StuUserActivityFindPasswordBinding

class FindPasswordClearAction(
    private val binding: StuUserActivityFindPasswordBinding,
    private val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The argument is ignored. Index 0 clears phoneEditText, and every other index clears
        // codeEditText.
        when (actionIndex) {
            0 -> {
                binding.phoneEditText.setText("")
            }
            else -> {
                binding.codeEditText.setText("")
            }
        }
    }
}
