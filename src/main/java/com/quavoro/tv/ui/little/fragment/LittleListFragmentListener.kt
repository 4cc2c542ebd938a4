/*
 * Routes three kinds of callbacks for a fragment held as the base type and cast to the concrete
 * fragment each callback expects: window insets and pull-to-refresh go to LittleListFragment, and
 * a multi-permission result goes to PreheatFragment. The insets callback copies the system-bar
 * bottom inset into the list's bottom padding, refresh reloads the paging adapter, and the
 * permission result either opens app settings, shows a toast, or subscribes the live calendar on a
 * background coroutine. Each cast throws ClassCastException if the listener is attached to a
 * different fragment type.
 */
package com.quavoro.tv.ui.little.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared callbacks: insets and refresh for LittleListFragment, calendar permission result for PreheatFragment.
class LittleListFragmentListener(val fragment: BaseViewBindingFragment<*>) : OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the bottom system-bar inset is applied; left, top and right padding keep their
        // current values, so the end of the list is not covered by the system bars.
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (fragment as LittleListFragment).binding.recyclerView.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                imeInsets.bottom
            )
        }
        // The insets are returned unconsumed, so other views still receive them.
        return insets
    }

    override fun onRefresh() {
        (fragment as LittleListFragment).pagingAdapter.refresh()
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // True only when every requested permission was granted; an empty map also gives true,
        // because all on an empty collection is true.
        val all = result.values.all { it }
        val viewModel = (fragment as PreheatFragment)
        if (!all) {
            // When PermissionUtils judges the denial permanent, the app's system details settings
            // page is opened; any other denial only shows a toast.
            if (PermissionUtils.isPermanentlyDenied(viewModel.requireActivity(), result.keys)) {
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", viewModel.requireActivity().packageName, null))
                viewModel.requireActivity().startActivity(intent)
            } else viewModel.requireContext().showToast("权限被拒绝")
        } else viewModel.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            viewModel.subscribeLiveCalendar()
        }
    }
}
