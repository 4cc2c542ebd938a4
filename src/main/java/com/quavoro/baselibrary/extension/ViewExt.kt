package com.quavoro.baselibrary.extension
