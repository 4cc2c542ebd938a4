/*
 * Animates a ProgressBar toward each MSG_PROGRESS value (arg1) on the main thread. The bar is held
 * weakly, hidden once the animated value reaches 100, and shown below that.
 */
package com.quavoro.baselibrary.webview.base

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import java.lang.ref.WeakReference

class ProgressHandler(bar: ProgressBar) :
    Handler(Looper.getMainLooper()) {
    /**
     * Weak, so a queued message does not keep the bar and its views alive.
     */
    private val barRef: WeakReference<ProgressBar>
    private var progress: Int = 0
    private var animator: ObjectAnimator? = null

    init {
        this.barRef = WeakReference<ProgressBar>(bar)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_PROGRESS -> {
                progress = msg.arg1
                barRef.get()?.let {
                    // A value equal to the bar's current progress is ignored.
                    if (it.progress == progress) {
                        return
                    }
                    // A hidden bar given a lower value restarts from 0: at 100 and GONE, arg1 = 10
                    // resets it to 0 and animates up to 10, showing it again.
                    if (it.visibility == View.GONE && it.progress > progress) {
                        it.progress = 0
                    }
                    // Cancelled so two animators never drive the bar at once.
                    if (animator?.isRunning == true) {
                        animator?.cancel()
                    }
                    animator = ObjectAnimator.ofInt(it, "progress", progress)
                    animator?.apply {
                        duration = 100
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Int
                            val progressBar = barRef.get() ?: return@addUpdateListener
                            // Set on every frame, so the bar disappears on the frame that reaches
                            // 100.
                            progressBar.visibility = if (value >= 100) View.GONE else View.VISIBLE
                        }
                        start()
                    }
                }

            }
        }
    }

    companion object {
        const val MSG_PROGRESS: Int = 0
    }
}
