/*
 * Sealed marker: implementers must share this module and package.
 */
package com.quavoro.hr_double_push.model.msg

sealed interface ITipsInfo
