/*
 * Fills one job row: rank badge by position, job title, tags joined with a middle dot, and a count
 * line. Tapping the row opens the positions list filtered by this title and records a tracking
 * event through the fragment.
 */
package com.quavoro.alumni.ui.alumni

import android.text.SpannableStringBuilder
import androidx.core.text.color
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.base.BindingHolder
import com.quavoro.ktutils.view.ClickHelper
import databinding.ItemJobBinding

internal class JobBinder(
    private val positionNumImages: ArrayList<Int>,
    private val fragment: AlumniDeliverFragment,
) : (BindingHolder<ItemJobBinding>, AlumniDeliveryModel.Job) -> Unit {
    fun bindJob(holder: BindingHolder<ItemJobBinding>, bean: AlumniDeliveryModel.Job) {
        val b = holder.binding
        // positionNumImages needs an entry for every bound position, since the badge is picked by
        // index.
        b.ivNum.setImageResource(positionNumImages[holder.bindingAdapterPosition])
        b.tvTitle.text = bean.title
        b.tvSubtitle.text = bean.tags.joinToString(" · ")
        // For jobCount 7 the text reads 等7个职位, with only 7 drawn in the span color.
        b.tvCount.text = SpannableStringBuilder()
            .append("等")
            .color(0xFF3577FF.toInt()) { append("${bean.jobCount}") }
            .append("个职位")
        with(ClickHelper) {
            b.root.onClick {
                PositionsListActivity.startWithJob(fragment.requireContext(), bean.title)
                fragment.trackingSource.track("", "sxs_1000622")
            }
        }
    }

    override fun invoke(holder: BindingHolder<ItemJobBinding>, bean: AlumniDeliveryModel.Job) = bindJob(holder, bean)
}
