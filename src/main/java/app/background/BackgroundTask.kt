/*
 * Runs one of several unrelated deferred jobs, chosen by mode, with first and second cast to the
 * types that job needs. The jobs are: loading emoji metadata from a font file, handing a retrieved
 * typeface to a font callback, running a command and then advancing a transaction executor,
 * initialising an SDK, completing an HTTP call and reporting it to a callback, and passing a task
 * to a network-change notifier. The casts happen inside run(), so a mismatched pair fails with
 * ClassCastException only when the task runs, not when it is built.
 */
package app.background

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.room.TransactionExecutor
import com.quavoro.baselibrary.emoji.BundledMetadataLoader
import com.quavoro.message.MessageApplication
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import meldalio.Callback
import meldalio.RealCall
import meldalio.`RealCall$toHookResponse$1$1`
import meldalio.http.Response
import org.chromium.net.NetworkChangeNotifierAutoDetect

    class BackgroundTask(private val mode: Int,private val first: Any?,private val second: Any?) : Runnable {
        override fun run() {
            when (mode) {
                0 -> {
                    val loader = first as BundledMetadataLoader
                    val loaderCallback = second as EmojiCompat.MetadataRepoLoaderCallback
                    // A failure such as a font file rejected by Typeface.createFromFile or
                    // MetadataRepo.create is caught here and reported through onFailed, so it
                    // never escapes run().
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        val emojiFontFile = loader.getEmojiFontFile()
                        if (emojiFontFile == null) {
                            loaderCallback.onFailed(IOException("download emoji font fail"))
                        } else {
                            val typeface = Typeface.createFromFile(emojiFontFile)
                            // use closes the stream once MetadataRepo.create has read from it,
                            // whether or not the read succeeds.
                            val repo = FileInputStream(emojiFontFile).use { MetadataRepo.create(typeface, it) }
                            loaderCallback.onLoaded(repo)
                        }
                    } catch (t: Throwable) {
                        loaderCallback.onFailed(t)
                    }
                }
                1 -> {
                    val fontCallback = first as ResourcesCompat.FontCallback
                    val typeface = second as Typeface
                    fontCallback.onFontRetrieved(typeface)
                }
                2 -> {
                    val command = first as Runnable
                    val executor = second as TransactionExecutor
                    // scheduleNext sits in finally so the executor moves on to its next queued
                    // command even when this one throws; that exception still propagates out of
                    // run().
                    try {
                        command.run()
                    } finally {
                        executor.scheduleNext()
                    }
                }
                3 -> {
                    val messageApplication = first as MessageApplication
                    val application = second as Application
                    messageApplication.initSDK(application)
                }
                4 -> {
                    val call = first as RealCall
                    val responseCallback = second as Callback
                    var callbackCalled = false
                    try {
                        val response = call.OooO0O0()
                        val releaseResponseCallback = call.OooOOOO
                        // exit() runs before the callback is called: here, and in a catch branch when
                        // the call fails before onResponse (a null body runs it in both).
                        releaseResponseCallback.exit()
                        val body = response.OooO0OO ?: error("Required value was null.")
                        // The flag is set just before onResponse, so an exception thrown by the
                        // callback itself lands in a catch branch that returns silently. Without
                        // it, that branch would call exit() again and report onFailure for a call
                        // that already got a response.
                        callbackCalled = true
                        responseCallback.onResponse(call, Response.Builder().apply {
                            OooO00o = response.OooO00o
                            OooO0O0 = response.OooO0O0
                            OooO0OO = body
                            OooO0OO = `RealCall$toHookResponse$1$1`(body, call)
                        }.OooO00o())
                    } catch (e: ExecutionException) {
                        if (callbackCalled) return
                        call.OooOOOO.exit()
                        // The ExecutionException wrapper is dropped: its cause is wrapped in an
                        // IOException, or the exception itself is if it has no cause.
                        responseCallback.onFailure(call, IOException(e.cause ?: e))
                    } catch (e: IOException) {
                        if (callbackCalled) return
                        call.OooOOOO.exit()
                        responseCallback.onFailure(call, e)
                    } catch (t: Throwable) {
                        if (callbackCalled) return
                        call.OooOOOO.exit()
                        responseCallback.onFailure(call, IOException(t))
                    }
                }
                else -> {
                    val notifier = first as NetworkChangeNotifierAutoDetect
                    val task = second as Runnable
                    NetworkChangeNotifierAutoDetect.OooO00o(notifier, task)
                }
            }
        }


    }
