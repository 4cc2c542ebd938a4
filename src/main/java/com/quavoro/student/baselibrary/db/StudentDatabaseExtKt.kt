package com.quavoro.student.baselibrary.db
