package cc.ee.cc.handler.channel;

/**
 * alog_apmplus命令处理.
 */
public class AlogTaltalorHandler extends BaseLogHandler {

    @Override
    public final String getChannelName() {
        return "alog_taltalor";
    }
}
