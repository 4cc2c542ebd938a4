package com.quavoro.message.ui.dialog

/**
 * Empty interface that declares no methods for implementers to provide.
 */
interface OnConfirmListener
