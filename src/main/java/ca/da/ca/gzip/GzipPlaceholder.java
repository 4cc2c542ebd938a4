/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package ca.da.ca.gzip;

public class GzipPlaceholder {
}
