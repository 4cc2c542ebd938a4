/*
 * Builds the shared H5Api from StudentHttpManager's network client at its baseUrl.
 */
package com.quavoro.baselibrary.h5

import com.quavoro.httplibrary.student.StudentHttpManager

val h5Api: H5Api = with(StudentHttpManager) {
    getNet(baseUrl).create(H5Api::class.java)
}
