package com.quavoro.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app the way a launcher does, under Robolectric: the Application from the manifest, then the
 * MAIN/LAUNCHER activity; prints the visible view tree with its texts and saves target/screenshots/launch.png.
 * The server stand-in (stubs/stubserver) is started first; the app's base URLs point at it.
 * A first launch shows the privacy consent dialog over the splash (printed and captured).
 * With -Dquavoro.run.user=<a seed user's phone> the app is started as for a returning user: consent
 * given, intro guide seen, logged in with a code the server issued (the app's own login API and
 * session), so the splash goes on to Home.
 * Not a test (surefire's default includes skip it):  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            println("server: ${StubServer.ensureStarted().url}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun launch() {
        val app = AppProcess.start()
        System.getProperty("quavoro.run.user")?.takeIf { it.isNotBlank() }?.let { tel ->
            AppProcess.returningUser(tel)
            println("logged in: $tel")
        }
        println("application: ${app.javaClass.name}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()
            ?: error("no launcher activity in the manifest")
        println("launcher activity: ${info.activityInfo.name}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.activityInfo.name) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // follow the app's own navigation: the activity it started last is the visible screen
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val name = next.component?.className ?: break
            println("started: $name")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("visible screen: ${activity.javaClass.name}")
        dump(activity.window.decorView, "")
        // a dialog the screen shows (the first launch's privacy consent) is what the user sees
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val shown = dialog?.window?.decorView ?: activity.window.decorView
        if (dialog != null) {
            println("dialog: ${dialog.javaClass.name}")
            dump(shown, "")
        }
        val png = File("target/screenshots/launch.png")
        capture(shown, png)
        println("screenshot: ${png.absolutePath}")
    }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${v.javaClass.simpleName}$id [${v.left},${v.top} ${v.width}x${v.height}]$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun capture(view: View, out: File) {
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
