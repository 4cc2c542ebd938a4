/*
 * Static database settings: version, name, and a directory path that can be reassigned.
 */
package com.quavoro.db;

public class DbConfig {
    /**
     * 数据库版本号
     */
    public static final int DB_VERSION = 1;
    /**
     * 数据库名称
     */
    public static final String DB_NAME = "x_fd_db";

    /**
     * 数据库路径
     */
    public static String dbDir = "";
}
