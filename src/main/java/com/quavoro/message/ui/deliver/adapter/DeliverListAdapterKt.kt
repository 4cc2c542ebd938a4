package com.quavoro.message.ui.deliver.adapter
