package com.quavoro.message.model
