package com.quavoro.message;

import com.quavoro.student.user_export.StudentUserManagerService;
import com.dramevan.im.IMApplication;

/**
 * One listener type serves two modules. The kind value, fixed at construction, decides which
 * handler receives the logout string, which is passed through unchanged.
 */
public final class MessageLogoutListener implements StudentUserManagerService.OnLogoutListener {
    /** Selects which logout handler is invoked: 0 for the message module, anything else for IM. */
    public final int kind;

    public MessageLogoutListener(int kind) {
        this.kind = kind;
    }

    @Override // com.quavoro.student.user_export.StudentUserManagerService.OnLogoutListener
    public final void onLogout(String token) {
        switch (this.kind) {
            case 0:
                MessageApplication.startWorkerThread(token);
                break;
            default:
                IMApplication.onLoginLambda(token);
                break;
        }
    }
}
