/*
 * Declares an empty DoKitTestManager class with no members or behaviour.
 */
package com.didichuxing.doraemonkit.kit.test

class DoKitTestManager
