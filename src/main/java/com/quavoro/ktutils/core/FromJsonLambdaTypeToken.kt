/*
 * Declares an empty TypeToken subclass whose type argument is fixed to Any.
 */
package com.quavoro.ktutils.core

class FromJsonLambdaTypeToken : TypeToken<Any>()
