/*
 * Shows one placeholder row with an icon and text, in either an empty state or an error state.
 * clear and showError update the stored type and text and then refresh position 0.
 * onBindViewHolder passes both values to VH.bind, which picks the icon and the message.
 */
package com.quavoro.question.ui.center.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemEmptyBinding

class EmptyAdapter : RecyclerView.Adapter<EmptyAdapter.VH>() {

    private var text: String? = null
    private var type = VH.Type.EMPTY

    class VH(parent: ViewGroup, private val binding: QaItemEmptyBinding = QaItemEmptyBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root){

        enum class Type { EMPTY, ERROR }

        fun bind(type: Type, text: String?) {
            // In the empty case a null text falls back to a fixed default. In the error case a
            // null text is set as it is.
            if (type == Type.EMPTY) {
                binding.text.text = text ?: "暂无关注内容"
                binding.icon.setImageDrawable(getDrawable(R.drawable.qa_img_empty))
            } else {
                binding.text.text = text
                binding.icon.setImageDrawable(getDrawable(R.drawable.qa_img_error))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return 1;
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(type, text)
    }

    fun clear() {
        text = null
        type = VH.Type.EMPTY
        // A payload string is passed here, but no payload-aware bind is overridden, so the whole
        // row is bound again.
        notifyItemChanged(0, "empty")
    }

    fun showError(text: String?) {
        this.text = text
        type = VH.Type.ERROR
        notifyItemChanged(0, "err")
    }

}
