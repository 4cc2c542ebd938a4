// Stand-in for the easyadapter library (com.lxj.easyadapter), which no registry serves: the view
// holder of a MultiItemTypeAdapter.
package com.lxj.easyadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
