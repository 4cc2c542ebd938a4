package com.quavoro.message.ui.dialog
