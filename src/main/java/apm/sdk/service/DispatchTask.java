/*
 * Carries one JSON payload and hands that same object to each ReportListener in
 * ReportUtils.reportListeners, in list order. It does nothing when the list is null. A listener
 * that throws stops the listeners after it.
 */
package apm.sdk.service;

import apm.sdk.client.report.listener.ReportListener;
import monitor.core.common.util.report.ReportUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DispatchTask implements Runnable {
  
  public final JSONObject payload;
  
  public DispatchTask(JSONObject obj) {
    payload = obj;
  }
  
  @Override
  public final void run() {
    CopyOnWriteArrayList<ReportListener> list =
        ReportUtils.reportListeners;
    if (list == null) {
      return;
    }
    for (ReportListener reporter : list) {
      reporter.onReport(payload);
    }
  }
}
