package com.quavoro.community.ui.comment
