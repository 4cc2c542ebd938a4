// Stand-in for the service registry of the component router library com.xiaojinzi.component (not
// served by any registry), written from the app's callers and the generated tables.
package com.xiaojinzi.component.impl.service

import android.app.Application
import com.xiaojinzi.component.impl.IModuleLifecycle
import com.xiaojinzi.component.support.SingletonCallable
import kotlin.reflect.KClass

/**
 * Services by interface (and name): the modules register an implementation, created on the
 * first [get] and shared afterwards; [get] of an unregistered interface is null.
 */
object ServiceManager {

    private val services = HashMap<String, SingletonCallable<*>>()

    private fun key(type: Class<*>, name: String) = "${type.name}#$name"

    @Synchronized
    fun <T : Any> register(tClass: KClass<T>, name: String, callable: SingletonCallable<out T>) {
        services[key(tClass.java, name)] = callable
    }

    @JvmStatic
    fun <T : Any> register(tClass: Class<T>, callable: SingletonCallable<out T>) = register(tClass.kotlin, "", callable)

    @Synchronized
    fun unregister(tClass: KClass<*>, name: String) {
        services.remove(key(tClass.java, name))
    }

    @JvmStatic
    fun unregister(tClass: Class<*>) = unregister(tClass.kotlin, "")

    fun <T : Any> get(tClass: KClass<T>): T? = get(tClass.java)

    @JvmStatic
    fun <T : Any> get(tClass: Class<T>): T? {
        val callable = synchronized(this) { services[key(tClass, "")] } ?: return null
        return tClass.cast(callable.get())
    }

    inline fun <reified T : Any> get(): T? = get(T::class)
}

/**
 * An older generated table of one host's services, registered in [onCreate].
 */
abstract class ModuleServiceImpl : IModuleLifecycle {

    abstract fun getHost(): String

    override fun onCreate(app: Application) {}

    override fun onDestroy() {}
}
