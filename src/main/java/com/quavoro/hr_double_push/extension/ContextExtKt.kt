package com.quavoro.hr_double_push.extension
