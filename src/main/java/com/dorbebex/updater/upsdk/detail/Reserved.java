/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbebex.updater.upsdk.detail;

public class Reserved {

}
