/*
 * Handles two inputs for LiveFragment. A fragment result opens the input dialog prefilled with the
 * company name and the returned intern_name, and a shortcut-word click sends that word to the
 * room.
 */
package com.quavoro.tv.ui.little.fragment

import android.os.Bundle
import com.quavoro.tv.model.ShortcutWordModel
import androidx.fragment.app.FragmentResultListener
import com.quavoro.tv.ui.little.adapter.ShortcutWordAdapter

class ShortcutResultListener(private val fragment: LiveFragment) : ShortcutWordAdapter.OnItemClickListener, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Nothing happens until the live detail has loaded; a missing intern_name leaves just the
        // @company part followed by a space.
        val item = fragment.viewModel.liveDetail.value ?: return
        val keyword = result.getString("intern_name").orEmpty()
        fragment.showInputDialog("@${item.companyName} $keyword")
    }

    /** A quick word is sent to the room as the user's barrage. */
    fun onItemClick(word: ShortcutWordModel) {
        fragment.viewModel.sendTextMsg(word.word)
    }
}
