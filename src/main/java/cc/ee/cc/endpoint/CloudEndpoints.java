package cc.ee.cc.endpoint;

import java.util.ArrayList;

/**
 * 定义云控服务端的 URL 集合。
 */
public class CloudEndpoints {

    /**
     * 云控指令拉取接口的 URL 集合。
     */
    public static final ArrayList controlUrls;

    /**
     * 文件上传接口的 URL 集合。
     */
    public static final ArrayList fileUrls;

    /**
     * 日志收集接口的 URL 集合。
     */
    public static final ArrayList logUrls;

    /**
     * 静态代码块，用于初始化各个 URL 集合。
     */
    static {
        // Final fixes only the list references; the lists themselves stay mutable and each starts
        // with one entry.
        controlUrls = new ArrayList<>();
        controlUrls.add("https://taltalor.volces.com/monitor/collect/c/cloudcontrol/get");

        fileUrls = new ArrayList<>();
        fileUrls.add("https://taltalor.volces.com/monitor/collect/c/cloudcontrol/file");

        logUrls = new ArrayList<>();
        logUrls.add("https://taltalor.volces.com/monitor/collect/c/logcollect");
    }
}
