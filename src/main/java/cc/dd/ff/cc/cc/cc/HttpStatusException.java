/*
 * Carries an HTTP status code that UploadTask reads to detect server errors.
 */
package cc.dd.ff.cc.cc.cc;

public class HttpStatusException extends Exception {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        this.statusCode = statusCode;
    }
}
