/*
 * Static helpers for service binding, view inspection and content access. Each map* method
 * registers one named inspectable property with a PropertyMapper and returns the id that the
 * mapper assigns. Those ids are needed afterwards to read the property values. openImageAsset asks
 * a ContentResolver for an image stream behind a URI.
 */
package app.platform.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

import com.hihonor.push.sdk.f0;
import com.hihonor.push.sdk.k0;

import java.io.FileNotFoundException;

public abstract class ResourceCompat {

    public static boolean bindServiceWithFlags(
            Context context,
            Intent service,
            k0 executor,
            f0 connection
    ) {
        // BIND_AUTO_CREATE creates the service, if it is not running, for as long as the binding
        // lasts; the result is false when the binding cannot be started.
        return context.bindService(service, Context.BIND_AUTO_CREATE, executor,
                connection);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper) {
        // Each map* call pairs a property name with a fixed attribute id and returns the mapper's
        // id for it.
        return propertyMapper.mapObject("backgroundTint", 2130968682);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", 2130968683);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", 2130969107);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", 2130969108);
    }

    public static AssetFileDescriptor openImageAsset(
            ContentResolver contentResolver,
            Uri url,
            Bundle opts
    ) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(url, "image/*", opts, null);
    }
}
