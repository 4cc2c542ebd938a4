/*
 * Declares GrsMarker as an empty interface with no methods or constants.
 */
package com.dorbebex.updater.upsdk.grs;

public interface GrsMarker {
}
