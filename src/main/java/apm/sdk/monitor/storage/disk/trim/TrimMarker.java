/*
 * Empty per-entry marker that CacheTrimTask creates and stores under each cache entry's key.
 */
package apm.sdk.monitor.storage.disk.trim;

public class TrimMarker {
}
