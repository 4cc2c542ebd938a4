package com.quavoro.tv.ui.little

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.model.ShortcutWordModel
import com.quavoro.tv.ui.little.adapter.ShortcutWordAdapter
import com.quavoro.tv.ui.little.fragment.LiveFragment
import com.quavoro.tv.ui.little.fragment.ShortcutResultListener

/**
 * The room's quick words (GET /api/v1/app/barrage/shortcut_words), offered when the live page
 * opens: a tap sends the word to the room as the user's barrage, through the live page.
 */
class MsgIntroDialogFragment(private val words: Any? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ShortcutWordAdapter.SimpleItemDecoration())
            val live = parentFragmentManager.findFragmentByTag("flag_live") as? LiveFragment
            adapter = ShortcutWordAdapter(ShortcutWordAdapter.Differ()).apply {
                listener = live?.let { ShortcutResultListener(it) }
                submitList((words as? List<*>)?.filterIsInstance<ShortcutWordModel>())
            }
        }
}
