package com.quavoro.baselibrary.webview.func

/**
 * 专门处理url加载行为
 */
interface IUrlLoader {
}
