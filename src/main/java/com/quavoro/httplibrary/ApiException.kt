/*
 * An IOException that also carries a numeric API error code.
 */
package com.quavoro.httplibrary

import java.io.IOException

class ApiException(val code: Int, message: String?) : IOException(message)
