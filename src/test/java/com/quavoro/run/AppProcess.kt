package com.quavoro.run

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The app process as the system starts it: the Application from the manifest, and the manifest's
 * content providers created (androidx.startup runs the app's initializers from its provider).
 * Robolectric creates manifest providers only when something queries them, and only after
 * Application.onCreate, so they are set up here once per test environment.
 */
object AppProcess {
    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        if (app.contentResolver.acquireContentProviderClient(STARTUP_AUTHORITY)?.also { it.close() } == null) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            info.providers?.forEach { p ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
            }
        }
        return app
    }

    private const val STARTUP_AUTHORITY = "com.quavoro.activity.androidx-startup"
}
