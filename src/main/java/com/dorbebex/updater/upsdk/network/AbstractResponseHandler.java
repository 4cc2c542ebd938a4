/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dorbebex.updater.upsdk.network;

public abstract class AbstractResponseHandler {
}
