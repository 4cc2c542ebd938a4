/*
 * Sends a fixed page_load PerfEvent whose metric reports zero for activityOnCreateToViewShow and
 * whose scene object is given null for its scene key. Any exception while building or sending is
 * swallowed.
 */
package sdk.apm.core.trace.task;

import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.PerfEvent;

import org.json.JSONObject;

public class PageLoadEventTask implements Runnable  {


    @Override
    public final void run(){
        try {
            JSONObject metric = new JSONObject();
            metric.put("activityOnCreateToViewShow", 0L);

            JSONObject scene = new JSONObject();

            scene.put("scene", null);

            PerfEvent perfEvent = new PerfEvent("page_load", "page_load", "",  metric, scene, null);
            LogDispatcher.getInstance().send(perfEvent);
        } catch (Exception e) {

        }
    }
}
