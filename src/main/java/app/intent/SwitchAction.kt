package app.intent

import android.app.Activity
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText

import androidx.viewbinding.ViewBinding





/**
 * Shared zero-argument action; [opcode] selects the branch, the two arguments are its captures.
 */
class SwitchAction(
    private val opcode: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (opcode) {
            1 -> {
                val activity = secondArg as Activity
                // The factory inflates the binding; its root becomes the content view and the
                // binding is returned.
                val binding = (firstArg as (LayoutInflater) -> ViewBinding)(activity.getLayoutInflater())
                activity.setContentView(binding.getRoot())
                binding
            }
            3 -> {
                (firstArg as EditText).removeTextChangedListener(secondArg as TextWatcher?)
            }
            16 -> {
                (firstArg as Regex).find(secondArg as CharSequence)
            }
            // The other opcodes' work is done where they are used (SwitchActionLeftover).
            else -> null
        }
    }
}
