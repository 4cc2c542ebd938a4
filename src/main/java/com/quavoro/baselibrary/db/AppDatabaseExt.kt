package com.quavoro.baselibrary.db
