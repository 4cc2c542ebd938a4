/*
 * Shows at most one placeholder row for an error or empty state, with its row count driven by the
 * state field. CONTENT gives zero rows, and ERROR or EMPTY give one. The show methods choose an
 * insert, change or remove notification from the current count. Change notifications carry a
 * string payload, which the payload-aware bind turns back into a state before running the full
 * bind. The full bind sets the row height, adds top padding for preheat and ended lives, and fills
 * the image, tips and text views according to state and live status.
 */
package com.quavoro.tv.ui.little.company

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.databinding.TvItemStateContainerBinding
import com.quavoro.tv.model.LittleLiveStatus

/**
 * stateHeight becomes the row's pixel height on every bind, and filter2Empty changes only the text
 * of the non-preheat empty message.
 */
class StateAdapter(private val liveState: LittleLiveStatus, internal var state: State, private var stateHeight: Int, private val filter2Empty: Boolean = false) :
    RecyclerView.Adapter<StateAdapter.StateVH>() {

    /**
     * Only the first payload is checked. A known string sets state and triggers a full rebind,
     * while a non-string or unknown payload leaves the row as it is.
     */
    override fun onBindViewHolder(holder: StateVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] is String) {
            when (payloads[0] as String) {
                "removeState" -> {
                    state = State.CONTENT
                    onBindViewHolder(holder, position)
                }

                "showError" -> {
                    state = State.ERROR
                    onBindViewHolder(holder, position)
                }

                "showEmpty" -> {
                    state = State.EMPTY
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: StateVH, position: Int) = with(holder.getBinding()) {
        // 20dp is rounded half-up to pixels, so at density 2.0 the value 20*2+0.5=40.5 becomes
        // 40px.
        if (liveState == LittleLiveStatus.PREHEAT || liveState == LittleLiveStatus.END) {
            // 20dp top padding
            root.setPadding(0, (20 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt(), 0, 0)
        }
        root.layoutParams = root.layoutParams.apply {
            height = stateHeight
        }
        // CONTENT does nothing here because it has no row to bind.
        when (state) {
            State.ERROR -> {
                emptyImageView.visibility = View.VISIBLE
                emptyTextTips.visibility = View.GONE
                emptyText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                emptyText.text = "该公司还没上架职位哦，敬请期待"
            }

            State.EMPTY -> {
                // In preheat the image is hidden and the bold text is built from three colored
                // spans, with the middle one darker, then copied into an immutable SpannedString.
                if (liveState == LittleLiveStatus.PREHEAT) {
                    emptyImageView.visibility = View.GONE
                    emptyText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    emptyTextTips.visibility = View.VISIBLE
                    val spn = SpannableStringBuilder()
                    spn.color(0xFF999999.toInt()) {
                        append("可以点击")
                    }
                    spn.color(0xFF333333.toInt()) {
                        append("预约直播")
                    }
                    spn.color(0xFF999999.toInt()) {
                        append("，不错过每一个面对面的机会。")
                    }
                    emptyText.text = SpannedString(spn)
                } else {
                    emptyImageView.visibility = View.VISIBLE
                    emptyTextTips.visibility = View.GONE
                    emptyText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                    // The message depends on filter2Empty.
                    emptyText.text =
                        if (filter2Empty) "暂无该条件下职位，敬请期待" else "该公司还没上架职位哦，敬请期待"
                }
            }

            else -> {}
        }
    }


    /**
     * itemCount is read before state changes, so it reflects the old state: if one row is shown it
     * is removed, and if none is shown a change payload goes to position 0.
     */
    fun showContent() {
        if (itemCount == 0) {
            notifyItemChanged(0, "removeState")
        } else {
            notifyItemRemoved(0)
        }
        state = State.CONTENT
    }

    /**
     * From CONTENT, with zero rows, a row is inserted; otherwise the existing row is rebound
     * through the showError payload.
     */
    fun showError() {
        if (itemCount == 0) {
            notifyItemInserted(0)
        } else {
            notifyItemChanged(0, "showError")
        }
        state = State.ERROR
    }

    /**
     * This works like showError but uses the showEmpty payload.
     */
    fun showEmpty() {
        if (itemCount == 0) {
            notifyItemInserted(0)
        } else {
            notifyItemChanged(0, "showEmpty")
        }
        state = State.EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateVH {
        return StateVH(parent)
    }

    override fun getItemCount(): Int {
        // The count comes only from state, so it changes as soon as the show methods assign it.
        return if (state == State.CONTENT) 0 else 1
    }

    enum class State {
        ERROR, EMPTY, CONTENT
    }

    class StateVH(private val parent: ViewGroup,
                  private val viewBinding: TvItemStateContainerBinding = TvItemStateContainerBinding.inflate(
                      LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun getBinding(): TvItemStateContainerBinding {
            return viewBinding
        }
    }
}
