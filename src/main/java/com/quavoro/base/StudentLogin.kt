/*
 * Declares StudentLogin as an IStudentLogin with no members of its own.
 */
package com.quavoro.base

import com.quavoro.baselibrary.webview.bridge.IStudentLogin

class StudentLogin : IStudentLogin
