package com.quavoro.calendar.util
