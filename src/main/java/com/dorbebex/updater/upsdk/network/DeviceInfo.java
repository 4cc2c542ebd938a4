/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorbebex.updater.upsdk.network;

public final class DeviceInfo {
}
