package com.quavoro.message.ui.todayopportunity.model
