/*
 * Shows a list of address strings in a bottom-sheet dialog. Tapping a row tries to open that
 * address in a map app through a geo query intent, then reports it to an optional callback.
 * onCreate sets the width by window type: full width on compact, 354dp otherwise. It also expands
 * the sheet, caps its height at the window height minus 108dp, and rounds only the top corners.
 * The nested adapter binds each string to a row and forwards row taps by adapter position.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemCompanyMoreAddressBinding
import com.quavoro.job.ui.company.v2.CompanyDetailV2Handler
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick

class MoreAddressDialog (
    private val activity: BaseActivity,
    private val addresses: List<String>
): BottomSheetDialog(activity, R.style.carefullySelectedTheme) {

    /**
     * Invoked with the tapped address after the map attempt, whether or not a map app opened; when
     * null, no one is told.
     */
    var addressCallback: CompanyDetailV2Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent, so the layout's root must be a RecyclerView or this cast
        // throws.
        val rootView = layoutInflater.inflate(R.layout.job_dialog_company_detail_more_address, null, false) as RecyclerView
        setContentView(rootView, FrameLayout.LayoutParams(
            when(activity.windowTypeClass){
                is WindowTypeClass.Compact -> FrameLayout.LayoutParams.MATCH_PARENT
                else -> dpToPx(354)
            }, FrameLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })

        super.onCreate(savedInstanceState)

        behavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging the sheet down hides it rather than stopping at a
            // collapsed height.
            skipCollapsed = true
            maxHeight = run {
                // API 30 and up read the current window bounds; older versions use the default
                // display's real size. For a 2400px-tall window at density 3, 108dp is 324px, so
                // maxHeight is 2076px.
                val bounds = if (Build.VERSION.SDK_INT >= 30) activity.windowManager.currentWindowMetrics.bounds else Point().run {
                    activity.windowManager.defaultDisplay.getRealSize(this)
                    Rect(0, 0, x, y)
                }
                bounds.height() - this@MoreAddressDialog.dpToPx(108)
            }
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        rootView.apply {
            // Clipping makes the list's content follow the outline below, so the rounded top
            // corners actually cut what is drawn.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // With no view, the outline is left untouched.
                    if (view == null) return
                    val left = 0
                    val top = 0
                    val right = view.width
                    // 底部多出一个圆角半径，只保留顶部圆角
                    val bottom = view.height + this@MoreAddressDialog.dpToPx(8)
                    // The radius equals the 8dp overhang, so the bottom arcs fall entirely outside
                    // the visible area.
                    val radius = this@MoreAddressDialog.dpToPx(8)
                    outline?.setRoundRect(left, top, right, bottom, radius.toFloat())
                }
            }
        }

        val adapter = AddressAdapter(addresses) {
            try {
                // The address is URI-encoded into q, so spaces and symbols stay inside the
                // parameter; "A St 1" becomes q=A%20St%201.
                val uri = Uri.parse("geo:0,0?q=${Uri.encode(it)}")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Throwable) {
                // Any throwable from the start, such as no app handling the intent, ends in this
                // toast instead of a crash.
                context.showToast("o(>\ufe4f<)o没有可选择的地图APP")
            }
            // Runs on both the success and the failure path.
            addressCallback?.invoke(it)
        }
        rootView.adapter = adapter
    }

    class AddressAdapter (
        private val addresses: List<String>,
        private val itemClickHandler : (String) -> Unit
    ): RecyclerView.Adapter<AddressAdapter.VH>() {

        class VH (
            val binding: JobItemCompanyMoreAddressBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return addresses.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // getOrNull skips an out-of-range position, leaving the row's earlier text in place.
            addresses.getOrNull(position)?.let {
                holder.binding.address.text = it
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(JobItemCompanyMoreAddressBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)).apply {
                itemView.onClick {
                    // The position is read at click time, so it follows the row's current place. A
                    // pending or detached row gives -1, which getOrNull turns into null, so that
                    // tap is ignored.
                    addresses.getOrNull(this.bindingAdapterPosition)?.let {
                        itemClickHandler(it)
                    }
                }
            }
        }
    }
}
