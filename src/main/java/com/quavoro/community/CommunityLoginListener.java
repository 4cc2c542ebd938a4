/*
 * Forwards each login token from the student user manager's login callback to
 * CommunityApplication.onCreateCallback, unchanged and unchecked.
 */
package com.quavoro.community;

import com.quavoro.student.user_export.StudentUserManagerService;

public final class CommunityLoginListener implements StudentUserManagerService.OnLoginListener {
    @Override // com.quavoro.student.user_export.StudentUserManagerService.OnLoginListener
    public final void onLogin(String token) {
        CommunityApplication.onCreateCallback(token);
    }
}
