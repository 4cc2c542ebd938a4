/*
 * Collects three callbacks for the hall activity in one object: a fragment result that asks for a
 * reload, the result of a multi-permission request, and the system-bar insets applied to the
 * layout. When the permissions are granted, it carries out the calendar action recorded earlier in
 * subscribeRequested. These calendar coroutines run on the main dispatcher, unlike the ones in the
 * calendar handler.
 */
package com.quavoro.tv.ui.selvatro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.setViewHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelvaTroResultHandler(
    private val activity: SelvaTroActivity
) : FragmentResultListener,
    ActivityResultCallback<Map<String, Boolean>>,
    OnApplyWindowInsetsListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any action other than "refresh", or a missing one, is ignored.
        if (result.getString("action") == "refresh") activity.viewModel.loadHallDetail()
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // A single denied permission counts as failure. When PermissionUtils reports them
        // permanently denied, the app's system settings page is opened; otherwise a toast is
        // shown.
        if (result.values.contains(false)) {
            if (PermissionUtils.isPermanentlyDenied(activity, result.keys)) {
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(
                            Uri.fromParts(
                                "package",
                                activity.packageName,
                                null
                            )
                        )
                )
            } else {
                activity.showToast("权限被拒绝")
            }
        } else {
            // The flag stored when the calendar request began chooses between adding and removing.
            if (activity.subscribeRequested) {
                activity.lifecycleScope.launch(context = Dispatchers.Main) {
                    activity.subscribeLiveCalendar()
                }
            } else {
                activity.lifecycleScope.launch(context = Dispatchers.Main) {
                    activity.deleteLiveCalendar()
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset sizes endSpace as a spacer under the status bar, and the bottom inset is
        // added to shapeText1's 8 dp bottom margin.
        val result = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.endSpace.apply {
            setViewHeight(result.top)
        }
        activity.binding.shapeText1.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                8.dpToPx(activity).plus(result.bottom)
            // Reassigning the params requests a new layout so the changed margin takes effect. The
            // insets are returned unconsumed for other listeners.
            layoutParams = layoutParams
        }
        return insets
    }

}
