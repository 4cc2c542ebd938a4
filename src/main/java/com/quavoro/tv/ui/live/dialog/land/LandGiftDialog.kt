/*
 * A landscape dialog on the right edge offering four gift views. The binding is inflated and set
 * as content at construction, and each view's click goes to a GiftDialogClickListener holding this
 * dialog and a fixed integer. onStart sizes the window.
 */
package com.quavoro.tv.ui.live.dialog.land

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livegift.GiftDialogClickListener
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.databinding.TvDialogLandGiftBinding
import com.quavoro.tv.widget.BaseVideoLandRightDialog

class LandGiftDialog(context: Context) : BaseVideoLandRightDialog(context) {

    /**
     * Told the chosen gift's id (1 to 4); the room sends it to its group (LiveLifecycleHandler case 0).
     */
    @JvmField
    var giftSelectListener: ((Any?) -> Unit)? = null
    /**
     * Inflated with no parent. Its root becomes the content in init, so every view exists before
     * onCreate attaches listeners.
     */
    private val binding = TvDialogLandGiftBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.view0.setOnClickListener(GiftDialogClickListener(this, 0))
        // The integer passed is not the view's index. view1 passes 3 and view3 passes 1, while
        // view0 and view2 pass 0 and 2.
        binding.view1.setOnClickListener(GiftDialogClickListener(this, 3))
        binding.view2.setOnClickListener(GiftDialogClickListener(this, 2))
        binding.view3.setOnClickListener(GiftDialogClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // Sets a fixed width of 238dp and the full height. This is done in onStart because the
        // window exists by then.
        window?.setLayout(dpToPx(238), ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
