/*
 * Empty interface that LiveTimer implements; it declares no members.
 */
package com.quavoro.hr_double_push.util

interface ILiveTimer {
}
