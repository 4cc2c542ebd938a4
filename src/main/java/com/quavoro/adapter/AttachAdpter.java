/*
 * Lists AttachmentEntity attachments by name, each with one button whose icon and action depend on
 * whether the file already exists on external storage. Every bind checks the disk and records the
 * result in the entity's down flag. A click reads that flag and calls the subclass's downLoad when
 * the file is missing, or check with the full path when it is present. Subclasses must supply both
 * actions.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.AttachmentEntity;

import java.io.File;
import java.util.List;

public abstract class AttachAdpter extends BaseAdapter{
	private Context context;
	private List<AttachmentEntity> data;
	private LayoutInflater inflater;
	public AttachAdpter(Context context,List<AttachmentEntity> data){
		this.context=context;
		this.data=data;
		inflater=LayoutInflater.from(context);
		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entity itself, so callers can read it through getItem.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The new holder made here is replaced by the tagged one when convertView is recycled.
		ViewHolder holder=new ViewHolder();
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_attach, null);
			holder.name=(TextView)convertView.findViewById(R.id.attach_name);
			holder.check=(ImageButton)convertView.findViewById(R.id.attach_check);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}		
		holder.name.setText(data.get(position).getName());
		
		// The local path is <external storage>/quavoro/file/<old_sid>.<type>, e.g. old_sid "a1"
		// and type "pdf" give .../quavoro/file/a1.pdf. The down flag is true when that file is
		// absent. It is rewritten on every bind.
		if(new File(Environment.getExternalStorageDirectory()+"/quavoro/file/"+data.get(position).getOld_sid()+"."+data.get(position).getType()).exists()){
			data.get(position).setDown(false);
			holder.check.setBackgroundResource(R.drawable.check_icon);
		}else{
			data.get(position).setDown(true);
			holder.check.setBackgroundResource(R.drawable.download_icon);
		}
		
		holder.check.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The flag comes from the last bind, so a file that appears or disappears
				// afterwards is not noticed until the row is bound again.
				if(data.get(position).isDown()){//isDown判断是否下载
					downLoad(data.get(position).getOld_sid(),data.get(position).getType(),position);
				}else{
					// Builds the same path that the existence check used, so check gets exactly
					// the file that was found.
					String filePath=Environment.getExternalStorageDirectory()+"/quavoro/file/"+data.get(position).getOld_sid()+"."+data.get(position).getType();
					check(filePath,data.get(position).getType());
				}
			}			
		});
		return convertView;
	}
	
	static class ViewHolder{
		TextView name;
		ImageButton check;
	}
	/**
	 * Called with the entity's old_sid, its type and the row position when the down flag is true.
	 */
	public abstract void downLoad(String sid,String fileType,int position);
	/**
	 * Called with the full local path and the type when the file was found at bind time.
	 */
	public abstract void check(String filePath,String type);
}
