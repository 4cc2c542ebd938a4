package com.quavoro.baselibrary.auto
