/*
 * Declares PushConstants as an empty object with no members.
 */
package com.quavoro.hr_double_push.constants

object PushConstants
