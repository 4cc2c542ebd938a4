/*
 * Shows a multiple-choice question's options, where each tap toggles that option's id in
 * selectedIds and redraws the row from the id sets. A click updates the set, schedules a rebind of
 * only that row, then reports the new state to listener. onBindViewHolder checks correctIds first,
 * then wrongIds, then selectedIds, so a row in correctIds or wrongIds keeps that look whether or
 * not it is also selected.
 */
package com.quavoro.tv.ui.live.adapter.answer

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.animators.MultipleChoiceColorAnimator
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.databinding.TvItemLiveAnswerBinding
import com.quavoro.tv.model.IMAnswerMessage

class MultipleChoiceAdapter : RecyclerView.Adapter<MultipleChoiceAdapter.VH>() {

    /**
     * Options in display order; getItemCount and binding read it directly, so any change must be
     * followed by a RecyclerView notify call.
     */
    val dataList = ArrayList<IMAnswerMessage.Option>()
    /**
     * Ids of the checked options; rows are matched by option id, so options sharing an id are
     * checked and unchecked together.
     */
    val selectedIds = HashSet<Int>()
    private val correctIds = HashSet<Int>()
    private val wrongIds = HashSet<Int>()
    /**
     * Hears each check and uncheck: whether the option is now checked, the option and its position.
     */
    var listener: ((Boolean, Any?, Any?) -> Unit)? = null
    var enabled = true

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val result = VH(TvItemLiveAnswerBinding.inflate(layoutInflater, parent))
        // A row toggles its option (ItemClickListener case 3); a disabled adapter ignores clicks.
        result.itemView.setOnClickListener {
            // While the row is being removed, bindingAdapterPosition is NO_POSITION (-1), so
            // getOrNull yields null and the tap is dropped.
            val position = result.bindingAdapterPosition
            val option = dataList.getOrNull(position) ?: return@setOnClickListener
            if (!enabled) return@setOnClickListener
            val checked = !selectedIds.contains(option.id)
            if (checked) selectedIds.add(option.id) else selectedIds.remove(option.id)
            // The set is already updated here, so the listener below sees the new selection even
            // though the row redraws later.
            notifyItemChanged(position)
            listener?.invoke(checked, option, position)
        }
        return result
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val option = dataList[position]
        holder.binding.text.text = option.content
        if (correctIds.contains(option.id)) {
            holder.binding.image.alpha = 1f
            holder.binding.image.setImageResource(2131232425)
            holder.binding.rootView.helper.setStrokeWidth(0)
            ValueAnimator.ofFloat(0f, 1f).run {
                duration = 100
                // This branch passes 1 (DEFAULT_VALUE + 1) and the wrong branch passes 0; every
                // bind of such a row starts a fresh 100 ms animation.
                addUpdateListener(MultipleChoiceColorAnimator(holder, VH.DEFAULT_VALUE + 1))
                start()
            }
        } else if (wrongIds.contains(option.id)) {
            holder.binding.image.alpha = 1f
            holder.binding.image.setImageResource(2131232424)
            holder.binding.rootView.helper.setStrokeWidth(0)
            ValueAnimator.ofFloat(0f, 1f).run {
                duration = 100
                addUpdateListener(MultipleChoiceColorAnimator(holder, VH.DEFAULT_VALUE))
                start()
            }
        } else if (selectedIds.contains(option.id)) {
            holder.setSelected()
        } else {
            holder.setUnselected()
        }
    }

    class VH(val binding: TvItemLiveAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        val colorEvaluator = ArgbEvaluator()

        companion object {
            const val DEFAULT_VALUE = 0
        }

        /**
         * Because holders are recycled, this resets the icon alpha and stroke width that the
         * correct and wrong branches change; stroke and background share one color, so the 1dp
         * border blends in.
         */
        fun setUnselected() {
            binding.image.alpha = 0f
            binding.text.setTextColor(0xFF9EA2AE.toInt())
            binding.root.setBackgroundColor(0xFFF7F8FA.toInt())
            binding.rootView.helper.setStrokeWidth(dpToPx(1))
            binding.rootView.helper.setStrokeColor(0xFFF7F8FA.toInt())
        }

        fun setSelected() {
            binding.image.alpha = 0f
            binding.text.setTextColor(0xFF5D6AFF.toInt())
            binding.root.setBackgroundColor(0xFFF7F8FA.toInt())
            binding.rootView.helper.setStrokeWidth(dpToPx(1))
            binding.rootView.helper.setStrokeColor(0xFF5D6AFF.toInt())
        }

    }

}
