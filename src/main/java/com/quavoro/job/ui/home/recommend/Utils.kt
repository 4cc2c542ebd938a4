package com.quavoro.job.ui.home.recommend
