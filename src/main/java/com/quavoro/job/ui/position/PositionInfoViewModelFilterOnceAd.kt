package com.quavoro.job.ui.position
