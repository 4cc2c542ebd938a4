// Stand-in for the marker annotations of the component router library com.xiaojinzi.component (not
// served by any registry) that its generated classes carry.
package com.xiaojinzi.component.anno.support

/**
 * Marks a class generated for the router (module tables, injectors).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ComponentGeneratedAnno

/**
 * Marks a generated module table of the current generation ([com.xiaojinzi.component.impl.ModuleImpl]).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ModuleApplicationAnno
