// Stand-in for the client of the phone's system app updater service (the app store's own update service, a vendor
// service that cannot run here). It carries out no update: each request is answered "no store update" (code 10,
// as when no store is present) unless a test's own call sets another answer.
package com.dorbebex.updater.upsdk;

public final class UpdateClient {
    private static final UpdateClient INSTANCE = new UpdateClient();

    /** The code a request is answered with; 10: no store update. */
    volatile int answerCode = 10;

    private UpdateClient() {
    }

    public static UpdateClient getInstance() {
        return INSTANCE;
    }

    /** For tests: the code the next requests are answered with (0: the store updates the app). */
    public void setAnswerCode(int code) {
        answerCode = code;
    }
}
