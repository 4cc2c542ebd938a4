package com.quavoro.ktutils.constants
