/*
 * Shows attachment entries as rows that each have a name, a rename button and a delete icon.
 * Deleting hands the row position to the subclass through deleteAttach. Renaming opens an
 * InputDialog prefilled with the current name; when input is done the entry's name is replaced in
 * the shared list, editAttach is called with the position and the list is redrawn.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.AttachmentEntity;
import com.quavoro.dialog.InputDialog;

import java.util.List;

public abstract class ResumeAttachAdapter extends BaseAdapter{

	Context context;
	private LayoutInflater inflater;
	private List<AttachmentEntity> data;
	private ListView lvAttach;
	private InputDialog dialog;
	/**
	 * The list is kept by reference, so renames made here change the caller's entries too.
	 */
	public ResumeAttachAdapter(Context context,List<AttachmentEntity> data,
							   ListView lvAttach){
		this.context=context;
		inflater=LayoutInflater.from(context);
		this.lvAttach=lvAttach;
		this.data=data;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null and a zero id for every row; callers work with positions instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	static class ViewHolder{
		TextView name;
		Button edit;
		ImageView delect;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call.
		ViewHolder holder=new ViewHolder();
		View view=inflater.inflate(R.layout.item_resume_attach, null);
		holder.delect=(ImageView) view.findViewById(R.id.attach_close_tab);
		holder.edit=(Button) view.findViewById(R.id.attach_edit_name);
		holder.name=(TextView) view.findViewById(R.id.attach_name);
		holder.name.setText(data.get(position).getName());
		holder.delect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removing the entry and refreshing the list are left to the subclass.
				deleteAttach(position);
			}
		});
		holder.edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog=new InputDialog(context);
				dialog.setInitString(data.get(position).getName());
				dialog.setInputDoneLinstener(new InputDialog.InputDoneLinstener() {
					
					@Override
					public void inputDone(String text) {
						// The name is written before editAttach so the subclass reads the new name
						// at that position, and notifyDataSetChanged then redraws the row with it.
						data.get(position).setName(text);
						editAttach(position);
						notifyDataSetChanged();
						}
				});
				dialog.show();
				
					}
		});
		return view;
	}

	public abstract void deleteAttach(int position);
	public abstract void editAttach(int position);

}
