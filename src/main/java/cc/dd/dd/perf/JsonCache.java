/*
 * Caches JSON objects by tag in a concurrent map and hands out shallow copies, so callers can add
 * top-level keys without altering the cached entry. getTag reads the app tag through a service
 * lookup, returning an empty string when no provider exists.
 */
package cc.dd.dd.perf;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import cc.dd.ee.ii.ServiceLocator;
import cc.dd.ee.ii.ff.AppInfoProvider;

import org.json.JSONObject;

public class JsonCache {

    public static volatile JsonCache inst = null;

    public ConcurrentHashMap cache;
    public static JsonCache getInstance() {
        if (inst == null) {
            synchronized (JsonCache.class) {
                if (inst == null) {
                    JsonCache json = new JsonCache();
                    json.cache = new ConcurrentHashMap();
                    inst = json;
                }
            }
        }

        return inst;
    }

    public static String getTag() {
        AppInfoProvider appInfoProvider = (AppInfoProvider) ServiceLocator.getService(AppInfoProvider.class);
        return appInfoProvider != null ? appInfoProvider.getAppTag() : "";
    }

    /**
     * 返回缓存对象的拷贝,没有缓存时返回空对象
     */
    public final JSONObject getJsonCopy(String tag) {
        JSONObject obj = (JSONObject)this.cache.get(tag);
        JSONObject copy = null;
        if (obj != null) {
            // Key names are gathered first because this JSONObject copy constructor takes an
            // explicit name array; nested values are shared, not cloned.
            LinkedList keys = new LinkedList();
            Iterator iterator = obj.keys();
            if (iterator != null) {
                while(iterator.hasNext()) {
                    String k = (String)iterator.next();
                    keys.add(k);
                }

                try {
                    copy = new JSONObject(obj, (String[])keys.toArray(new String[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If copying fails, the cached object itself is returned, so a caller's edits
                    // then reach the cache.
                    copy = obj;
                }
            }
        }

        // An unknown tag yields a fresh empty object rather than null.
        if (copy == null) {
            copy = new JSONObject();
        }

        return (JSONObject)copy;
    }
}
