/*
 * Declares JsonUtil, an empty class with no fields or methods.
 */
package com.quavoro.httplibrary.utils;

public class JsonUtil {

}
