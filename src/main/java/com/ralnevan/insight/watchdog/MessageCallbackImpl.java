/*
 * Feeds one MessageMonitor from looper start and end events, keeping its current and previous
 * message names in step with each event.
 */
package com.ralnevan.insight.watchdog;

class MessageCallbackImpl extends MessageCallback {
    public final MessageMonitor monitor;

    public MessageCallbackImpl(MessageMonitor monitor) {
        this.monitor = monitor;
        running = false;
    }

    @Override
    public final void onStart(String murror) {
        // The message is stored before onMessageEvent runs, so any record that event writes
        // carries the new message name.
        monitor.currentMessage = murror;
        running = true;
        long now = lastTickMs;
        MessageMonitor.onMessageEvent(monitor, true, now);
    }

    @Override
    public final void onEnd() {
        running = false;
        // runningCount is raised before onMessageEvent, so a record written on this end counts
        // this message; recordEntry then resets the count to 0.
        monitor.runningCount += 1;
        long now = lastTickMs;
        MessageMonitor.onMessageEvent(monitor, false, now);
        // prevMessage is what onMessageEvent uses for the TYPE_SYS record when the next event
        // comes after a long gap.
        monitor.prevMessage = monitor.currentMessage;
        monitor.currentMessage = "no message running";
    }
}
