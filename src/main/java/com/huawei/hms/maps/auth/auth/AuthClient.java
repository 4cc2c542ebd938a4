/*
 * Builds an authentication request from cached app, device and country data, sends it through the
 * RequestClient machinery, and turns the JSON reply into an AuthResponseDTO. fetchAuth goes
 * through the singleton to requestAuth, which fills the request, picks the URL by
 * MapsAdvUtil.containsMapsAdvance, and runs executeRequest inside createTask. In advance mode,
 * addSignatureHeader signs the outgoing request with AuthEngine, and executeRequest checks the
 * X-Service-Sign header of the reply. The authEngine field is shared, lazily created state that
 * executeRequest releases after every call. failCount limits sign retries across the instance's
 * whole life.
 */
package com.huawei.hms.maps.auth.auth;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.auth.auth.dto.AuthRequestDTO;
import com.huawei.hms.maps.auth.auth.dto.AuthResponseDTO;
import com.huawei.hms.maps.auth.cache.AuthCache;
import com.huawei.hms.maps.foundation.cache.AppInfoCache;
import com.huawei.hms.maps.foundation.cache.ErrorCodeCache;
import com.huawei.hms.maps.foundation.cache.GrsCache;
import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.client.RequestClient;
import com.huawei.hms.maps.foundation.consts.AuthReturnCodes;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;
import com.huawei.hms.maps.foundation.consts.UrlConstants;
import com.huawei.hms.maps.foundation.dto.ReturnCode;
import com.huawei.hms.maps.foundation.utils.CountryUtil;
import com.huawei.hms.maps.foundation.utils.DeviceUtil;
import com.huawei.hms.maps.foundation.utils.HeaderUtil;
import com.huawei.hms.maps.foundation.utils.JsonUtil;
import com.huawei.hms.maps.foundation.utils.VersionUtil;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.maps.utils.MapsAdvUtil;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.util.UUID;

public class AuthClient extends RequestClient<AuthRequestDTO> {
    /**
     * Created on demand by getAuthEngine, then released and set to null at the end of every
     * executeRequest, so the next signing or verification builds a fresh engine.
     */
    private AuthEngine authEngine;

    /**
     * Incremented only by retryOnError and set only in the constructor, so the retry budget covers
     * the singleton's lifetime, not a single request.
     */
    private int failCount;

    private AuthClient() {
        failCount = 0;
        authEngine = getAuthEngine();
    }

    /**
     * InstanceHolder to generate AuthClient instance.
     */
    public static class InstanceHolder {
        /**
         * Class initialization creates INSTANCE once, the first time InstanceHolder is used.
         */
        private static final AuthClient INSTANCE = new AuthClient();

        /**
         * Gets the instance of AuthClient.
         */
        public static AuthClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Executes the given authentication request.
     *
     * @param requestId request identifier supplied by the caller
     * @return result object
     */
    public static AuthResponseDTO doRequest(AuthClient authClient, ClientRequest<AuthRequestDTO> request, String requestId) {
        // Calls executeRequest directly on the given client, skipping the createTask wrapper that
        // requestAuth uses.
        return authClient.executeRequest(request, requestId);
    }

    /**
     * To request authentication with an appId.
     *
     * @param requestId request identifier supplied by the caller
     * @return result object
     */
    public static AuthResponseDTO fetchAuth(String requestId) {
        return obtainClient().requestAuth(requestId);
    }

    /**
     * Gets the client name.
     *
     * @return client name
     */
    @Override
    public String getClientName() {
        return "AuthenticateClient";
    }

    private static AuthClient obtainClient() {
        return InstanceHolder.getInstance();
    }

    /**
     * The requestId is set before fillRequestInfo so that the logged request includes it;
     * validateRequest rejects an empty one.
     */
    private AuthResponseDTO requestAuth(String requestId) {
        AuthRequestDTO requestData = new AuthRequestDTO();
        requestData.setRequestId(requestId);
        fillRequestInfo(requestData);
        ClientRequest<AuthRequestDTO> request;
        if (!MapsAdvUtil.containsMapsAdvance()) {
            request = new ClientRequest<>(UrlConstants.AUTH_URL, requestData);
        } else {
            request = new ClientRequest<>(UrlConstants.AUTH_URL_ADVANCE, requestData);
        }
        // The task runs executeRequest as a lambda, and its result is cast back to
        // AuthResponseDTO.
        return (AuthResponseDTO) createTask(request).execute(
                () -> executeRequest(request, requestId)
        );
    }

