// Stand-in for the entry point of the component router library com.xiaojinzi.component (not served
// by any registry), written from the app's callers: init with its Config, the config getters, and
// inject for pages that take their arguments from the route.
package com.xiaojinzi.component

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.impl.application.ModuleManager
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

object Component {

    internal const val TAG = "Component"

    private var currentConfig: Config? = null

    internal var isDebug: Boolean = false
        private set

    internal lateinit var application: Application
        private set

    /** Activities created and not yet destroyed, oldest first. */
    private val aliveActivities = ArrayList<Activity>()

    private val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveActivities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            aliveActivities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Sets up the router for [application]. With [Config.isAutoRegisterModule] every generated
     * module table of the build is registered: its routes, interceptors and services, and its
     * module applications are created. A second init (a new Application) first unregisters the
     * modules of the previous one.
     */
    @JvmStatic
    fun init(application: Application, isDebug: Boolean, config: Config) {
        if (currentConfig != null) {
            ModuleManager.unregisterAll()
            this.application.unregisterActivityLifecycleCallbacks(activityTracker)
            aliveActivities.clear()
        }
        this.application = application
        this.isDebug = isDebug
        currentConfig = config
        application.registerActivityLifecycleCallbacks(activityTracker)
        if (config.isAutoRegisterModule) {
            ModuleManager.registerGenerated()
        }
    }

    @JvmStatic
    fun getConfig(): Config = requiredConfig()

    @JvmStatic
    fun requiredConfig(): Config =
        currentConfig ?: throw IllegalStateException("Component.init has not been called")

    /** The most recently created activity that is neither finishing nor destroyed. */
    internal fun topAliveActivity(): Activity? =
        aliveActivities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /**
     * Fills [target]'s route arguments (and services) with its generated injector
     * (`<Target>_Inject`, or `<Target>_inject` of the older generation). A class without one gets
     * its [AttrValueAutowiredAnno] fields filled from the activity's extras or the fragment's
     * arguments; a field whose key is absent keeps its value.
     */
    @JvmStatic
    fun inject(target: Any) {
        val injector = findInjector(target.javaClass)
        if (injector != null) {
            injector.injectService(target)
            injector.injectAttrValue(target)
            return
        }
        val bundle = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val anno = field.getAnnotation(AttrValueAutowiredAnno::class.java) ?: continue
                val key = anno.value.firstOrNull() ?: field.name
                if (!ParameterSupport.containsKey(bundle, key)) continue
                val value: Any = when (field.type) {
                    String::class.java -> ParameterSupport.getString(bundle, key)
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> ParameterSupport.getInt(bundle, key)
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> ParameterSupport.getLong(bundle, key)
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> ParameterSupport.getBoolean(bundle, key)
                    else -> ParameterSupport.getSerializable(bundle, key)
                } ?: continue
                field.isAccessible = true
                field.set(target, value)
            }
            type = type.superclass
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findInjector(type: Class<*>): Inject<Any>? {
        for (suffix in arrayOf("_Inject", "_inject")) {
            try {
                return Class.forName(type.name + suffix, true, type.classLoader)
                    .getDeclaredConstructor().newInstance() as Inject<Any>
            } catch (e: ClassNotFoundException) {
                // not generated under this name
            }
        }
        return null
    }
}
