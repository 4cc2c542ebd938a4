// Stand-in for a Honor push internal class under its minified name (com.hihonor.push.sdk.k0): the executor that
// service-connection callbacks run on; it runs them at once.
package com.hihonor.push.sdk;

import java.util.concurrent.Executor;

public class k0 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
