package cc.ee.cc.handler.channel;

/**
 * apmplus命令处理.
 */
public class TaltalorHandler extends BaseLogHandler {

    @Override
    public final String getChannelName() {
        return "taltalor";
    }
}
