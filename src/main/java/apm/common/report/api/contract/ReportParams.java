/*
 * Holds an untyped list of items; both constructors leave it null, and the int argument is
 * ignored.
 */
package apm.common.report.api.contract;

import java.util.List;

public class ReportParams {

    public List items;

    public ReportParams() {
    }

    public ReportParams(int i) {
    }
}
