/*
 * Shows a centred dialog with a three-column avatar grid. The dialog acts as its own
 * LifecycleOwner, so it can observe viewModel.avatarList. Dialog callbacks drive the registry:
 * onCreate to CREATED, onStart to STARTED, window attach to RESUMED, detach to paused, onStop to
 * stopped and dismiss to DESTROYED. On show, the attach step follows onStart, and on dismiss, the
 * detach step comes before onStop. onCreate wires the grid, its spacing, the close view and the
 * list observer. AvatarDialogActionHandler then updates the shared lazy adapter or dismisses the
 * dialog.
 */
package com.quavoro.community.ui.treeholeinfoedit

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogAvatarListBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class AvatarListPopupDialog(context: Context, val viewModel: PersonalInfoViewModel) : Dialog(context, R.style.BaseDialog), LifecycleOwner {
    /**
     * The registry starts INITIALIZED. LiveData delivers values only once it reaches STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Used both as the grid's column count and in the offset arithmetic, so the two stay in step.
     */
    private val spanCount = 3
    /**
     * Inflated during construction so that init can set it as the content view.
     */
    private val binding = CommunityDialogAvatarListBinding.inflate(layoutInflater)

    /**
     * Not synchronized, so it must be read on the main thread. Both onCreate and handler action 0
     * read it.
     */
    val adapterLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        AvatarAdapter(AvatarDialogActionHandler(dialog = this, action = 2))
    }

    init {
        setContentView(binding.root)
        // Outside taps no longer close the dialog, but the back key can still cancel it.
        setCanceledOnTouchOutside(false)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        window?.run {
            setGravity(Gravity.CENTER)
            // Widens the window to full width after super.onStart has run.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun dismiss() {
        super.dismiss()
        // Destroyed once dismissed (and stopped), so the avatarList observer is removed and stops
        // reacting after close.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Runs on the first show(), so the grid and observer are set up once per dialog instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = adapterLazy.value
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // The dp value is converted with the RecyclerView's context.
                private val spacing = 13.dpToPx(this@run)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    view.layoutParams.let {
                        // Items without grid layout params get no offsets.
                        if (it !is GridLayoutManager.LayoutParams) return
                        val spanIndex = it.spanIndex
                        val spanSize = it.spanSize

                        // With spacing s, three columns and span size 1, left is 0, s/3, 2s/3 and
                        // right is 2s/3, s/3, 0. Each gap between neighbours is therefore s, and
                        // the outer edges get none. With s = 39, the offsets are 0/26, 13/13 and
                        // 26/0. The "+ 1 - 1" cancels out, and integer division rounds down.
                        outRect.left = spacing * spanIndex / spanCount
                        outRect.right = spacing * (spanCount - spanIndex - spanSize + 1 - 1) / spanCount
                        // Every row, including the last, gets the same fixed bottom gap.
                        outRect.bottom = 25.dpToPx(this@run)
                    }
                }
            })
        }

        binding.imageView.onClick(AvatarDialogActionHandler(dialog = this@AvatarListPopupDialog, action = 1))

        // The current value arrives once the dialog reaches STARTED, so an empty list closes the
        // dialog right after it shows.
        viewModel.avatarList.observe(this@AvatarListPopupDialog, AvatarDialogActionHandler(dialog = this, action = 0))
    }
}
