/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.quavoro.calendar_export

class CalendarRouterConst
