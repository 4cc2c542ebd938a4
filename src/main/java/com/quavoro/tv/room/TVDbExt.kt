package com.quavoro.tv.room
