/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.dorbebex.updater.upsdk.listener;

public interface CallbackTagB {
}
