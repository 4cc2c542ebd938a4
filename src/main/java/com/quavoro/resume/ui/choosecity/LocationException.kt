/*
 * An Exception subclass that carries only a message.
 */
package com.quavoro.resume.ui.choosecity

class LocationException(message: String): Exception(message)
