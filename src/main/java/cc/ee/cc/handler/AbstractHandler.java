package cc.ee.cc.handler;

import monitor.cloud.message.file.DirectoryCache;
import cc.ee.cc.report.ReportDispatcher;
import monitor.cloud.message.upload.info.UploadInfo;
import cc.ee.cc.util.Logger;
import cc.ee.cc.util.ModuleRegistry;
import cc.ee.cc.message.CloudMessage;
import monitor.core.common.util.report.ReportUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/**
 * handler的基类; 指定了handler的频次功能.
 */
public abstract class AbstractHandler implements MessageHandler {

    /**
     * 存储每个命令上次处理的 timestamp.
     */
    public static final ConcurrentHashMap lastSentTimes = new ConcurrentHashMap<>();

    /**
     * 业务方 appId.
     */
    public String appId;

    /**
     * 消息处理具体交给子类实现。
     */
    public abstract boolean sendMessage(CloudMessage message) throws JSONException;

    /**
     * check cmd之间的间隔（同一命令 10 秒内只处理一次），如果满足则返回true.
     * @param message CloudMessage
     * @return true, if the check passed.
     */
    public static boolean checkCmdInterval(CloudMessage message) {
        // Entries are never removed, so the map grows by one per distinct command id.
        String commandId = message.commandId;
        if (lastSentTimes.containsKey(commandId)) {
            long lastSentTime = (Long) lastSentTimes.get(commandId);
            long currentTime = System.currentTimeMillis();
            // This is a 10 second window per command. For example, with the last stamp at 1000 ms,
            // a call at 10999 is dropped and a call at 11000 passes and restamps.
            if (currentTime - lastSentTime < 10000L) {
                return false;
            } else {
                // Only passing calls refresh the stamp, so dropped repeats do not extend the
                // window.
                lastSentTimes.put(commandId, System.currentTimeMillis());
            }
        } else {
            lastSentTimes.put(commandId, System.currentTimeMillis());
        }
        return true;
    }

    /**
     * 处理核心逻辑.
     */
    @Override
    public final synchronized boolean handle(CloudMessage message) {
        // A type mismatch returns before the interval map is touched, so another handler can still
        // take the message.
        if (!getChannelName().equals(message.type)) {
            return false;
        }

        try {
            // The interval check runs first, so a command held back for WiFi is still stamped and
            // a retry within 10 seconds is dropped.
            if (checkCmdInterval(message) && checkThreshold(message)) {
                if (DirectoryCache.getInstance(appId).sender.debuggable) {
                    Logger.log("start handle message:" + message);
                }
                return sendMessage(message);
            }
            if (DirectoryCache.getInstance(appId).sender.debuggable) {
                Logger.log("checkCmdInterval false: ignored for now.");
            }
            return false;
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String errorMessage = "系统错误：" + writer.toString();

            UploadInfo info = new UploadInfo(appId, message.commandId, null);
            info.responseCode = 3;
            info.errorMsg = errorMessage;
            ReportDispatcher.dispatch(info);
            return false;
        }
    }

    /**
     * check阈值: 产物超过阈值时需在WiFi环境下执行.
     */
    public final boolean checkThreshold(CloudMessage message) {
        // This is an identity test, so only a stored Boolean.TRUE triggers the WiFi requirement;
        // an absent entry passes.
        if (DirectoryCache.getInstance(appId).params.get(message.commandId) == Boolean.TRUE) {
            if (!ModuleRegistry.isWifiConnected(DirectoryCache.getInstance(appId).sender.context)) {
                // The wait is reported with code 0 rather than as an error.
                ReportUtils.reportCommandResult(appId, message.commandId,
                        "产物超过阈值，等待WiFi环境执行", 0);
                return false;
            }
        }
        return true;
    }

    public abstract String getChannelName();
}
