/*
 * Declares an empty class with no members or behavior of its own.
 */
package com.quavoro.student.user.utils

class HuaweiChannelUtils
