/*
 * Empty interface; a non-null PushHelper.initCallback of this type gates opening push pages.
 */
package com.quavoro.push

interface OnJPushMessageOpenedListener
