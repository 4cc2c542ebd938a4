/*
 * Shows one header row with up to two cards, one for the delivery count and one for the average
 * salary, both read from statModel. The colour scheme is chosen once per view holder in
 * onCreateViewHolder: one set of text, border and background colours for AlumniType.KYZX and
 * another for every other type. onBindViewHolder then decides visibility from the numbers, hiding
 * the whole header when both are zero or below. statModel is a plain property, so assigning it
 * does not redraw anything until the adapter is notified.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.databinding.AlItemMajorHeaderBinding
import com.quavoro.alumni.model.MajorStatModel
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.alumni.ui.alumni.weiget.TextSizeSpan
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * 岗位投递
 */
class MajorDeliverAdapter(private val type: AlumniType) :
    RecyclerView.Adapter<MajorDeliverAdapter.MajorDeliverVH>() {

    /**
     * Both cards and the space start hidden; the first bind decides which to show.
     */
    class MajorDeliverVH(
        private val parent: ViewGroup,
        val binding: AlItemMajorHeaderBinding = AlItemMajorHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.firstBorderLayout.run {
                visibility = View.GONE //默认先隐藏
            }
            binding.secondBorderLayout.run {
                visibility = View.GONE //默认先隐藏
            }
            binding.space.visibility = View.GONE //默认先隐藏
            // The 2dp border stroke is converted to pixels here, so it keeps the same look on any
            // screen density.
            binding.firstBorderLayout.mStrokeWidth = dpToPxFloat(2)
            binding.secondBorderLayout.mStrokeWidth = dpToPxFloat(2)
        }
    }

    /**
     * When this is null, bind treats the count and salary as 0 and hides the whole header.
     */
    var statModel: MajorStatModel? = null


    override fun getItemCount(): Int {
        // There is always exactly one row, even with no data, and bind hides its contents in that
        // case.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorDeliverVH {
        val vh = MajorDeliverVH(parent)
        // Colours are fixed at creation because type is final, so a recycled holder never needs
        // them reset in bind.
        val isKy = type == AlumniType.KYZX
        if (isKy) {
            vh.binding.secondBoldTextView.setTextColor(0xFF8C73FF.toInt())
            vh.binding.firstBoldTextView.setTextColor(0xFF8C73FF.toInt())
            vh.binding.secondBorderLayout.setColors(
                0xFFB689FF.toInt(),
                0xFF5E52F5.toInt()
            )
            vh.binding.firstBorderLayout.setColors(
                0xFFB689FF.toInt(),
                0xFF5E52F5.toInt()
            )
            // The card backgrounds get a two-colour array, a light tint followed by white.
            vh.binding.secondBorderLayout.helper.setNormalColors(
                intArrayOf(0xFFF3F0FF.toInt(), Color.WHITE))
            vh.binding.firstBorderLayout.helper.setNormalColors(
                intArrayOf(0xFFF3F0FF.toInt(), Color.WHITE))
        } else {
            vh.binding.secondBoldTextView.setTextColor(0xFF18B09D.toInt())
            vh.binding.firstBoldTextView.setTextColor(0xFF18B09D.toInt())
            vh.binding.secondBorderLayout.setColors(
                0xFFA4FA37.toInt(),
                0xFF22EF8E.toInt()
            )
            vh.binding.firstBorderLayout.setColors(
                0xFFA4FA37.toInt(),
                0xFF22EF8E.toInt()
            )
            vh.binding.secondBorderLayout.helper.setNormalColors(
                intArrayOf(0xFFF0FFF9.toInt(), Color.WHITE))
            vh.binding.firstBorderLayout.helper.setNormalColors(
                intArrayOf(0xFFF0FFF9.toInt(), Color.WHITE))
        }
        return vh

    }

    override fun onBindViewHolder(holder: MajorDeliverVH, position: Int) {
        val countInt = statModel?.deliverCount ?: 0
        val salaryInt = statModel?.averageSalary ?: 0
        // The header shows if either number is above zero. Count 3 with salary 0 shows only the
        // first card, and count 0 with salary 0 hides all five views.
        val showDeliver = !(countInt <= 0 && salaryInt <= 0)
        holder.binding.run {
            if (!showDeliver) {
                secondBorderLayout.visibility = View.GONE
                firstBorderLayout.visibility = View.GONE
                textView.visibility = View.GONE
                dividerView.visibility = View.GONE
                space.visibility = View.GONE
            } else {
                // This is never null when showDeliver is true, because a null model gives 0 for
                // both numbers.
                statModel?.let { model ->
                    secondBorderLayout.visibility =
                        if (model.averageSalary > 0) View.VISIBLE else View.GONE
                    firstBorderLayout.visibility =
                        if (model.deliverCount > 0) View.VISIBLE else View.GONE
                    textView.visibility = View.VISIBLE
                    dividerView.visibility = View.VISIBLE
                    // The space shows only when both cards are visible. For example, salary 5000
                    // with count 0 leaves it hidden.
                    space.visibility = if (model.averageSalary <= 0) {
                        View.GONE
                    } else {
                        if (model.deliverCount > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    // countInt equals model.deliverCount on this path, since the model is non-null
                    // here.
                    firstBoldTextView.text = countInt.toString()
                    // Builds the salary text as a "¥" sign at 16sp followed by the amount at 24sp.
                    // Each size is converted to pixels with the display metrics before it is given
                    // to TextSizeSpan, so salary 5000 shows a small "¥" next to a larger "5000".
                    secondBoldTextView.text = buildSpannedString {
                        val pxFloat = 16f
                        inSpans(
                            TextSizeSpan(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    pxFloat,
                                    root.resources.displayMetrics
                                )
                            )
                        ) {
                            append("¥")
                        }
                        val pxFloat2 = 24f
                        inSpans(
                            TextSizeSpan(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    pxFloat2,
                                    root.resources.displayMetrics
                                )
                            )
                        ) {
                            append(salaryInt.toString())
                        }
                    }
                }
            }
        }
    }
}
