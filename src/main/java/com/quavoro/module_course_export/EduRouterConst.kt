/*
 * Declares an empty class with no members, state or behavior.
 */
package com.quavoro.module_course_export

class EduRouterConst
