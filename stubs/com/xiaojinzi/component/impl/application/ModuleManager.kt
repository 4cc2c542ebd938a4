// Stand-in for the module registry of the component router library com.xiaojinzi.component (not
// served by any registry). Its register, unregister and notifyModuleChanged are what the app's
// code calls (app/startup/tasks/StartupTask.kt, com/quavoro/question/ui/dialog/DispatchRunnable.kt,
// com/quavoro/baselibrary/h5/InitTaskRunner.java).
package com.xiaojinzi.component.impl.application

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.IModuleLifecycle
import com.xiaojinzi.component.impl.ModuleImpl
import com.xiaojinzi.component.impl.RouterCenter
import com.xiaojinzi.component.impl.RouterUtil
import java.io.File
import java.lang.reflect.Modifier
import java.net.JarURLConnection

object ModuleManager {

    private val modules = LinkedHashSet<IModuleLifecycle>()

    /** Registers [module]: its routes, interceptors and services, and creates its applications. */
    @JvmStatic
    fun register(module: IModuleLifecycle) {
        if (modules.add(module)) {
            module.onCreate(Component.application)
            applicationsOf(module).forEach { it.onCreate(Component.application) }
        }
    }

    /** Unregisters [module] and destroys its applications. */
    @JvmStatic
    fun unregister(module: IModuleLifecycle) {
        if (modules.remove(module)) module.onDestroy()
    }

    /** Tells the module applications that hear of it ([IModuleNotifyChanged]) that the modules changed. */
    @JvmStatic
    fun notifyModuleChanged() = RouterUtil.onMain {
        modules.flatMap { applicationsOf(it) }.filterIsInstance<IModuleNotifyChanged>()
            .forEach { it.onModuleChanged(Component.application) }
    }

    private fun applicationsOf(module: IModuleLifecycle): List<IApplicationLifecycle> = when (module) {
        is ModuleImpl -> module.applications
        is ModuleApplicationImpl -> module.applications()
        else -> emptyList()
    }

    internal fun unregisterAll() {
        modules.toList().asReversed().forEach { unregister(it) }
        RouterCenter.reset()
    }

    /**
     * Registers every generated module table the build holds (what the build plugin of the
     * library lists at build time is found here on the class path): the older tables first, then
     * the current [ModuleImpl] ones, whose routes thus win; higher priority first within each. The module
     * applications are created once all are registered, so each finds the other modules' services.
     */
    internal fun registerGenerated() {
        val loader = Component::class.java.classLoader!!
        val names = sortedSetOf<String>()
        for (pkg in listOf("com/xiaojinzi/component/impl", "com/xiaojinzi/component/impl/application",
            "com/xiaojinzi/component/impl/service")) {
            for (url in loader.getResources(pkg)) {
                val files = when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.toList().orEmpty()
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                        .map { it.name }.filter { it.startsWith("$pkg/") }.map { it.removePrefix("$pkg/") }
                    else -> emptyList()
                }
                files.filter { it.endsWith(".class") && '/' !in it && '$' !in it }
                    .mapTo(names) { pkg.replace('/', '.') + "." + it.removeSuffix(".class") }
            }
        }
        names.map { Class.forName(it, false, loader) }
            .filter {
                IModuleLifecycle::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) &&
                    it.isAnnotationPresent(ComponentGeneratedAnno::class.java)
            }
            .map { it.getDeclaredConstructor().newInstance() as IModuleLifecycle }
            .sortedWith(compareBy({ it is ModuleImpl }, { -priorityOf(it) }))
            .filter { modules.add(it) }
            .onEach { it.onCreate(Component.application) }
            .flatMap { applicationsOf(it) }
            .forEach { it.onCreate(Component.application) }
    }

    private fun priorityOf(module: IModuleLifecycle): Int = when (module) {
        is ModuleImpl -> module.priority
        is ModuleApplicationImpl -> module.getPriority()
        else -> 0
    }
}

/**
 * An older generated table of one host's module applications: [initList] fills [moduleAppList].
 */
abstract class ModuleApplicationImpl : IModuleLifecycle {

    @JvmField
    protected val moduleAppList: MutableList<IApplicationLifecycle> = ArrayList()

    abstract fun getHost(): String

    abstract fun getPriority(): Int

    open fun initList() {
        moduleAppList.clear()
    }

    internal fun applications(): List<IApplicationLifecycle> = moduleAppList

    /** Fills the list; ModuleManager creates the applications. */
    override fun onCreate(app: android.app.Application) {
        initList()
    }

    override fun onDestroy() {
        moduleAppList.forEach { it.onDestroy() }
    }
}
