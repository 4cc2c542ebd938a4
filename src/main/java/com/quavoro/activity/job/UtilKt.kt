package com.quavoro.activity.job
