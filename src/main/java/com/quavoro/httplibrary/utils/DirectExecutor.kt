/*
 * Executor that runs each task at once on the calling thread and ignores null tasks.
 */
package com.quavoro.httplibrary.utils

import java.util.concurrent.Executor

object DirectExecutor: Executor {
    override fun execute(runnable: Runnable?) {
        runnable?.run()
    }
}
