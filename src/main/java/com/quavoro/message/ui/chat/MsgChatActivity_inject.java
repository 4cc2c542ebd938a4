/*
 * Copies routing extras into a MsgChatActivity: the "id" string through setId and the "key_type"
 * serializable through setType. injectService does nothing. A null bundle, as when the intent
 * carries no extras, leaves the target unchanged.
 */
package com.quavoro.message.ui.chat;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.quavoro.message.model.HomeMessageListModel;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import java.io.Serializable;

@Keep
@ComponentGeneratedAnno
public final class MsgChatActivity_inject implements Inject<MsgChatActivity> {
    @Override
    public void injectService(MsgChatActivity target) {
    }

    @Override
    public void injectAttrValue(MsgChatActivity target) {
        injectAttrValue(target,target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(MsgChatActivity target, Bundle bundle) {
        if(bundle==null){
            return;
        }
        { 
            // The target's current id is the default, so a missing key just reassigns the same
            // value.
            String value = ParameterSupport.getString(bundle,"id",target.getId());
            target.setId(value);
        }
        { 
            Serializable value = ParameterSupport.getSerializable(bundle,"key_type");
            if(value!=null){
                // The type is set only when the extra is present, and a value of any other type
                // would throw ClassCastException at this cast.
                target.setType((HomeMessageListModel.SType) value);
            }
        }

    }
}
