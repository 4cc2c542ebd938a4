/*
 * Declares the "im" module to the component framework. The overrides give it priority 0 and the
 * module name "im", and they register one application lifecycle object, IMApplication. Every
 * router, interceptor, regex route, degrade, fragment and SPI hook is empty, so the module adds no
 * routes or services.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import androidx.annotation.Keep
import com.dramevan.im.IMApplication
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class ImModuleGenerated : ModuleImpl() {

  override val priority: Int get() {
    return 0
  }

  override val moduleName: String get() {
    return "im"
  }

  /**
   * A new list and a new IMApplication instance are built on each call.
   */
  override fun initApplication(): List<IApplicationLifecycle> {
    return listOf(
      IMApplication()
    )
  }

  /**
   * Returns an empty list, so this module adds no global interceptors.
   */
  override fun initGlobalInterceptor(): List<InterceptorBean> {
    return listOf(
    )
  }

  override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
    return mapOf(
    )
  }

  override fun initRegExRouterMap(): Map<String, RouterBean> {
    return mapOf(
    )
  }

  override fun initRouterDegrade(): List<RouterDegradeBean> {
    return listOf(
    )
  }

  override fun initRouterList(): List<RouterBean> {
    val defaultScheme: String = Component.requiredConfig().defaultScheme
    return listOf(
    )
  }

  /**
   * The fragment and SPI init and destroy hooks have empty bodies, so they do nothing.
   */
  override fun initFragment() {
  }

  override fun initSpi(application: Application) {
  }

  override fun destroyFragment() {
  }

  override fun destroySpi() {
  }

}
