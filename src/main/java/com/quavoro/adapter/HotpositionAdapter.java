/*
 * Shows hot words as fixed-width tiles in a RecyclerView. onCreateViewHolder inflates each tile
 * and the ViewHolder caches its label, container and icon. onBindViewHolder fills those views from
 * the list passed to the constructor and sizes the tile from a screen width stored in preferences.
 * Taps are passed on by list position to the listener registered through setOnItemClickLinstener,
 * which has to be set before any tile is tapped because the click handler calls it without a
 * check.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.HotWordEntity;
import com.quavoro.util.PreferencesUtil;

import java.util.List;

public class HotpositionAdapter extends RecyclerView.Adapter<HotpositionAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself rather than a copy, so getItemCount and
     * binding always read its current contents.
     */
    private List<HotWordEntity> word ;
    private Context context;
    private  OnItemClickLinsterner onItemClickListener;
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView position;
        public LinearLayout ll_hotword;
        public ImageView img;

        public ViewHolder(View itemView){
            super(itemView);
            position = (TextView)itemView.findViewById(R.id.tv_hot_position);
            ll_hotword = (LinearLayout) itemView.findViewById(R.id.ll_hotword);
            img = (ImageView)itemView.findViewById(R.id.img_hot_position);
        }
    }
   // 构造方法，传入数据
    public HotpositionAdapter(Context context,
                              List<HotWordEntity> hotjobentity) {
        this.context = context;
        this.word = hotjobentity;

    }

    //  创建新View，被LayoutManager所调用
    @Override
    public HotpositionAdapter.ViewHolder onCreateViewHolder( ViewGroup viewGroup,int viewType) {
        // The layout is inflated without a parent; onBindViewHolder later overrides the
        // container's width by hand.
        final View view = View.inflate(viewGroup.getContext(), R.layout.item_hot_position, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }



    //设置回调接口
    public interface OnItemClickLinsterner{
        void onItemClick(int position);
    }

    public void setOnItemClickLinstener(OnItemClickLinsterner listener){
        this.onItemClickListener=listener;
    }


    @Override
    public void onBindViewHolder(HotpositionAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.position.setText(word.get(position).getWord());
        // The screen width is stored as text under the "systeminfo" preferences, so it is parsed
        // to an int on every bind.
        int width = Integer.valueOf(PreferencesUtil.get(context,"systeminfo","width"));
        ViewGroup.LayoutParams LP_LL = viewHolder.ll_hotword.getLayoutParams();
        // Four tiles share the width left after a fixed 52 px is taken off; for example, width
        // 1080 gives (1080 - 52) / 4 = 257 px, and integer division drops any remainder.
        LP_LL.width = (width-52)/4;
        viewHolder.ll_hotword.setLayoutParams(LP_LL);
        viewHolder.position.setText(word.get(position).getWord());
        // 图标资源按位置顺序排列，从第一个图标的资源 id 起偏移
        viewHolder.img.setImageResource(2130837643 + position);

        viewHolder.ll_hotword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is the index reported to the
                // listener.
                onItemClickListener.onItemClick(position);
            }
        });

    }


    //  获取数据的数量
    @Override
    public int getItemCount() {

        return word.size();
    }


}
