// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: told when a photo
// view's zoom/pan matrix has changed.
package com.lxj.xpopup.photoview;

public interface OnMatrixChangedListener {
    void onMatrixChanged();
}
