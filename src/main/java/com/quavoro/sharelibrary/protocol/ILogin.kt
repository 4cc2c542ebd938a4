package com.quavoro.sharelibrary.protocol

/**
 * **登录协议**
 */
interface ILogin