    private AuthResponseDTO executeRequest(ClientRequest<AuthRequestDTO> request, String requestId) {
        AuthResponseDTO response = new AuthResponseDTO();
        Response rawResponse = null;
        try {
            rawResponse = sendRequest(request);
            // The body is decoded with the charset taken from the response. A failure here or in
            // parsing falls to the Throwable catch and yields REQUEST_FAILED.
            String data = new String(((ResponseBody) rawResponse.getBody()).bytes(), getCharset(rawResponse));

            JsonObject message = JsonUtil.parseJson(data);
            boolean verifyResult = true;
            if (MapsAdvUtil.containsMapsAdvance()) {
                String sign = HeaderUtil.getHeader(rawResponse.getHeaders(), "X-Service-Sign");
                // The signed text is the raw body, then "_", then requestId. For example, body
                // {"returnCode":"0"} with id abc verifies "{"returnCode":"0"}_abc". getAuthEngine
                // is used because the field may be null after an earlier release.
                verifyResult = getAuthEngine().verifySign(sign, data + "_" + requestId);
                LogM.w("AuthenticateClient", "verifySignAuth result" + verifyResult);
            }

            if (message.has("mapProvider")) {
                response.setMapProvider(message.get("mapProvider").getAsString());
            }
            if (message.has("p")) {
                response.setP(message.get("p").getAsString());
            }
            if (message.has("returnCode")) {
                response.setReturnCode(message.get("returnCode").getAsString());
            }
            // This is applied after parsing, so a failed signature check overrides the server's
            // returnCode, while mapProvider and p stay set.
            if (!verifyResult) {
                response.setReturnCode(AuthReturnCodes.SIGN_VERIFY_FAILED.getCode());
            }
            request.setReturnCode(ErrorCodeCache.getErrorCode(response.getReturnCode()));
        } catch (ClientException brex) {
            // A ClientException carries its own ReturnCode, which is used for both the request and
            // the response; any other throwable maps to REQUEST_FAILED.
            request.setError(brex.getReturnCode(), brex);
            response.setReturnCode(brex.getReturnCode().getCode());
        } catch (Throwable th) {
            ReturnCode baFailed = ReturnCodes.REQUEST_FAILED;
            request.setError(baFailed, th);
            response.setReturnCode(baFailed.getCode());
        } finally {
            closeResponse(rawResponse);

            // Because this runs in finally, the engine is released on success and failure alike.
            if (authEngine != null) {
                authEngine.release();
                authEngine = null;
            }
        }

        return response;
    }

    private void fillRequestInfo(AuthRequestDTO request) {
        request.setAppId(AppInfoCache.getAppId());
        request.setPackageName(AppInfoCache.getPackageName());
        request.setCpAppVersion(MapClientIdentify.getPackageCode(AppInfoCache.getContext()));
        request.setCertificateFingerprint(AppInfoCache.getCertFingerprint());
        request.setDeviceModel(DeviceUtil.getDeviceModel());
        request.setSdkVersion(AppInfoCache.getSdkVersion());
        request.setApkVersion(VersionUtil.getApkVersion());
        request.setIsHMSCore(0);
        // The flag is 2 when the advance part is present and 1 otherwise; isHMSCore is always sent
        // as 0.
        request.setIsFullSdk(MapsAdvUtil.containsMapsAdvance() ? 2 : 1);

        fillStatistics(request);
        fillCountryInfo(request);
        LogM.i("AuthenticateClient", "authenticate  " + request.toString());
    }

