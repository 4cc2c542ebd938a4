/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package com.quavoro.course.widget.sensor

interface GyroscopeImpl
