/*
 * Setup contract: init takes the Application, and configure takes ReportParams.
 */
package apm.common.report.api.contract;

import android.app.Application;

public interface ReportInitializer {


        void init(Application context);

        void configure(ReportParams params);
}
