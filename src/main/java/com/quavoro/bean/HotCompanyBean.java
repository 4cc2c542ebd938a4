/*
 * Declares an empty class with no fields or methods.
 */
package com.quavoro.bean;

public class HotCompanyBean {

}
