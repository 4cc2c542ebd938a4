// Stand-in for the support library's Toolbar (com.android.support:appcompat-v7, not served here), which uCrop 2.2.0's
// crop screen inflates and calls: AndroidX's Toolbar under the support name.
package android.support.v7.widget

import android.content.Context
import android.util.AttributeSet

class Toolbar(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.Toolbar(context, attrs)
