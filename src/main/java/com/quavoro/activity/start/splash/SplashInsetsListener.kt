/*
 * Positions the splash skip button below the system bars and also acts as an OkHttp
 * EventListener.Factory. The activity field is typed Any and cast per role, so each role only
 * works if the activity has the matching type.
 */
package com.quavoro.activity.start.splash

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.job.ui.home.recommend.banner.TopBannerAdapter
import com.quavoro.ktutils.core.dpToPx
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

public class SplashInsetsListener(
    val activity: Any
) : OnApplyWindowInsetsListener, TopBannerAdapter.OnBannerClickListener, EventListener.Factory {
    /**
     * Passes the activity, cast to EventListener, and the call to Util.OooO00o.
     */
    override fun create(call: Call): EventListener {
        return Util.OooO00o(activity as EventListener, call);
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insets2 = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (activity as SplashActivity).viewBinding.shapeTextView.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // If the top inset is 24 and dpToPx(6, activity) gives 18, the margin becomes 42.
            params.topMargin = insets2.top + dpToPx(6, activity)
            layoutParams = params
        }

        // Returning the insets unchanged leaves them unconsumed for other views.
        return insets
    }
}
