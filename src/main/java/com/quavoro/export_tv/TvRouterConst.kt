/*
 * Declares an empty singleton object in the export_tv package.
 */
package com.quavoro.export_tv

object TvRouterConst
