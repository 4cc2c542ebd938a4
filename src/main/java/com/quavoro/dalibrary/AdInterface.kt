/*
 * Implemented by ad sources that turn themselves into an AdDataBean for upload.
 */
package com.quavoro.dalibrary

import com.quavoro.dalibrary.bean.AdDataBean

interface AdInterface {
    fun beanTransform(): AdDataBean
}
