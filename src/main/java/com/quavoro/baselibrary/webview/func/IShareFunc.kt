/*
 * Marker interface with no members, implemented by ShareFuncImpl.
 */
package com.quavoro.baselibrary.webview.func

interface IShareFunc
