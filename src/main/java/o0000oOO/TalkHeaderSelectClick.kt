package o0000oOO

import android.view.View
import com.quavoro.question.ui.topic.talk.adapter.HeaderAdapter

fun HeaderAdapter.click(view: View) {
    selectedType = SelectedType.HOT
    // selectedType is set even on a repeat tap; only the first selection refreshes item 0 and
    // notifies typeListener.
    if (view.isSelected) return
    view.isSelected = true
    notifyItemChanged(0, 0)
    typeListener?.invoke(SelectedType.HOT)
}

fun HeaderAdapter.clickNew(view: View) {
    selectedType = SelectedType.NEW
    if (view.isSelected) return
    view.isSelected = true
    notifyItemChanged(0, 0)
    typeListener?.invoke(SelectedType.NEW)
}
