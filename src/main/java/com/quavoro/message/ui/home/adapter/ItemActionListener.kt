/*
 * Interface that passes an ItemAction from a list item to its handler.
 */
package com.quavoro.message.ui.home.adapter

import action.ItemAction

/**
 * Item事件回调接口
 */
interface ItemActionListener{
    fun onItemAction(action: ItemAction)
}
