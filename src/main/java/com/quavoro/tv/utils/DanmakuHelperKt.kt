package com.quavoro.tv.utils
