/*
 * Sends a layer-style request built from the caller's DTO through the request pipeline inherited
 * from RequestClient, and parses the reply into a LayerStyleResponseDTO. When the client call
 * fails or the reply is not valid JSON, the method returns a freshly created response object
 * instead of throwing. A client failure with the ignorable code is returned silently, and every
 * other caught failure is logged first.
 */
package com.huawei.hms.maps.provider.client.layerstyle;

import com.google.gson.JsonSyntaxException;
import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.client.RequestClient;
import com.huawei.hms.maps.foundation.consts.ErrorCodes;
import com.huawei.hms.maps.foundation.consts.RequestTypes;
import com.huawei.hms.maps.provider.client.layerstyle.dto.LayerStyleRequestDTO;
import com.huawei.hms.maps.provider.client.layerstyle.dto.LayerStyleResponseDTO;
import com.huawei.hms.maps.utils.LogM;

public class LayerStyleClient
    extends RequestClient<LayerStyleRequestDTO>
{
    public LayerStyleResponseDTO requestLayerStyle(LayerStyleRequestDTO layerStyleRequestDTO)
    {
        // The DTO becomes the body of a LAYER_STYLE request; the raw ClientRequest type lets it be
        // passed to the untyped executeRequest below.
        ClientRequest request = new ClientRequest<>(RequestTypes.LAYER_STYLE, layerStyleRequestDTO);
        // executeRequest is passed as a lambda, so the network call runs only when execute invokes
        // it, after prepare has been applied to the request.
        return prepare(request).execute(() -> executeRequest(request));
    }

    @Override
    public String getName() {
        return "LayerStyleClient";
    }

    private LayerStyleResponseDTO executeRequest(ClientRequest request) {
        // Created before the call so that every catch branch can return the same empty object,
        // whose fields are whatever the no-argument constructor sets.
        LayerStyleResponseDTO layerStyleResponseDTO = new LayerStyleResponseDTO();
        try {
            // Runtime exceptions other than JsonSyntaxException are not caught here and leave the
            // method.
            return requestAndParse(request, LayerStyleResponseDTO.class);
        } catch (ClientException e) {
            // this return code is expected and answered with an empty response without logging
            if (e.getReturnCode().hasCode(ErrorCodes.IGNORABLE_ERROR.getCode()))
                return layerStyleResponseDTO;
            LogM.e("LayerStyleClient", e.getMessage(), true);
            return layerStyleResponseDTO;
        } catch (JsonSyntaxException jsonSyntaxException) {
            // A body that Gson cannot parse is logged and answered with the same empty response as
            // a client failure.
            LogM.e("LayerStyleClient", jsonSyntaxException.getMessage(), true);
            return layerStyleResponseDTO;
        }
    }

    @Override
    public void configureHeaders(ClientRequest<LayerStyleRequestDTO> request) {
        super.configureHeaders(request);
        // Added after the base headers so every layer-style request declares a JSON body.
        request.addHeader("Content-Type", "application/json");
    }
}
