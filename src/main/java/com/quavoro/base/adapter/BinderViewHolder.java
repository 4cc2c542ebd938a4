/*
 * RecyclerView view holder whose only addition is a field for storing a BinderClickListener.
 */
package com.quavoro.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BinderViewHolder<T> extends RecyclerView.ViewHolder {

    public BinderClickListener clickListener;

    public BinderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
