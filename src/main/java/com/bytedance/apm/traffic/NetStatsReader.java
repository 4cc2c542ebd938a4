/*
 * Reads the kernel per-UID traffic table at /proc/net/xt_qtaguid/stats and sums this process's
 * bytes and packets into four buckets: Wi-Fi or mobile, crossed with tag 1 (foreground) or tag 0
 * (default). Each single-bucket byte getter first calls updateTrafficStats, which rereads the file
 * at most once per second and then writes fresh sums into the volatile fields. The total getters
 * only add single-bucket getters together. initStatsFile must be called first; until then nothing
 * is read and every value stays zero.
 */
package com.bytedance.apm.traffic;

import android.text.TextUtils;

import com.bytedance.apm.util.CollectionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import streams.StreamUtils;

/**
 * 用于读取 /proc/net/xt_qtaguid/stats 文件
 * 从而读取到网络的使用量的数据
 */
public final class NetStatsReader implements TrafficCounter {

    // 流量统计的信息
    private File statsFile;
    /**
     * Replaced as a whole on each successful read, header line included; a failed read leaves the
     * previous lines here.
     */
    private List<String> statsLines = new CopyOnWriteArrayList<>();
    /**
     * Starts at -1 so the first call always passes the one-second throttle.
     */
    private long lastUpdateMillis = -1;

    /**
     * Each bucket is overwritten with a new sum on every update, never added to.
     */
    private volatile long wifiDefaultBytes = 0;
    private volatile long mobileDefaultBytes = 0;
    private volatile long wifiForegroundBytes = 0;
    private volatile long mobileForegroundBytes = 0;

    private volatile long wifiDefaultPackets = 0;
    private volatile long mobileDefaultPackets = 0;
    private volatile long wifiForegroundPackets = 0;
    private volatile long mobileForegroundPackets = 0;

    /**
     * 读文件，并根据内容更新流量（最多每秒一次）
     */
    private void updateTrafficStats() {
        // Within 1000 ms of the last update, callers get the previous values; calls at 1500 and
        // 2200 ms mean the second one skips the read.
        if (System.currentTimeMillis() - lastUpdateMillis < 1000) {
            return;
        }
        // Set before reading, so a failed or empty read still blocks retries for one second.
        lastUpdateMillis = System.currentTimeMillis();
        int myUid = android.os.Process.myUid();

        readStatsFile();
        // An empty read keeps the old totals instead of zeroing them.
        if (CollectionUtils.isEmpty(statsLines)) return;

        long wifiDefaultBytesTmp = 0;
        long mobileDefaultBytesTmp = 0;
        long wifiForegroundBytesTmp = 0;
        long mobileForegroundBytesTmp = 0;

        long wifiForegroundPacketsTmp = 0;
        long mobileForegroundPacketsTmp = 0;
        long wifiDefaultPacketsTmp = 0;
        long mobileDefaultPacketsTmp = 0;

        for (String statsLine : statsLines) {
            // Columns used: 1 is the interface, 3 the uid, 4 the tag, and 5 to 8 are rx bytes, rx
            // packets, tx bytes and tx packets.
            String[] columns = statsLine.split(" ");
            long rxBytes;
            long rxPackets;
            long txBytes;
            long txPackets;
            long tag;
            // 如果根本就不是当前应用 uid 的
            try {
                // The header row carries uid_tag_int in column 3; a short or non-numeric row
                // throws and is skipped by the catch below.
                if (TextUtils.equals(columns[3], "uid_tag_int"))
                    continue;
                if (myUid != Integer.parseInt(columns[3]))
                    continue;

                rxBytes = Long.parseLong(columns[5]);
                rxPackets = Long.parseLong(columns[6]);
                txBytes = Long.parseLong(columns[7]);
                txPackets = Long.parseLong(columns[8]);
                tag = Long.valueOf(columns[4]);
            } catch (Exception ignore) {
                continue;
            }
            // 前台
            try {
                // Only interfaces starting with rmnet_data or wlan are counted; rows on any other
                // interface add nothing.
                if (tag == 1) {
                    if (columns[1].startsWith("rmnet_data")) {
                        mobileForegroundBytesTmp += (txBytes + rxBytes);
                        mobileForegroundPacketsTmp += (txPackets + rxPackets);
                    } else if (columns[1].startsWith("wlan")) {
                        wifiForegroundBytesTmp += (rxBytes + txBytes);
                        wifiForegroundPacketsTmp += (txPackets + rxPackets);
                    }
                }
            } catch (Exception ignore) {
                continue;
            }
            // 后台
            try {
                // Tag 0 rows go to the default buckets, so a row adds to at most one of the two
                // groups.
                if (Long.valueOf(columns[4]) == 0) {
                    if (columns[1].startsWith("rmnet_data")) {
                        mobileDefaultBytesTmp += (txBytes + rxBytes);
                        mobileDefaultPacketsTmp += (txPackets + rxPackets);
                    } else if (columns[1].startsWith("wlan")) {
                        wifiDefaultPacketsTmp += (txPackets + rxPackets);
                        wifiDefaultBytesTmp += (rxBytes + txBytes);
                    }
                }
            } catch (Exception ignored) {
            }

        }

        // Each field gets a complete sum, but the fields are written one at a time, so a
        // concurrent reader may mix old and new buckets.
        wifiDefaultBytes = wifiDefaultBytesTmp;
        mobileDefaultBytes = mobileDefaultBytesTmp;
        wifiForegroundBytes = wifiForegroundBytesTmp;
        mobileForegroundBytes = mobileForegroundBytesTmp;

        wifiDefaultPackets = wifiDefaultPacketsTmp;
        mobileDefaultPackets = mobileDefaultPacketsTmp;
        wifiForegroundPackets = wifiForegroundPacketsTmp;
        mobileForegroundPackets = mobileForegroundPacketsTmp;
    }

