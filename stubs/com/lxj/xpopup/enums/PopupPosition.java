// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: on which side of
// its anchor view an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
