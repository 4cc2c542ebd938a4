/*
 * Handles a retry click: type 0 calls the adapter's OooO0o, while any other type sets the load
 * state to Loading and then calls OooO00o on OooOOO only when it is non-null.
 */
package app.loadstate

import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter

class TrailingRetryClickListener(
    private val adapter: DefaultTrailingLoadStateAdapter,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                adapter.OooO0o()
            }

            else -> {
                adapter.OooO0o0(LoadState.Loading)
                adapter.OooOOO?.OooO00o()
            }
        }
    }
}
