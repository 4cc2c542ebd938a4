package com.quavoro.community.ui.publish
