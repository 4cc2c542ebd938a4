/*
 * Lists the cache categories a cleaner can declare: APP, USER_HR and USER_STUDENT.
 */
package com.quavoro.cacheclean

enum class CacheType {
    APP,
    USER_HR,
    USER_STUDENT,
}
