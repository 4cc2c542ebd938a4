/*
 * Carries a request's HTTP method; each Cronet request gets one as its annotation.
 */
package meldalio

class AnnotationRequestInfo(
    val method: String,
) {
}
