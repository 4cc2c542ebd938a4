/*
 * Click handler for intern recommendation rows: type 0 opens the position's detail screen, and any
 * other type toggles the position in a multi-select set. Both resolve the item by binding position
 * and do nothing when there is none. The shared set adapter.internKeys drives the host activity's
 * button.
 */
package job.recommend.intern

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.recommend.adapter.InternVH
import com.quavoro.job.ui.recommend.adapter.RecommendAdapter

class InternRecommendClick(val viewHolder: InternVH, val adapter:RecommendAdapter, val type: Int ) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // Skips detached holders; getOrNull also covers a position past the end of the
                // list.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val data = adapter.currentList.getOrNull(viewHolder.bindingAdapterPosition)
                    if (data != null) {
                        // Recording, navigation and the analytics event all run only when
                        // internItemListener is set.
                        adapter.internItemListener?.apply {
                            //一键直投 - 实习推荐点击
                            AppConfig.recordFunction("app_func_yjtd")
                            PositionInfoActivity.startWithDefaults(activity, 60, data.uuid, null)
                            DAHelper.addEvent("yjtd", "click", "sxs_1000075", data.uuid, from = "yjtd")
                        }
                    }
                }
            }
            else -> {
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val data = adapter.currentList.getOrNull(viewHolder.bindingAdapterPosition)
                    val positionId = data?.uuid
                    if (positionId != null) {
                        // Toggle the selection of this position
                        val selectedIds = adapter.internKeys
                        // With two ids selected, tapping a selected row drops the count to 1 and
                        // clears the view's selected state, while tapping an unselected row raises
                        // it to 3.
                        if (selectedIds.contains(positionId)) {
                            selectedIds.remove(positionId)
                            view.isSelected = false
                        } else {
                            selectedIds.add(positionId)
                            view.isSelected = true
                        }
                        adapter.internItemListener?.apply {
                            val binding = activity.binding
                            // The button is enabled only while at least one id is selected, and
                            // its label shows the count. Both update only when internItemListener
                            // is set, although the set has already changed.
                            binding.button.isEnabled = selectedIds.isNotEmpty()
                            val textBinding = activity.binding
                            textBinding.button.text = "一键投递 ${selectedIds.size} 个职位"
                        }
                    }
                }
            }
        }
    }
}
