/*
 * Reports a list of layer tiles to the server as a LAYER_TILE_REPORT request and returns only the
 * generic return information. reportLayerTiles copies the list into an array on a new request DTO
 * and always sends it through the holder's shared instance, whichever instance it was called on.
 * sendRequest runs executeRequest through the inherited prepare and execute chain. A client
 * failure becomes a BaseResponseDTO that carries the failure's return code.
 */
package com.huawei.hms.maps.provider.client.tile;

import com.huawei.hms.maps.foundation.client.ClientException;
import com.huawei.hms.maps.foundation.client.ClientRequest;
import com.huawei.hms.maps.foundation.client.RequestClient;
import com.huawei.hms.maps.foundation.consts.RequestTypes;
import com.huawei.hms.maps.foundation.dto.BaseResponseDTO;
import com.huawei.hms.maps.provider.client.tile.dto.LayerTileInfo;
import com.huawei.hms.maps.provider.client.tile.dto.LayerTileInfoRequestDTO;

import java.util.List;

public class LayerTileReportClient
    extends RequestClient<LayerTileInfoRequestDTO>
{
    public BaseResponseDTO sendRequest(LayerTileInfoRequestDTO layerTileInfoRequestDTO)
    {
        ClientRequest request = new ClientRequest<>(RequestTypes.LAYER_TILE_REPORT, layerTileInfoRequestDTO);
        return prepare(request).execute(() -> executeRequest(request));
    }

    public BaseResponseDTO reportLayerTiles(List<LayerTileInfo> layerTiles) {
        LayerTileInfoRequestDTO layerTileInfoRequestDTO = new LayerTileInfoRequestDTO();
        // The array is sized to the list, so toArray fills it in place; an empty list yields a
        // zero-length array, and a null list throws NullPointerException.
        LayerTileInfo[] tiles = new LayerTileInfo[layerTiles.size()];
        layerTiles.toArray(tiles);
        layerTileInfoRequestDTO.setLayerTiles(tiles);
        // The shared instance sends the request, not this, since the implicit public constructor
        // allows other instances to exist.
        return getInstance().sendRequest(layerTileInfoRequestDTO);
    }

    @Override
    public String getName() {
        return "LayerTileReportClient";
    }

    // holds the single client instance
    public static class InstanceHolder
    {
        /**
         * Holder idiom: one instance, created thread-safely when the holder class is first used.
         */
        private static final LayerTileReportClient instance = new LayerTileReportClient();

        public static LayerTileReportClient getInstance() {
            return LayerTileReportClient.InstanceHolder.instance;
        }
    }

    private static LayerTileReportClient getInstance() {
        return InstanceHolder.getInstance();
    }

    private BaseResponseDTO executeRequest(ClientRequest request) {
        try {
            // Only the base return fields are parsed; exceptions other than ClientException
            // propagate to the caller.
            return requestAndParse(request, BaseResponseDTO.class);
        } catch (ClientException e) {
            BaseResponseDTO baseResponseDTO = new BaseResponseDTO();
            // Keeps the exception's return code so the caller can tell which failure occurred.
            baseResponseDTO.updateReturnInfo(e.getReturnCode());
            return baseResponseDTO;
        }
    }
}
