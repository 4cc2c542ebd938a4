/*
 * A single Function1 class whose behaviour is chosen by the kind given to its constructor. invoke
 * casts its argument to the type that kind expects and throws ClassCastException on a mismatch.
 * Some kinds return a value, such as a load state, a TopicModel, a user name or an iterator. The
 * others act on the argument and return Unit.
 */
package com.quavoro.job.ui.search.intern

import android.graphics.Typeface
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.paging.CombinedLoadStates
import com.quavoro.baselibrary.databinding.BaseStateEmptyBinding
import com.quavoro.baselibrary.databinding.BaseStateErrorBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.question.model.TopicModel
import com.quavoro.tv.model.WinnersListModel
import com.quavoro.tv.ui.little.LittleListActivity

// Shared callback whose behaviour is selected by [kind].
class SearchInternFunctions : Function1<Any?, Any?> {

    val kind: Int

    constructor(kind: Int) : super() {
        this@SearchInternFunctions.kind = kind
    }

    /**
     * The else branch covers 0, 18, 19 and every other kind without its own branch.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            1 -> {
                val view = obj as View
                showSoftInput(0, view)
                Unit
            }
            // Returns the refresh LoadState of the combined paging load states.
            2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 14, 15, 16, 22 -> (obj as CombinedLoadStates).refresh
            10 -> {
                val view = obj as View
                // Returns the view's tag and throws when the tag is not a TopicModel.
                view.tag as TopicModel
            }
            13 -> {
                val binding = obj as BaseStateEmptyBinding
                // Resets the empty-state message to the normal, non-bold typeface.
                binding.messageText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                Unit
            }
            17 -> {
                val binding = obj as BaseStateErrorBinding
                binding.retryButton.text = "重新解析"
                Unit
            }
            20 -> {
                obj as View
                // Builds an analytics page chain, fills in its type, id and value, then sends it.
                val chain = DAHelper.DAPageChain("ai_photo_upload")
                chain.eventType = "aiphoto"
                chain.eventId = "aiphoto_1009"
                chain.eventValue = "取消"
                chain.send()
                Unit
            }
            21 -> {
                val callback = obj as OnBackPressedCallback
                // Re-enables the back-press callback so it receives back presses again.
                callback.isEnabled = true
                Unit
            }
            23 -> {
                // Only checks that the argument is a View.
                obj as View
                Unit
            }
            24 -> {
                val view = obj as View
                // Opens the list screen using the clicked view's context.
                LittleListActivity.start(view.context)
                Unit
            }
            25 -> {
                val user = obj as WinnersListModel.WinningItem.User
                user.username
            }
            26 -> {
                obj as View
                Unit
            }
            27 -> {
                val function = obj as Function0<*>
                // Runs the given function and returns Unit, whatever the function returns.
                function.invoke()
                Unit
            }
            28 -> {
                obj as Boolean
                Unit
            }
            else -> {
                // Returns a new iterator over the given sequence.
                val sequence = obj as Sequence<*>
                sequence.iterator()
            }
        }
    }
}
