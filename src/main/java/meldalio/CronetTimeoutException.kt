/*
 * IOException subtype carrying only a message, for Cronet timeout failures.
 */
package meldalio

import java.io.IOException

class CronetTimeoutException(message: String) : IOException(message)
