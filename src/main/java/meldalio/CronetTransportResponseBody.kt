/*
 * Forwards length, type and source to the wrapped body; close() closes the delegate, then calls
 * the subclass hook onClosed.
 */
package meldalio

import meldalio.http.MediaType
import meldalio.http.ResponseBody
import okio.BufferedSource

/** An identifying wrapper class around a transport-specific [ResponseBody]. */
abstract class CronetTransportResponseBody(
    val delegate: ResponseBody,
) : ResponseBody() {

  override fun contentLength(): Long {
    return delegate.contentLength()
  }

  override fun contentType(): MediaType? {
    return delegate.contentType()
  }

  override fun source(): BufferedSource {
    return delegate.source()
  }

  /**
   * The delegate closes first, so onClosed runs only if that close does not throw.
   */
  override fun close() {
    delegate.close()
    onClosed()
  }

  abstract fun onClosed()
}
