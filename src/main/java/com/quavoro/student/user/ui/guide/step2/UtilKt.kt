/*
 * Categories are plain strings, so a picked category is stored directly.
 */
package com.quavoro.student.user.ui.guide.step2

internal typealias MajorTypeItem = String
