/*
 * Turns a FrameLayout into an in-window dialog. show adds it to the activity's shared
 * DialogContainer and plays a background fade and a content enter animation; dismiss runs the
 * reverse, and the end of the exit animation removes the view. A lazily built background view at
 * index 0 supplies a dim color whenever backgroundColor is non-zero. The dialog is its own
 * LifecycleOwner: show drives ON_CREATE and ON_RESUME, and dismiss drives ON_DESTROY and then
 * drops the registry. Clicks on the dialog itself count as touches outside the content, and a
 * back-dispatcher callback added in onCreate closes cancelable dialogs.
 */
package com.quavoro.viewdialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.activity.addCallback
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class ViewDialog(context: Context, defStyleAttr: Int = 0) : FrameLayout(context),
    IDialogLifecycle, LifecycleOwner {
    private var lifecycleRegistry: LifecycleRegistry? = null
    var showing =  false
    var cancelable = true
    var canceledOnTouchOutside= true

    /**
     * -1 means no resource, in which case a 150 ms alpha fade is used instead.
     */
    @AnimRes
    var contentEnterAnimationResource: Int = -1

    @AnimRes
    var contentExitAnimationResource: Int = -1

    private val backgroundViewLazy = lazy(LazyThreadSafetyMode.NONE){View(context)}

    /**
     * 0 means no background view at all; see hasBackgroundViewBg.
     */
    private var backgroundColor: Int = 0

    var container: DialogContainer? = null;

    var dismissCallback: (() -> Unit)? = null;


    companion object {
        private val DEFAULT_STYLE = 0

        @JvmStatic
        fun setNoDoubleClickListener(views: View, listener: View.OnClickListener) {
            // Each call makes a new NoDoubleClickListener, so the 500 ms window is kept per view.
            views.setOnClickListener(object : NoDoubleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.onClick(v)
                }
            })
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        if (defStyleAttr != DEFAULT_STYLE) {
            val typedArray = context.obtainStyledAttributes(defStyleAttr, R.styleable.ViewDialog)
            val contentEnterAnimRes =
                typedArray.getResourceId(R.styleable.ViewDialog_contentEnterAnim, -1)
            val contentExitAnimRes =
                typedArray.getResourceId(R.styleable.ViewDialog_contentExitAnim, -1)
            this.contentEnterAnimationResource = contentEnterAnimRes
            this.contentExitAnimationResource = contentExitAnimRes
            this.backgroundColor = typedArray.getColor(
                R.styleable.ViewDialog_ViewDialogBackgroundColor, backgroundColor)
            typedArray.recycle()
        }

        // Lets findViewTreeOnBackPressedDispatcherOwner resolve from this view even before it sits
        // under the activity's decor view.
        if (context is OnBackPressedDispatcherOwner) {
            setViewTreeOnBackPressedDispatcherOwner(context)
        }

        // 点击内容以外的区域时按设置关闭
        setNoDoubleClickListener(this, View.OnClickListener {
            if (canceledOnTouchOutside) {
                dismiss()
            }
        })
    }

    private fun getRegistry(): LifecycleRegistry {
        var registry = lifecycleRegistry
        if (registry == null) {
            registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
        }
        return registry
    }

    open fun playEnterAnimation() {
        // Default enter animation: content alpha goes from 0 to 1 over 150 ms.
        if (-1 == contentEnterAnimationResource) {
            getContentView()?.alpha = 0f
            getContentView()?.animate()?.setDuration(150)?.alpha(1F)?.start()
            return
        }

        val animation = AnimationUtils.loadAnimation(context, contentEnterAnimationResource)
        getContentView()?.startAnimation(animation)
    }

    fun addBackgroundView() {
        backgroundView.setBackgroundColor(backgroundColor)
        // Both addContent and setDialogBackgroundColor call this, so the parent check prevents
        // adding it twice; index 0 keeps it behind the content, and alpha 0 is the starting point
        // for fadeInBackground.
        if (backgroundView.parent == null) {
            backgroundView.alpha = 0.0f
            addView(backgroundView, 0, LayoutParams(-1, -1))
        }
    }


    open fun getContentView(): View? {
        // The content is the last child because the background view sits at index 0;
        // BottomSheetViewDialog overrides this.
        return if (childCount > 0) getChildAt(childCount - 1) else null
    }

    open fun dismiss() {
        // Repeated calls return here, and because showing is cleared before any callback,
        // re-entrant calls stop here too.
        if (!showing) {
            return
        }
        showing = false

        // Lifecycle observers get ON_DESTROY before the exit animation starts.
        onDestroy()

        if (hasBackgroundViewBg) {
            fadeOutBackground()
        }
        playExitAnimation()
        dismissCallback?.invoke()
    }

    open fun fadeOutBackground() {
        backgroundView.animate()?.setDuration(150)?.alpha(0F)?.start()
    }

    open fun onCreate() {
        // attached limits ON_CREATE to once per instance; on a later show the fresh registry jumps
        // straight to RESUMED from ON_RESUME.
        if (!attached) {
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            attached = true
        }

        // Bound to this dialog's lifecycle, so the callback is dropped at ON_DESTROY; it disables
        // itself before dismissing so one press is handled once.
        onBackPressedDispatcher?.addCallback(this) {
            if (cancelable) {
                isEnabled = false
                dismiss()
            }
        }
    }

    var attached = false

    open fun playExitAnimation() {
        if (-1 == contentExitAnimationResource) {
            // Removal waits for the animation to end and checks showing again, so a show during
            // the fade keeps the view attached.
            getContentView()?.animate()?.setDuration(150)?.alpha(0F)?.withEndAction {
                if (!showing) container?.removeView(this@ViewDialog)
            }?.start()
            return
        }

        val animation = AnimationUtils.loadAnimation(context, contentExitAnimationResource)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                if (!showing) container?.removeView(this@ViewDialog)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        getContentView()?.startAnimation(animation)
    }

    open fun fadeInBackground() {
        backgroundView.animate()?.setDuration(150)?.alpha(1F)?.start()
    }

    fun onDestroy() {
        getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Dropping the registry lets the next getRegistry start a new one from INITIALIZED, so a
        // dismissed dialog can be shown again.
        lifecycleRegistry = null;
    }

    open fun addContent(view: View, layoutParam: ViewGroup.LayoutParams) {
        (view.parent as? ViewGroup)?.removeView(view)

        // view 如果未设置监听器需要消费掉，避免事件穿透
        if (this !is BottomSheetViewDialog && !view.hasOnClickListeners()) {
            // An empty listener makes the content clickable, so taps on it are consumed instead of
            // reaching the dialog's close-on-outside listener; BottomSheetViewDialog, which passes
            // its wrapper here, is excluded.
            setNoDoubleClickListener(view, View.OnClickListener { })
        }

        if (hasBackgroundViewBg) {
            addBackgroundView()
        }

        addView(view, layoutParam)
    }

    open fun show() {
        if (showing) {
            return
        }
        showing = true

        onCreate()
        // With no activity in the context chain the dialog is not attached anywhere.
        val activity = findActivity(context)
        if (activity != null) {
            val parent = activity.window.decorView.rootView

            // Using the class name as tag lets every dialog in one activity share a single
            // container.
            var dialogContainer =
                parent.findViewWithTag<DialogContainer>(DialogContainer::class.java.name)
            if (dialogContainer == null) {
                dialogContainer = DialogContainer(activity)
                dialogContainer.tag = DialogContainer::class.java.name
                (parent as ViewGroup).addView(dialogContainer, ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                ))
            }

            this.container = dialogContainer
            dialogContainer?.visibility = VISIBLE
            (this.parent as? ViewGroup)?.removeView(this)
            dialogContainer?.addView(this);
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

            if (hasBackgroundViewBg) {
                fadeInBackground()
            }

            playEnterAnimation()
        }
    }

    val backgroundView: View by (backgroundViewLazy)

    val hasBackgroundViewBg: Boolean get() = 0 != backgroundColor

    val layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

    override val lifecycle: Lifecycle
        get() = getRegistry()

    val onBackPressedDispatcher: OnBackPressedDispatcher? get() {
        return findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher
    }

    /**
     * Throws so the dialog's background is only set through setDialogBackgroundColor, which
     * manages the separate background view.
     */
    override fun setBackgroundColor(color: Int) {
        throw Exception("请使用 setDialogBackgroundColor")
    }

    open fun setContentView(rootView: View) {
        // Content without params is centered at wrap size; existing params are passed on
        // unchanged.
        val layoutParams = if (rootView.layoutParams == null) {
            LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }
        } else {
            rootView.layoutParams
        }
        addContent(rootView, layoutParams)
     }

    /**
     * A non-zero color adds or recolors the background view; with 0 an existing background view is
     * left as it is.
     */
    fun setDialogBackgroundColor(@ColorInt color: Int) {
        this.backgroundColor = color
        if (hasBackgroundViewBg) {
            addBackgroundView()
        }
    }
}
