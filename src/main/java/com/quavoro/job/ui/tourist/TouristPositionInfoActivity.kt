/*
 * Shows one position's details, loaded by the uuid passed in the launch intent. The view model is
 * built from that uuid and is first touched in initView, which routes its LiveData updates and
 * button clicks into TouristPositionInfoAction with a numeric code. initData pads the layout
 * around the system bars, since edge-to-edge lets content draw under them. initListener builds a
 * signed string over a timestamp and the position id, then asks the view model to load the detail
 * with that same timestamp.
 */
package com.quavoro.job.ui.tourist

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.EncryptUtils
import androidx.activity.enableEdgeToEdge
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityTouristPositionInfoBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import kotlin.coroutines.EmptyCoroutineContext

class TouristPositionInfoActivity : StudentActivity(true) {
  public final val binding: JobActivityTouristPositionInfoBinding by viewBinding<JobActivityTouristPositionInfoBinding>(JobActivityTouristPositionInfoBinding::inflate)

  /**
   * The factory reads positionUuid, so the lazy intent lookup happens when this delegate first
   * creates the view model.
   */
  public final val viewModel: TouristPositionInfoVM by viewModels<TouristPositionInfoVM> {
    viewModelFactory {
      initializer { TouristPositionInfoVM(positionUuid) }
    }
  }

  /**
   * A missing extra becomes an empty string rather than null, so the view model always receives a
   * non-null uuid.
   */
  private val positionUuid: String by lazy(LazyThreadSafetyMode.NONE) {
    intent.getStringExtra("key_uuid").orEmpty()
  }

  override fun initView() {
    this.viewModel.initUIStateObserver()
    // Each callback builds a fresh TouristPositionInfoAction; the second argument picks the
    // branch, with codes 0 to 3 used across this class.
    this.viewModel.positionDetail.observe(this) { TouristPositionInfoAction(this, 1)(it) }
    this.viewModel.positionError.observe(this) { TouristPositionInfoAction(this, 2)(it) }
    this.binding.primaryButton.onClick { TouristPositionInfoAction(this, 3)(it) }
  }

  override fun initData(savedInstanceState: Bundle?) {
    // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
    this.setBackgroundColor(-1)
    this.enableEdgeToEdge()
    val rootLayout = this.binding.root
    // Insets are only available once the view is attached, so wait for it if necessary
    if (rootLayout.getRootWindowInsets() == null) {
      // If the view is still unattached when the posted block runs, it is skipped; the listener
      // registered below pads the views on later inset dispatches.
      rootLayout.post {
        if (rootLayout.getRootWindowInsets() == null) {
          return@post
        }
        val edgeInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.getRootWindowInsets(), null)
          .getInsets(WindowInsetsCompat.Type.systemBars())
        // The top inset becomes the root's top padding and the bottom inset goes to contentLayout.
        // The scroll view gets 86dp plus the bottom inset, e.g. at density 2 with a 48px
        // navigation bar, 172 + 48 = 220px.
        rootLayout.setPadding(rootLayout.getPaddingLeft(), edgeInsets.top, rootLayout.getPaddingRight(), rootLayout.getPaddingBottom())
        val contentLayout = this.binding.contentLayout
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), edgeInsets.bottom)
        val scrollView = this.binding.scrollView
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), 86.dpToPx(this) + edgeInsets.bottom)
      }
    } else {
      val edgeInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.getRootWindowInsets(), null)
        .getInsets(WindowInsetsCompat.Type.systemBars())
      rootLayout.setPadding(rootLayout.getPaddingLeft(), edgeInsets.top, rootLayout.getPaddingRight(), rootLayout.getPaddingBottom())
      val contentLayout = this.binding.contentLayout
      contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), edgeInsets.bottom)
      val scrollView = this.binding.scrollView
      scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), 86.dpToPx(this) + edgeInsets.bottom)
    }
    ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
      val edgeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      // Each pass replaces the top and bottom padding instead of adding to it, so repeated
      // dispatches do not stack padding.
      v.setPadding(v.getPaddingLeft(), edgeInsets.top, v.getPaddingRight(), v.getPaddingBottom())
      val contentLayout = this.binding.contentLayout
      contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), edgeInsets.bottom)
      val scrollView = this.binding.scrollView
      scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), 86.dpToPx(this) + edgeInsets.bottom)
      // The insets are returned unconsumed, so child views still receive them.
      windowInsets
    }
    this.binding.titleBar.addBackButton().onClick { TouristPositionInfoAction(this, 0)(it) }
  }

  override fun initListener() {
    this.binding.stateLayout.showContent()
    val vm: TouristPositionInfoVM = this.viewModel
    // This one timestamp goes both into the signed string and to getPositionDetail.
    val date: String = EncryptUtils.currentDateTime()
    val sign: String
    try {
      // Request signature over the timestamp, the position uuid and the signing key
      val str = "time=" + date + "&uuid=" + vm.positionId + "&key=YOUR_SIGN_KEY"
      sign = EncryptUtils.md52(str)
    } catch (exception: Exception) {
      // On a signing failure the detail request is never sent.
      vm.postToast("获取签名失败")
      return
    }
    // The detail request carries the time the signature was made over.
    vm.getPositionDetail(date)
  }

  public companion object {
    /**
     * Returns a TextView with the drawable before the label, a 4dp gap, 13sp text in the secondary
     * color.
     */
    public final fun createIconTextView(activity: TouristPositionInfoActivity, drawableRes: Int, label: String): TextView {
      val drawable = activity.getDrawable(drawableRes)
      return TextView(activity).apply {
        compoundDrawablePadding = 4.dpToPx(this)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        setTextColor(activity.getColor(R.color.student_secondary))
        textSize = 13.0f
        setText(label)
      }
    }

  }
}
