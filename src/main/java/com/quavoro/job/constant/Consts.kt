package com.quavoro.job.constant
