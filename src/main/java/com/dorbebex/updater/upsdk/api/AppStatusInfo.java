package com.dorbebex.updater.upsdk.api;

/**
 * The state the store reports for an update in progress.
 */
public class AppStatusInfo {
}
