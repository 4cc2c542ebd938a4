package cc.ee.cc.message;

import org.json.JSONObject;

/**
 * 云端下发消息的实体类。
 */
public class CloudMessage {

    /**
     * 云端下发的命令的唯一id。
     */
    public String commandId;

    /**
     * 云端下发的命令类型。
     */
    public String type;

    /**
     * 云端下发的命令参数。
     */
    public String params;

    public JSONObject payload;


    @Override
    public final String toString() {
        // Labels differ from the field names, payload is left out and send_time always prints 0.
        return "CloudMessage{" +
                "mParams='" + params + '\'' +
                ", mType=" + type +
                ", send_time=0" +
                ", command_id='" + commandId + '\'' +
                '}';
    }
}
