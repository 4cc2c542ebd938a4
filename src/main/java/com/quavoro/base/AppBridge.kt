/*
 * Declares an empty AppBridge class with no members.
 */
package com.quavoro.base

class AppBridge
