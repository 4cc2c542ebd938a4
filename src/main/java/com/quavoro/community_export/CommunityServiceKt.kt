package com.quavoro.community_export
