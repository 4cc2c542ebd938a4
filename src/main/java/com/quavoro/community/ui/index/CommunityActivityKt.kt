package com.quavoro.community.ui.index
