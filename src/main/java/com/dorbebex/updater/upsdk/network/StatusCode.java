package com.dorbebex.updater.upsdk.network;

public class StatusCode {
}
