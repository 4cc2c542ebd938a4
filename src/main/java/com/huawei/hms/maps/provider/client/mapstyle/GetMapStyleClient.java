/*
 * Fetches map style content for a given data version and returns the raw body text inside a
 * GetMapStyleResponseDTO. Callers go through the static fetchMapStyle, which uses one shared
 * instance held in a nested holder class. The request carries no body, only a dataVersion query
 * parameter. It overrides the base hooks for URL building, parameter validation and headers: the
 * URL comes from a GRS-cached address, and validation reads the query parameter back. Failures are
 * not thrown; they are recorded on the request and copied into the response's return info, and the
 * HTTP response is closed in every case.
 */
package com.huawei.hms.maps.provider.client.mapstyle;

import android.text.TextUtils;

import com.huawei.hms.maps.foundation.cache.GrsCache;
import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.client.RequestClient;
import com.huawei.hms.maps.foundation.consts.ErrorCodes;
import com.huawei.hms.maps.foundation.consts.RequestTypes;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;
import com.huawei.hms.maps.foundation.dto.ReturnCode;
import com.huawei.hms.maps.foundation.utils.UrlUtils;
import com.huawei.hms.maps.foundation.utils.VersionUtils;
import com.huawei.hms.maps.provider.client.mapstyle.dto.GetMapStyleResponseDTO;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.network.httpclient.Response;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class GetMapStyleClient extends RequestClient {

    /**
     * Private so that only the holder below can create the instance.
     */
    private GetMapStyleClient() {
    }

    // holds the single client instance
    public static class InstanceHolder {
        /**
         * Holder idiom: the JVM creates the instance once, on first use of the holder class, with
         * class initialization making that creation thread-safe.
         */
        private static final GetMapStyleClient instance = new GetMapStyleClient();

        public static GetMapStyleClient getInstance() {
            return instance;
        }
    }

    public static GetMapStyleResponseDTO fetchMapStyle(String dataVersion) {
        return getInstance().requestMapStyle(dataVersion);
    }

    private GetMapStyleResponseDTO requestMapStyle(String dataVersion) {
        // The body is null; the data version travels only as a query parameter, and validateParams
        // reads it back under the same "dataVersion" key.
        ClientRequest request = new ClientRequest<>(RequestTypes.MAP_STYLE, null);
        request.addQueryParam("dataVersion", dataVersion);
        // The cast is needed because the class extends the raw RequestClient and executeRequest
        // returns Object.
        return (GetMapStyleResponseDTO) prepare(request).execute(() -> executeRequest(request));
    }

    @Override
    public void buildUrl(ClientRequest request) throws ClientException, MalformedURLException {
        // A null or empty cached address means no base URL is known, so the request fails with
        // ADDRESS_ERROR before any URL is built.
        String mapStyleUrl = GrsCache.getMapStyleUrl();
        if(TextUtils.isEmpty(mapStyleUrl)) {
            throw buildException(ErrorCodes.ADDRESS_ERROR, "MapStyle Address from GRS is empty.", -1, null);
        }

        String sFullUrl = mapStyleUrl + UrlUtils.buildPath(getPathPrefix(), request.getRequestType());
        LogM.i("GetMapStyleClient", "buildServiceURL: " + sFullUrl + ", clientVersion: " + VersionUtils.getClientVersion());
        // If the concatenated string is not a valid URL, MalformedURLException propagates to the
        // caller of buildUrl.
        URL url = new URL(sFullUrl);
        request.setUrl(url);
    }

    @Override
    public String getName() {
        return "GetMapStyleClient";
    }

    private static GetMapStyleClient getInstance() {
        return InstanceHolder.getInstance();
    }

    private Object executeRequest(ClientRequest request) {
        GetMapStyleResponseDTO getMapStyleResponseDTO = new GetMapStyleResponseDTO();
        Response response = null;
        try {
            response = executeHttp(request);
            // The body is stored as-is as the style content, with no JSON parsing, and success is
            // recorded only after the read completes.
            getMapStyleResponseDTO.setStyleContent(readBody(response));
            getMapStyleResponseDTO.updateReturnInfo(ReturnCodes.SUCCESS);
        } catch (ClientException e) {
            // Recorded on the request and copied into the DTO, so callers check the return info
            // instead of catching exceptions.
            request.recordFailure(e.getReturnCode(), e);
            getMapStyleResponseDTO.updateReturnInfo(e.getReturnCode());
        } catch (Throwable e) {
            ReturnCode ec = ErrorCodes.UNKNOWN_ERROR;
            request.recordFailure(ec, e);
            getMapStyleResponseDTO.updateReturnInfo(ec);
        } finally {
            // response is still null here when executeHttp threw before returning.
            closeResponse(response);
        }
        return getMapStyleResponseDTO;
    }

    @Override
    public void configureHeaders(ClientRequest request) {
        super.configureHeaders(request);
        // Sends the request's own id so that the server-side request can be matched to this
        // request.
        request.addHeader("x-requestId", request.getRequestId());
    }

    @Override
    public void validateParams(ClientRequest request) throws ClientException {
        Map<String, Object> queryParamMap = request.getQueryParams();
        checkParam(queryParamMap == null,"queryParamMap is null or empty");

        String mapStyleClientDataVersion = (String) queryParamMap.get("dataVersion");
        // The value is cast to String because requestMapStyle stored it as a String.
        checkParam(TextUtils.isEmpty(mapStyleClientDataVersion), "dataVersion is null or empty");
    }
}
