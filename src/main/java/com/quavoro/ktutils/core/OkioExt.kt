package com.quavoro.ktutils.core
