/*
 * Single-method callback invoked to flush; it takes no arguments and returns nothing.
 */
package apm.common.report.api.contract;

public interface FlushCallback {

    void flush();

}