    /**
     * 读取文件到 List<String> statsLines 变量中
     */
    private void readStatsFile() {
        // A no-op until initStatsFile has set the path.
        if (statsFile == null) return;
        BufferedReader bf = null;
        try {
            List<String> lines = new ArrayList<>();
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(statsFile), "utf-8"));
            String line;
            // 表头行也会保留，解析时通过 uid_tag_int 过滤
            int skipLineCount = 1;
            while ((line = bf.readLine()) != null) {
                if (skipLineCount >= 0) {
                    lines.add(line);
                }
                skipLineCount++;
            }
            // 更新
            statsLines.clear();
            statsLines.addAll(lines);
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            StreamUtils.close(bf);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // 不需要开关
    }

    @Override
    public final long getMobileTotalBytes() {
        // Each inner getter runs its own throttle check, so within one second the second call
        // reuses the first call's update.
        return getMobileDefaultBytes() + getMobileForegroundBytes();
    }

    @Override
    public final long getWifiTotalBytes() {
        return getWifiDefaultBytes() + getWifiForegroundBytes();
    }

    @Override
    public final long getDefaultTotalBytes() {
        return getMobileDefaultBytes() + getWifiDefaultBytes();
    }

    @Override
    public final long getForegroundTotalBytes() {
        return getMobileForegroundBytes() + getWifiForegroundBytes();
    }

    @Override
    public final long getMobileForegroundBytes() {
        updateTrafficStats();
        return mobileForegroundBytes;
    }

    @Override
    public final long getMobileDefaultBytes() {
        updateTrafficStats();
        return mobileDefaultBytes;
    }

    @Override
    public final long getWifiForegroundBytes() {
        updateTrafficStats();
        return wifiForegroundBytes;
    }

    @Override
    public final long getWifiDefaultBytes() {
        updateTrafficStats();
        return wifiDefaultBytes;
    }

    @Override
    public final long getTotalBytes() {
        // Adds all four buckets; traffic on other interfaces or with other tags is left out.
        return getMobileTotalBytes() + getWifiTotalBytes();
    }

    @Override
    public final void initStatsFile() {
        // Only sets the path; the first read happens on the next byte getter call.
        statsFile = new File("/proc/net/xt_qtaguid/stats");
    }
}
