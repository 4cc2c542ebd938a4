/*
 * Shows a single-choice question's options and accepts one tap: it records the row's position,
 * redraws that row, and reports the option, its position and whether isCorrect equals 1 to
 * fragment. The enabled flag starts false and turns true on that tap, after which every tap is
 * ignored. onBindViewHolder draws the recorded row with an icon and animation and every other row
 * in the plain style.
 */
package com.quavoro.tv.ui.live.adapter.answer

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.animators.SingleChoiceColorAnimator
import com.quavoro.tv.databinding.TvItemLiveAnswerBinding
import com.quavoro.tv.model.IMAnswerMessage

class SingleChoiceAdapter : RecyclerView.Adapter<SingleChoiceAdapter.VH>() {

    val dataList = ArrayList<IMAnswerMessage.Option>()
    /**
     * Index of the tapped row, or -1 before any tap, which matches no position; it holds an index,
     * not an option id.
     */
    private var selectedPosition = -1
    /**
     * The answer's handler (AnswerResultHandler): called with the chosen option, its position and whether it is right.
     */
    var fragment: ((Any?, Any?, Any?) -> Unit)? = null
    var enabled = false

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val result = VH(TvItemLiveAnswerBinding.inflate(layoutInflater, parent))
        result.itemView.setOnClickListener {
            // One answer per question: the first choice is kept.
            val option = dataList.getOrNull(result.bindingAdapterPosition) ?: return@setOnClickListener
            if (enabled) return@setOnClickListener
            enabled = true
            selectedPosition = result.bindingAdapterPosition
            notifyItemChanged(selectedPosition)
            fragment?.invoke(option, selectedPosition, option.isCorrect == 1)
        }
        return result
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val option = dataList[position]
        holder.binding.text.text = option.content
        if (selectedPosition == position) {
            // isCorrect == 1 goes to showUnchecked, any other value to showChecked.
            if (option.isCorrect == 1) {
                holder.showUnchecked()
            } else {
                holder.showChecked()
            }
        } else {
            // Other rows are reset explicitly, since a recycled holder may still show the icon and
            // colors of the answered row.
            holder.binding.image.alpha = 0f
            holder.binding.rootView.helper.setNormalFillColor(0xFFF7F8FA.toInt())
            holder.binding.text.setTextColor(0xFF9EA2AE.toInt())
        }
    }

    class VH(val binding: TvItemLiveAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        val colorEvaluator = ArgbEvaluator()

        companion object {
            const val DEFAULT_VALUE = 0
        }

        fun showUnchecked() {
            binding.image.alpha = 1f
            binding.image.setImageResource(2131232424)

            // showUnchecked passes DEFAULT_VALUE (0) to the animator and showChecked passes
            // DEFAULT_VALUE + 1 (1); each call starts a fresh 100 ms animation from 0 to 1.
            ValueAnimator.ofFloat(0f, 1f).run {
                duration = 100
                addUpdateListener(
                    SingleChoiceColorAnimator(
                        this@VH,
                        DEFAULT_VALUE
                    )
                )
                start()
            }
        }

        fun showChecked() {
            binding.image.alpha = 1f
            binding.image.setImageResource(2131232425)

            ValueAnimator.ofFloat(0f, 1f).run {
                duration = 100
                addUpdateListener(
                    SingleChoiceColorAnimator(
                        this@VH,
                        DEFAULT_VALUE + 1
                    )
                )
                start()
            }
        }

    }

}
