package com.dorbebex.updater.upsdk.api;

/**
 * Follows an update the store carries out: the request's answer, then each status it passes.
 */
public interface UpdateListener extends Callback {
    void onStatus2003(AppStatusInfo status);

    void onStatus2004(AppStatusInfo status);

    void onStatus2005(AppStatusInfo status);

    void onStatus2006(AppStatusInfo status);

    void onStatus2007(AppStatusInfo status);

    void onStatus2008(AppStatusInfo status);

    void onStatus2009(AppStatusInfo status);

    void onStatus2011(AppStatusInfo status);

    void onStatus2012(AppStatusInfo status);

    void onStatus2013(AppStatusInfo status);

    void onStatusReset();
}
