/*
 * A source-retained annotation whose companion object has no members.
 */
package com.quavoro.student.user.ui.login

@Retention(AnnotationRetention.SOURCE)
internal annotation class LoginType {
    companion object
}
