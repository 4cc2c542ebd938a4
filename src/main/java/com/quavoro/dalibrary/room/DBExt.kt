package com.quavoro.dalibrary.room
