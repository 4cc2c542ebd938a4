/*
 * Declares an empty marker interface, which PicRvAdapter implements without adding members.
 */
package com.quavoro.resume.ui.showcase.adapter

interface ItemTouchHelperAdapter
