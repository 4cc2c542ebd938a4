/*
 * Declares IStudentLogin, an interface with no members, which Bridge2App implements.
 */
package com.quavoro.baselibrary.webview.bridge

interface IStudentLogin
