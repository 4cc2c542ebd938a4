package com.dorbebex.updater.upsdk.api;

/**
 * Told when the update flow has nothing more to ask the user; it may be told once per reported
 * result.
 */
public abstract class InteractionCallback {
    public abstract void onFinish();
}
