// Stand-in for the support library's ContextCompat (com.android.support:support-compat, not served here), which uCrop
// 2.2.0 calls for its colors and icons: AndroidX's ContextCompat under the support name.
package android.support.v4.content

import android.content.Context
import android.graphics.drawable.Drawable

object ContextCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = androidx.core.content.ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = androidx.core.content.ContextCompat.getDrawable(context, id)
}
