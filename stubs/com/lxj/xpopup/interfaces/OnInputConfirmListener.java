// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: receives the text
// of an input-confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
