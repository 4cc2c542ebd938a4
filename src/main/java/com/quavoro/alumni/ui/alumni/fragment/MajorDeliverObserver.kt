/*
 * Serves as one callback for MajorDeliverFragment, with kind choosing how the untyped value is
 * read. Kinds 0 and 3 keep the empty-state row and the view model's followed flag in step with the
 * intern list or with a load failure. Kinds 1 and 2 set or clear the statistics row at position 0
 * of the delivery adapter. Every other kind opens the job details of a tapped intern.
 */
package com.quavoro.alumni.ui.alumni.fragment

import com.quavoro.alumni.model.MajorDeliveryModel
import com.quavoro.alumni.model.MajorStatModel
import com.quavoro.alumni.openJobDetailsViaService
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.alumni.ui.alumni.adapter.MajorDeliverAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorEmptyAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorPositionAdapter
import com.quavoro.baselibrary.config.AppConfig

/**
 * MajorDeliverFragment 的数据观察与岗位点击回调，kind 区分回调类型
 */
class MajorDeliverObserver(private val fragment: MajorDeliverFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each branch casts value with as, so a value of the wrong type for this kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val alumniCardModel = value as MajorDeliveryModel
                fragment.positionAdapter.submitList(alumniCardModel.interns)
                val emptyAdapter = fragment.emptyAdapter
                val size = alumniCardModel.interns.size
                // itemCount is read before count is reassigned below, so a non-empty list removes
                // a shown empty row and an empty list inserts a missing one.
                if (emptyAdapter.itemCount > 0 && size > 0) {
                    emptyAdapter.notifyItemRemoved(0)
                } else if (emptyAdapter.itemCount == 0 && size <= 0) {
                    emptyAdapter.notifyItemInserted(0)
                }
                emptyAdapter.count = size
                fragment.viewModel.setFollowed(alumniCardModel.interns.isEmpty())
            }

            1 -> {
                fragment.deliverAdapter.statModel = value as MajorStatModel
                fragment.deliverAdapter.notifyItemChanged(0)
            }

            2 -> {
                val showStat = value as Boolean
                // A false value leaves the statistics row as it is.
                if (showStat) {
                    fragment.deliverAdapter.statModel = null
                    fragment.deliverAdapter.notifyItemChanged(0)
                }
            }

            3 -> {
                value as Throwable
                val emptyAdapter = fragment.emptyAdapter
                if (emptyAdapter.itemCount == 0) {
                    emptyAdapter.notifyItemInserted(0)
                }
                emptyAdapter.count = -1
                fragment.viewModel.setFollowed(true)
            }

            else -> {
                value as MajorDeliveryModel.Intern
                AppConfig.recordFunction(
                    if (fragment.viewModel.alumniType == AlumniType.KYZX) {
                        "app_func_zyrt_ky"
                    } else {
                        "app_func_zyrt"
                    }
                )
                openJobDetailsViaService(fragment.requireContext(), value.uuid, fragment.viewModel.typeCode, "zyrt")
            }
        }
    }
}
