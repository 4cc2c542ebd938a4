/*
 * Drains ExceptionMonitor's pending records, builds one JSON body with a data array and common
 * header, and posts it when ApmDelegate's OooO0o0 flag is set. A server error from 500 to 600
 * blocks further buffering until onTick lifts it.
 */
package cc.dd.ff.cc.cc.cc;

import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ApmGlobals;

import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadTask implements Runnable {
    public final ExceptionMonitor monitor;

    public UploadTask(ExceptionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        try {
            LinkedList itemList = new LinkedList();

            // Clearing and resetting the count happen under the same lock recordException uses, so
            // no record is counted but not taken.
            synchronized (ExceptionMonitor.lock) {
                itemList.addAll(monitor.pending);
                monitor.pending.clear();
                monitor.pendingCount = 0;
            }

            if (itemList.isEmpty()) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONArray data = new JSONArray();

            while (!itemList.isEmpty()) {
                LogRecord poll = (LogRecord) itemList.poll();
                if (poll != null) {
                    // One non-JSON payload throws here; the outer catch then ends the run and the
                    // drained records are not sent.
                    data.put(new JSONObject(poll.payload));
                }
            }
            jsonObject.put("data", data);

            if (monitor.header == null) {
                // The header is fetched once and cached on the monitor for later uploads.
                monitor.header = ApmGlobals.getCommonParams();
            }

            jsonObject.put("header", monitor.header);
            ExceptionMonitor exceptionMonitor = monitor;
            String url = ExceptionMonitor.reportUrl;
            String body = jsonObject.toString();
            try {
                if (ApmDelegate.g.OooO00o.OooO0o0) {
                    // If the flag is unset, the drained records are discarded without posting.
                    ReportUtils.post(ReportUtils.buildUrl(url, ApmGlobals.getQueryParams()), body.getBytes());
                }
            } catch (Throwable throwable) {
                int statusCode;
                if (throwable instanceof HttpStatusException) {
                    statusCode = ((HttpStatusException) throwable).statusCode;
                } else {
                    // Non-HTTP failures map to -1, which never blocks uploads.
                    statusCode = -1;
                }
                // 服务端 5xx 错误时暂停上传
                if (statusCode >= 500 && statusCode <= 600) {
                    exceptionMonitor.blockedAt = System.currentTimeMillis();
                    exceptionMonitor.uploadBlocked = true;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
