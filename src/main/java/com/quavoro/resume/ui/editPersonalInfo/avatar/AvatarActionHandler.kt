/*
 * Acts as one callback whose behaviour is fixed by actionType: 0 closes the activity, 1 puts a
 * loaded avatar list into the activity's adapter, and any other value returns the selected avatar
 * as the activity result. It reads the activity's binding, adapter and decoration, so these must
 * be ready before it is invoked.
 */
package com.quavoro.resume.ui.editPersonalInfo.avatar

import android.app.Activity
import android.content.Intent
import android.view.View

import com.quavoro.resume.model.AvatarModel

class AvatarActionHandler(private val activity: PresetAvatarActivity, private val actionType: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                p1 as View
                activity.finish()
            }
            1 -> {
                p1 as List<AvatarModel>?
                if (p1.isNullOrEmpty()) {
                    activity.binding.stateLayout.showEmptyState("暂无数据", null) { PresetAvatarFactory(activity, 0).invoke() }
                    return
                }
                activity.binding.stateLayout.showContent()
                val adapter = activity.adapter.value
                val currentUUID = activity.decoration.value
                adapter.items = p1
                // When no item's headUuid matches, firstOrNull gives null and indexOf returns -1,
                // so no row is highlighted.
                adapter.selectedPosition = p1.indexOf(p1.firstOrNull { it.headUuid == currentUUID })
                adapter.notifyDataSetChanged()
            }
            else -> {
                p1 as View
                activity.adapter.value.run {
                    items.getOrNull(selectedPosition)?.also { itemData ->
                        Intent().apply {
                            putExtra("key_data", itemData)
                            activity.setResult(Activity.RESULT_OK, this)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
