/*
 * Shows a list of ADEntity ads in item_ad rows, each with HTML-rendered text, an optional image, a
 * check button and a cancel button. The adapter works on the caller's own list, so cancel removes
 * the ad from that list and refreshes the rows. When the last ad is removed it dismisses the
 * ShowDialog passed in, which ties the dialog's lifetime to the list. Check opens the ad's Turl
 * through an ACTION_VIEW intent.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.ADEntity;
import com.quavoro.dialog.ShowDialog;
import com.quavoro.util.Util;

import java.util.List;

public class AdverAdpter extends BaseAdapter {
    private Context context;
    private List<ADEntity> data;
    private LayoutInflater inflater;
    private ShowDialog dialog;
    /**
     * Reassigned on every getView call, so between calls it holds only the row that was bound
     * last.
     */
    private ViewHolder holder=null;

    public AdverAdpter(Context context,List<ADEntity> data,ShowDialog dialog){
        this.context=context;
        this.data=data;
        this.dialog=dialog;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ADEntity at it, and getItemId returns 0 for every
        // row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if(convertView==null){
            holder=new ViewHolder();
            // Passing parent with false applies the parent's layout params without attaching the
            // row; the holder becomes the tag only at the end of getView.
            convertView=inflater.inflate(R.layout.item_ad, parent, false);
            holder.ad_image=(ImageView) convertView.findViewById(R.id.ad_image);
            holder.cont=(TextView)convertView.findViewById(R.id.ad_cont);
            holder.check=(Button) convertView.findViewById(R.id.ad_check_info);
            holder.cancel=(Button)convertView.findViewById(R.id.ad_cancel);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Listeners are set again on every bind so that a recycled row's buttons act on the
        // position it now shows.
        holder.cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                data.remove(position);
                if(data.size()==0){
                    dialog.dismiss();
                }
                notifyDataSetChanged();
            }});

        if("".equals(data.get(position).getTurl())){
            holder.check.setVisibility(View.GONE);
        }else{
            holder.check.setVisibility(View.VISIBLE);
        }
        holder.check.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(!data.get(position).getTurl().equals("")){
                    Intent i = new Intent();
                    i.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(data.get(position).getTurl());
                    i.setData(content_url);
                    context.startActivity(i);
                }else{
                    if(data.get(position).getType().equals("text")){
                        Util.makeText(context,"查看详情", 0);
                    }
                }
            }});

        holder.cont.setText(Html.fromHtml(data.get(position).getCont()));
        String imageUrl=data.get(position).getIurl();
        // The image height is half the list's width, e.g. a 1080-pixel-wide parent gives a
        // 540-pixel-tall image; this runs before the visibility check, so hidden images get it
        // too.
        ViewGroup.LayoutParams layoutParams = holder.ad_image.getLayoutParams();
        layoutParams.height = parent.getWidth()/2;
        holder.ad_image.setLayoutParams(layoutParams);

        // An empty Iurl hides the image, which also clears a picture left over from a recycled
        // row.
        if (!imageUrl.equals("")) {
            holder.ad_image.setVisibility(View.VISIBLE);
            Util.loadImage2(imageUrl,holder.ad_image, context);
        }else{
            holder.ad_image.setVisibility(View.GONE);
        }

        // Setting the tag after binding lets a recycled row return this same holder next time.
        convertView.setTag(holder);
        return convertView;
    }


    static class ViewHolder{
        ImageView ad_image;
        TextView cont;
        Button check;
        Button cancel;
    }
}
