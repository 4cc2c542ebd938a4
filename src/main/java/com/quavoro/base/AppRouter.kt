/*
 * Declares AppRouter as an IAppRouter with no members of its own.
 */
package com.quavoro.base

import com.quavoro.baselibrary.webview.bridge.IAppRouter

class AppRouter : IAppRouter
