package com.quavoro.base.extension
