/*
 * Turns a response body into text for subclasses: the bytes delivered on success are decoded as
 * UTF-8 and passed to onText.
 */
package com.chuanglan.shanyan_sdk.network;

import java.io.UnsupportedEncodingException;

public abstract class TextResponseHandler  extends ResponseHandler {


    public abstract void onText(String text);

    @Override
    public final void onData(byte data[])
    {
        try
        {
            // A failed charset lookup is reported through onError instead of onText.
            String text = new String(data, "utf-8");
            onText(text);
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            onError(unsupportedencodingexception.toString(), unsupportedencodingexception.getClass().getSimpleName());
        }
    }
}
