// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: receives the item
// picked in an attach-list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