    private void fillStatistics(AuthRequestDTO request) {
        String countryServerUrl = GrsCache.getServerUrlOrFetch();
        String deviceId = AuthCache.getInstance().getDeviceId();
        // When the server URL is empty, neither deviceId nor statisticsEnable is set.
        if (!TextUtils.isEmpty(countryServerUrl)) {
            // When the URL contains "dre", any stored device id is cleared and the request carries
            // statisticsEnable 0 with no deviceId.
            if (countryServerUrl.contains("dre")) {
                if (!TextUtils.isEmpty(deviceId)) {
                    AuthCache.getInstance().clearDeviceId();
                }
                request.setStatisticsEnable(0);
                LogM.d("AuthenticateClient", "statisticsEnable : 0");
            } else {
                // The stored id is reused; if none exists, a random UUID is generated and saved,
                // so later requests send the same id.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    AuthCache.getInstance().saveDeviceId(deviceId);
                }
                request.setDeviceId(deviceId);
                request.setStatisticsEnable(1);
                LogM.d("AuthenticateClient", "statisticsEnable : 1");
            }
        }
    }

    private void fillCountryInfo(AuthRequestDTO request) {
        String network = CountryUtil.getNetworkCountry();
        String simCard = CountryUtil.getSimCardCountry();
        String locale = CountryUtil.getLocaleCountry();
        String vendor = CountryUtil.getVendorCountry();

        // Each country is set only when isValidCountry accepts it; the rest stay unset on the
        // request.
        if (CountryUtil.isValidCountry(network)) {
            request.setNetworkCountry(network);
        }
        if (CountryUtil.isValidCountry(simCard)) {
            request.setSimCardCountry(simCard);
        }
        if (CountryUtil.isValidCountry(locale)) {
            request.setDeviceLocaleCountry(locale);
        }
        if (CountryUtil.isValidCountry(vendor)) {
            request.setVendorCountry(vendor);
        }
    }

    private AuthEngine getAuthEngine() {
        if (authEngine == null) {
            authEngine = new AuthEngine();
        }
        return authEngine;
    }

    @Override
    public void addSignatureHeader(ClientRequest<AuthRequestDTO> request) {
        super.addSignatureHeader(request);
        // The base headers are added first. X-Signature is added only in advance mode, and only
        // when signing returned a non-null value.
        if (MapsAdvUtil.containsMapsAdvance()) {
            LogM.i("AuthenticateClient", "ucs start.");
            String sign = signRequest(request);
            if (sign != null) {
                request.addHeader("X-Signature", sign);
            }
        }
    }

    /**
     * On either UCS exception with a retryable code, the engine is reset and signing recurses.
     * Otherwise it returns null, so no signature header is added; failCount bounds the recursion.
     */
    private String signRequest(ClientRequest<AuthRequestDTO> request) {
        try {
            return getAuthEngine().sign(request);
        } catch (UcsException ex) {
            LogM.e("AuthenticateClient", "UcsException:errorCode:" + ex.getErrorCode() + ",message:" + ex.getMessage());
            if (retryOnError(ex.getErrorCode())) {
                return signRequest(request);
            }
        } catch (UcsCryptoException e) {
            LogM.e("AuthenticateClient", "UcsCryptoException:" + e.getMessage());
            if (retryOnError(e.getErrorCode())) {
                return signRequest(request);
            }
        }
        return null;
    }

    @Override
    public void validateRequest(ClientRequest<AuthRequestDTO> request) throws ClientException {
        AuthRequestDTO data = request.getRequestData();
        checkParam(data == null, "request object is null");
        // These fields come from AppInfoCache in fillRequestInfo, except requestId, which comes
        // from the caller.
        checkParam(TextUtils.isEmpty(data.getAppId()), "appId is null or empty");
        checkParam(TextUtils.isEmpty(data.getPackageName()), "packageName is null or empty");
        checkParam(TextUtils.isEmpty(data.getCertificateFingerprint()), "certificateFingerprint is null or empty");
        checkParam(TextUtils.isEmpty(data.getRequestId()), "requestId is null or empty");
    }

    private boolean retryOnError(long errorCode) {
        // error 1020: reset the engine and retry, at most three times
        if (errorCode == 1020L && ++failCount <= 3) {
            getAuthEngine().reset();
            return true;
        }
        return false;
    }
}
