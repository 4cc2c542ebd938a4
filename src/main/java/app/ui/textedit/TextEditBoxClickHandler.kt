/*
 * Handles clicks for a text edit box: mode 0 opens the soft keyboard on its edit text and moves
 * the cursor to the end, while any other mode hides the keyboard.
 */
package app.ui.textedit

import android.view.View
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne

class TextEditBoxClickHandler(
    val editBox: TextEditBoxOne,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                editBox.binding.editText.showSoftInput()
                // Selecting at the text length puts the cursor after the last character, e.g.
                // index 5 for "hello"; null text skips this step.
                editBox.binding.editText.text?.let { editable ->
                    editBox.binding.editText.setSelection(editable.length)
                }
            }

            else -> {
                editBox.binding.editText.hideSoftInputFromView()
            }
        }
    }

}
