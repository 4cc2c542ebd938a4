/*
 * Plain holder for one page's lifecycle timestamps and name, with a toString for debug output.
 */
package perfmon.core.runtime.trace.launch;

public class PageTraceEntity {
    public long onCreateStartTs;
    public long onCreateEndTs;
    public long onResumeStartTs;
    public long onResumeEndTs;
    public long onWindowFocusTs;
    public String pageName;

    @Override
    public final String toString() {
        // Prints onViewShowTs as the constant 0, since the class keeps no field for it.
        return "PageTraceEntity{" +
                "pageName='" + pageName + '\'' +
                ", onCreateStartTs=" + onCreateStartTs +
                ", onCreateEndTs=" + onCreateEndTs +
                ", onResumeStartTs=" + onResumeStartTs +
                ", onResumeEndTs=" + onResumeEndTs +
                ", onWindowFocusTs=" + onWindowFocusTs +
                ", onViewShowTs=" + 0 +
                '}';
    }
}
