package com.quavoro.textview
