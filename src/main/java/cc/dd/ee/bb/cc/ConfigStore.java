/*
 * Lazily creates one shared ConfigStore that holds configuration values in a concurrent map, and
 * copies its entries into a JSONObject on request.
 */
package cc.dd.ee.bb.cc;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置存储中心（单例），以键值对保存配置项。
 */
public class ConfigStore {

    public volatile static ConfigStore instance;

    public static  ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    ConfigStore store = new ConfigStore();
                    new CopyOnWriteArraySet<>();
                    // The map is set before the store is published to instance, so no caller of
                    // getInstance gets a store whose entries field is null.
                    store.entries = new ConcurrentHashMap();
                    instance = store;
                }
            }
        }
        return instance;
    }

    public ConcurrentHashMap entries;


    
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Entries are read as String keys; if put throws JSONException, the loop stops and the
            // object holds only the entries added before it.
            for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) entries.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
