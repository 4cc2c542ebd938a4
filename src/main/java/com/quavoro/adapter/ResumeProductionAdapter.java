/*
 * Lets the user edit a list of RProduction entries in a ListView, each row holding a link field,
 * an explanation field and a delete button. Every getView call inflates a fresh row and ignores
 * convertView. Text edits are written straight back into the caller's list by MyWatcher, which is
 * keyed by field type and row position. Delete removes the entry from that list, calls
 * notifyDataSetChanged, then passes the ListView given to the constructor to
 * GetHeightListview.setListViewHeightBasedOnChildren.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavoro.activity.R;
import com.quavoro.bean.RProduction;
import com.quavoro.util.GetHeightListview;

import java.util.ArrayList;
import java.util.List;

public class ResumeProductionAdapter extends BaseAdapter {
	
	/**
	 * Field tags that tell MyWatcher which setter to call.
	 */
	private static final int URL = 0;
	private static final int INFO = 1;
	
	private LayoutInflater inflater;
	/**
	 * Replaced by the caller's list in the constructor, so edits and deletions land in the
	 * caller's list.
	 */
	private List<RProduction> data = new ArrayList<RProduction>();
	/**
	 * Kept only so it can be passed to the height update after a deletion.
	 */
	private ListView lvProduction;
	Context context;
	
	public ResumeProductionAdapter(Context context, List<RProduction> data, ListView lv) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		lvProduction = lv;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder holder = new ViewHolder();
				// Inflated with a null parent on every call, so each row gets new views and new
				// watchers.
				View view = inflater.inflate(R.layout.item_resume_production, null);
				holder.explain = (EditText) view.findViewById(R.id.production_explain);
				holder.link = (EditText) view.findViewById(R.id.production_link);
				holder.delete = (ImageView) view.findViewById(R.id.production_delete);
				
				view.setTag(holder);
				// Values are set before the watchers are attached below, so loading stored text
				// does not trigger a write back into the entry.
				holder.explain.setText(data.get(position).getInfo());
				holder.link.setText(data.get(position).getUrl());
				holder.delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// position is the index captured when this row was built.
						// notifyDataSetChanged makes the list call getView again, so rebuilt rows
						// capture their new indices.
						data.remove(position);
						ResumeProductionAdapter.this.notifyDataSetChanged();
						GetHeightListview.setListViewHeightBasedOnChildren(lvProduction);
					}
				});
				
				holder.link.addTextChangedListener(new MyWatcher(URL, position));
				holder.explain.addTextChangedListener(new MyWatcher(INFO, position));
				
				return view;
	}
	
	/**
	 * Only afterTextChanged acts: it copies the whole field text into the URL or info of the entry
	 * at the captured position.
	 */
	private class MyWatcher implements TextWatcher{
		
		int type;
		int position;

		public MyWatcher(int type, int position) {
			super();
			this.type = type;
			this.position = position;
		}

		@Override
		public void afterTextChanged(Editable editable) {
			switch (type) {
			case URL:
				data.get(position).setUrl(editable.toString());
				break;
			case INFO:
				data.get(position).setInfo(editable.toString());
				break;

			default:
				break;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			
		}
		
	}
	
	/**
	 * Holds the row's views only while getView binds them, since rows are never recycled.
	 */
	static class ViewHolder{
		EditText link,explain;
		ImageView delete;
	}
}
