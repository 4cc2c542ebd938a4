// Stand-in for the old Umeng update answer (com.umeng.update.UpdateResponse), not served by any registry.
package com.umeng.update;

public class UpdateResponse {
}
