/*
 * Plain holder of upload params, a target url and raw body bytes.
 */
package apm.core.monitor.upload;

import java.util.HashMap;

public class UploadPayload {
    public HashMap params;
    public String url;
    public byte[] body;
}
