/*
 * Checked exception that carries an integer code alongside its message.
 */
package ca.da.ca.config;

/**
 * 带错误码的异常
 */
public class ErrorCodeException extends Exception {

    public final int code;

    public ErrorCodeException(int code, String msg) {
        super(msg);
        this.code = code;
    }

}
