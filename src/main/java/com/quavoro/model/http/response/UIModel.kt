/*
 * Declares an empty sealed base type; the language confines its direct subclasses to this package
 * and module.
 */
package com.quavoro.model.http.response

sealed class UIModel
