// Stand-in for the support library's AppCompatActivity and ActionBar (com.android.support:appcompat-v7, which no
// registry here serves), for the one library built against them: uCrop 2.2.0, whose UCropActivity extends this class.
// It is AndroidX's AppCompatActivity, with the tool bar calls typed as that library calls them.
package android.support.v7.app

import android.support.v7.widget.Toolbar

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {
    fun setSupportActionBar(toolbar: Toolbar?) = super.setSupportActionBar(toolbar)

    /** The window's action bar (AndroidX's) in the support type. */
    @JvmName("getSupportActionBar")
    fun supportActionBarOfSupportType(): ActionBar? = supportActionBar?.let { ActionBar(it) }
}

/** The support ActionBar's calls that uCrop makes, on AndroidX's action bar. */
class ActionBar(private val bar: androidx.appcompat.app.ActionBar) {
    fun setDisplayShowTitleEnabled(show: Boolean) = bar.setDisplayShowTitleEnabled(show)
}
