package com.quavoro.tv.ui.little.adapter
