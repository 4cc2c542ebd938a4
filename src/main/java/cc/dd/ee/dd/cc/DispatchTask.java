/*
 * A DelayedTask, built with a delay and an interval, whose run passes its stored ModuleRegistry to
 * ModuleRegistry.dispatch.
 */
package cc.dd.ee.dd.cc;

public class DispatchTask extends cc.dd.ee.kk.ff.DelayedTask {


    public final ModuleRegistry sink;

    public DispatchTask(final ModuleRegistry sink, long delay, long interval) {
        super(delay, interval);
        this.sink = sink;

    }


    @Override
    public final void run() {

        ModuleRegistry.dispatch(sink);

    }

}
