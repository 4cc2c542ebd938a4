package com.quavoro.activity.tabone
