/*
 * Picks one OAID source for the device maker and stores the fetched OAID in shared preferences.
 * getInstance builds the singleton once: it maps the upper-cased manufacturer to a
 * ManufacturerCode and constructs the matching provider with that maker's package, service and
 * interface names. initOaid then calls the provider's isSupported, bind and getOaid in that order,
 * each only if the step before succeeded. It saves a usable result under the key cl_jm_a1.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;
import android.os.Build;

import com.chuanglan.shanyan_sdk.config.SdkConfig;
import com.chuanglan.shanyan_sdk.tool.DeviceInfoHelper;
import com.chuanglan.shanyan_sdk.utils.DebugLog;
import com.chuanglan.shanyan_sdk.utils.SPTool;
import com.chuanglan.shanyan_sdk.utils.StringTool;

public class OaidManager {


    public OaidProvider provider;
    public Context context;
    /**
     * Set only by initOaid from bind's result; getOaid is skipped while it is false.
     */
    public boolean bound;
    public static OaidManager instance;

    public static OaidManager getInstance() {
        if (instance == null) {
            OaidManager shanyanOaid = new OaidManager();   //创建一个局部变量保存实例的引用
            DeviceInfoHelper.getInstance();
            // Keeps a manufacturer that DeviceInfoHelper already holds; otherwise upper-cases
            // Build.MANUFACTURER so a mixed-case name can match the upper-case literals below.
            if (DeviceInfoHelper.manufacturer == null) {
                DeviceInfoHelper.manufacturer = Build.MANUFACTURER.toUpperCase();
            }

                    // Exact, case-sensitive matches. A maker that matches none of them leaves code
                    // at its earlier value, which is 0 unless set elsewhere, and so takes the OPPO
                    // branch.
                    if (DeviceInfoHelper.manufacturer.equals("SAMSUNG")) {
                        ManufacturerCode.code = ManufacturerCode.SAMSUNG;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("XIAOMI")) {
                        ManufacturerCode.code = ManufacturerCode.XIAOMI;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("BLACKSHARK")) {
                        ManufacturerCode.code = ManufacturerCode.BLACKSHARK;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("IQOO")) {
                        ManufacturerCode.code = ManufacturerCode.IQOO;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("OPPO")) {
                        ManufacturerCode.code = ManufacturerCode.OPPO;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("VIVO")) {
                        ManufacturerCode.code = ManufacturerCode.VIVO;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("HONOR")) {
                        ManufacturerCode.code = ManufacturerCode.HONOR;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("MEIZU")){
                        ManufacturerCode.code=ManufacturerCode.MEIZU;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("REDMI")) {
                        ManufacturerCode.code = ManufacturerCode.REDMI;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("HUA_WEI")) {
                        ManufacturerCode.code = ManufacturerCode.HUA_WEI;
                    }
                    if (DeviceInfoHelper.manufacturer.equals("HUAWEI")) {
                        ManufacturerCode.code=ManufacturerCode.HUAWEI;
                    }


            switch (ManufacturerCode.code) {
                case ManufacturerCode.OPPO:
                    // Service sources take a package, class, action and interface descriptor;
                    // ServiceOaidProvider.bind leaves a null class or action off the intent.
                    shanyanOaid.provider = new OppoOaidProvider("com.heytap.openid", "com.heytap.openid.IdentifyService", "action.com.heytap.openid.OPEN_ID_SERVICE","com.heytap.openid.IOpenID");
                    break;
                case ManufacturerCode.IQOO:
                case ManufacturerCode.VIVO:
                    shanyanOaid.provider = new VivoOaidProvider("com.vivo.vms.IdProvider","IdentifierId/OAID");
                    break;
                case ManufacturerCode.REDMI:
                case ManufacturerCode.BLACKSHARK:
                case ManufacturerCode.XIAOMI:
                    ReflectOaidProvider reflectProvider = new ReflectOaidProvider();
                    shanyanOaid.provider = reflectProvider;
                    // providerClass stays null until isSupported fills it, and initOaid calls
                    // isSupported before getOaid.
                    reflectProvider.providerClass = null;
                    break;
                case ManufacturerCode.HONOR:
                case ManufacturerCode.HUA_WEI:
                case ManufacturerCode.HUAWEI:
                    // With a null class, bind targets the package through setPackage plus the
                    // action, not a fixed component.
                    shanyanOaid.provider = new HuaweiOaidProvider("com.huawei.hwid", null, "com.uodis.opendevice.OPENIDS_SERVICE","com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    break;
                case ManufacturerCode.MEIZU:
                    shanyanOaid.provider = new MeizuOaidProvider("com.meizu.flyme.openidsdk", "");
                    break;
                case ManufacturerCode.SAMSUNG:
                    shanyanOaid.provider = new SamsungOaidProvider("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService",  null, "com.samsung.android.deviceidservice.IDeviceIdService");
                    break;
            }

            shanyanOaid.bound = false;
            instance = shanyanOaid;
        }

        return instance;
    }

    public final void initOaid(Context context){
        try {
            // "-1" means no OAID is stored yet. Any other stored value makes this call do nothing,
            // so once an OAID is saved no further lookup runs.
            String dv = SPTool.getString(context, "cl_jm_a1","-1");
                 if (SdkConfig.isMulitAble){
                    if ("-1".equals(dv)) {
                        // Only the application context is kept. When the argument or provider is
                        // null, the field keeps any context from an earlier call.
                        if (provider != null && context != null) {
                            this.context = context.getApplicationContext();
                        }

                        boolean supported = false;
                        try {
                            // An exception from the provider is swallowed and counts as
                            // unsupported.
                            supported = this.context != null && provider != null && provider.isSupported(this.context);
                        } catch (Throwable e) {
                        }

                        if (supported) {
                            // For service providers this can block for up to 3 s while waiting for
                            // the connection.
                            bound = provider.bind(this.context);
                        }

                        String oaid = null;
                        try {
                            oaid = this.context != null && provider != null && bound ? provider.getOaid(this.context) : null;
                        } catch (Throwable t) {
                        }

                        DebugLog.logDebug("init token dv", oaid);
                          // Only a non-empty value that differs from the literal here is saved.
                          // Otherwise "-1" is written back, so the next initOaid tries again.
                          if (!StringTool.isEmpty(oaid)&&!"00000000-0000-0000-0000-000000000000".equals(oaid)) {
                            dv=oaid;
                            // Written with the caller's context, not the stored application
                            // context.
                            SPTool.putString(context,"cl_jm_a1",dv);
                        } else {
                            SPTool.putString(context, "cl_jm_a1", "-1");
                        }
                    }
                }
        }catch (Throwable t){
            t.printStackTrace();
        }

    }


}
