/*
 * Common contract for TrafficRecorder and the wrapper that forwards to it. Traffic comes in
 * through onRequestLog or onTraffic, collection is controlled with enable and the threshold and
 * config calls, and per-business usage maps are read back.
 */
package com.ralnevan.sdk.perf.traffic.collector;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取流量统计数据
 */
public interface TrafficCollector {

    void onRequestLog(String url, JSONObject requestLogObj);

    /**
     * TrafficRecorder treats these parameters as bytes, sourceId, business and scene, and uses the
     * two JSON objects only in its debug log.
     */
    void onTraffic(long bytes, String source, String module, String module2, JSONObject json, JSONObject json2);

    void setSampleRate(double rate);
    void enable();
    void setThreshold(double rate);
    void applyConfig(JSONObject config);

    //总流量
    long getTotalUsage();
    void addCategory(String category);

    //获取自定义分桶的流量
    Map getCategory(String category);

    //清空历史总流量及前后台流量记录
    void clear();
    void removeCategory(String category);
    //前台Wifi流量
    Map getForegroundWifi();
    //总流量
    Map getTotal();
    //工程全局流量
    Map getGlobal();
    //后台蜂窝数据流量
    Map getBackgroundMobile();
    //后台wifi流量
    Map getBackgroundWifi();
    //前台蜂窝数据流量
    Map getForegroundMobile();
}
