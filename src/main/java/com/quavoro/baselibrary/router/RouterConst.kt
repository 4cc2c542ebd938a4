package com.quavoro.baselibrary.router

/**
 * 路由常量
 */
class RouterConst {
    /**
     * app path
     */
    class App

    /**
     * Home_Path
     */
    class HOME

    /**
     * job
     */
    class Job

    /**
     * task
     */
    class Task

    /**
     * other
     */
    class Other

    /**
     * unit
     */
    class Unit

    /**
     * user module path
     */
    class User
}
