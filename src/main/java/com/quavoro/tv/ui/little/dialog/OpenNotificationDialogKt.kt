package com.quavoro.tv.ui.little.dialog
