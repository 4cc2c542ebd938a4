package com.quavoro.sharelibrary.protocol

/**
 * **分享协议**
 */
interface IShare
