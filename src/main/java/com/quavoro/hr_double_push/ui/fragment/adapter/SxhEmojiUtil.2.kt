package com.quavoro.hr_double_push.ui.fragment.adapter
