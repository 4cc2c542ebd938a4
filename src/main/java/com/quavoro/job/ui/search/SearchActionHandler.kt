package com.quavoro.job.ui.search

import com.quavoro.job.ui.search.intern.AreaFilterPopup

// ── Shared two-argument item callbacks ───────────────────────────────────────

class SearchActionHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : (Any?, Any?) -> Any {
    /**
     * Each kind casts target, argument and both call arguments to fixed types, and a mismatched
     * kind throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any = when (kind) {
        0 -> { InternFilterPopup.toggleSelection(target as InternFilterPopup, argument as SearchFilterResponse, arg1 as Int, arg2 as Boolean); Unit }
        // The item at the given position is added to selectSet when checked and removed when
        // unchecked.
        1 -> { val popup = target as AreaFilterPopup; val list = argument as List<String>; val pos = arg1 as Int; val checked = arg2 as Boolean; if (checked) popup.selectSet.add(list[pos]) else popup.selectSet.remove(list[pos]); Unit }
        // The other kinds' work is done where they are used (SearchActionHandlerLeftover).
        else -> Unit
    }
}
