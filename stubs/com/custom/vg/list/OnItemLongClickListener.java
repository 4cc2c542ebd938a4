// Stand-in for CustomListView's OnItemLongClickListener (com.custom.vg.list; no registry serves the
// library): written from the app's callers. The parent argument is null: the list is no AdapterView.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {
    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
