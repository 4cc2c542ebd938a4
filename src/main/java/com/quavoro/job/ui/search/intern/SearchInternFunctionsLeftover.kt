package com.quavoro.job.ui.search.intern

// Branches of SearchInternFunctions that nothing in the tree calls. Kept out of the build for good
// (build-excludes.txt, with the cross-feature dispatchers): they name members that the classes of this version do not have.

import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView

// Shared callback whose behaviour is selected by [kind].
class SearchInternFunctionsLeftover : Function1<Any?, Any?> {

    val kind: Int

    constructor(kind: Int) : super() {
        this@SearchInternFunctions.kind = kind
    }

    /**
     * Each kind casts obj to its own expected type, and a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            18 -> {
                val view = obj as CompanySearchedView
                // An entry counts only when it is checked and not already shielded.
                view.isChecked && !view.isShielded
            }
            19 -> {
                val view = obj as CompanySearchedView
                view.id
            }
        }
    }
}
