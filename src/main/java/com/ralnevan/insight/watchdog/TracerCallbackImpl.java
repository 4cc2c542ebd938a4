/*
 * Empty implementation of MessageMonitor.TracerCallback; it adds no behavior.
 */
package com.ralnevan.insight.watchdog;

class TracerCallbackImpl implements MessageMonitor.TracerCallback {
}
