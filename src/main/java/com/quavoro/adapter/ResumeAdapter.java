/*
 * Groups a flat list of resume entries by their group id into MyResume groups and shows them in an
 * expandable list. Each group header shows a type icon, a default badge and a name, and the
 * group's single child is a swipeable nested list of that group's language versions. The
 * constructor builds resumeList once, and fixResume pads one-entry groups so each group offers an
 * English row. Clicking a row either hands creation of an English version to the subclass through
 * cre or opens a preview screen, and confirmed swipe-deletes go to the subclass through del.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.activity.BaseActivity;
import com.quavoro.activity.PriviewNewResumeActivity;
import com.quavoro.activity.PriviewResumeActivity;
import com.quavoro.activity.PriviewResumeActivityEn;
import com.quavoro.activity.R;
import com.quavoro.bean.MyResume;
import com.quavoro.bean.MyResumeEntity;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.swipemenulistview.SwipeMenu;
import com.quavoro.swipemenulistview.SwipeMenuCreator;
import com.quavoro.swipemenulistview.SwipeMenuItem;
import com.quavoro.swipemenulistview.SwipeMenuListView;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Subclasses must implement cre and del, which receive the create and delete requests raised by
 * row clicks and the swipe menu.
 */
public abstract class ResumeAdapter extends BaseExpandableListAdapter{

	private Context mContext;
	private LayoutInflater inflater = null;
	private SweetAlertDialog sweetAlertDialog;
	public abstract void cre(String stype,String guuid,String lan);
	/**
	 * Filled only by the constructor and fixResume; every later lookup indexes into it by group
	 * and row position, so its order is the display order.
	 */
	private List<MyResume> resumeList = new ArrayList<MyResume>();
	/**
	 * Example: entries A(g1, english) and B(g1, chinese) give one group g1 with list [B, A] named
	 * after B's chname, while C(g2, chinese) alone gives group g2 with list [C], which fixResume
	 * later pads.
	 */
	public ResumeAdapter(Context context ,List<MyResumeEntity> list){
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		for (int i = 0; i < list.size(); i++) {
			int mark = -1;
			// Linear search by group id, so building is quadratic in the number of entries; mark
			// stays -1 while no existing group matches.
			for (int j = 0; j < resumeList.size(); j++) {
				if(list.get(i).getGuuid().equals(resumeList.get(j).getUuid())){
					mark = j;
					break;
				}
			}
			if(mark>-1){
				// A Chinese entry goes to the front and renames the group, so the Chinese version
				// is listed first whatever order the input had.
				if("chinese".equals(list.get(i).getLan())){
					resumeList.get(mark).setName(list.get(i).getChname());
					resumeList.get(mark).getList().add(0, list.get(i));
				}else{
					resumeList.get(mark).getList().add(list.get(i));
				}
				// The default flag is only ever set, never cleared, so one entry marked "1" makes
				// the whole group default.
				if(list.get(i).get_default().equals("1")){
					resumeList.get(mark).setDefault(true);
				}
			}else{
				MyResume myResume = new MyResume(list.get(i).getGuuid());
				myResume.setStype(list.get(i).getStype());
				myResume.setUuid(list.get(i).getGuuid());
				myResume.setName(list.get(i).getChname());
				myResume.getList().add(list.get(i));
				if(list.get(i).get_default().equals("1")){
					myResume.setDefault(true);
				}
				resumeList.add(myResume);
			}
			
		}
		// Runs after every entry is grouped; padding earlier would add a blank English entry to a
		// group whose second language arrives later in the list.
		fixResume();
	}

	// Adds an empty English entry to every group that has only one resume
	private void fixResume(){
		
		for (int j = 0; j < resumeList.size(); j++) {
			// Groups are created with one entry, so this catches groups that received no second
			// language entry.
			if(resumeList.get(j).getList().size()<2){
				MyResumeEntity eResume = new MyResumeEntity();
				eResume.setStype(resumeList.get(j).getStype());
				eResume.setGuuid(resumeList.get(j).getUuid());
				eResume.setLan("english");
				resumeList.get(j).getList().add(eResume);
				Util.log("Add one in "+resumeList.get(j).getUuid(), 105);
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Only childPosition 0 is requested by the list, because getChildrenCount reports one
		// child per group.
		return resumeList.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	
	private class ChildViewHolder{
		SwipeMenuListView swipeMenuListView;
	}
	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder cHolder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_resume_list, null);
			cHolder = new ChildViewHolder();
			cHolder.swipeMenuListView = (SwipeMenuListView) convertView.findViewById(R.id.sml_resume_list);
			convertView.setTag(cHolder);
		}else{
			cHolder = (ChildViewHolder) convertView.getTag();
		}
		// A fresh adapter and fresh listeners are bound on every call, even for a recycled view,
		// so the nested list always reflects the current group.
		MyResumeAdapter adapter = new MyResumeAdapter( mContext,
				resumeList.get(groupPosition).getList());
		cHolder.swipeMenuListView.setAdapter( adapter);

		// Called after setAdapter so the sizing helper works from the rows just bound.
		GetHeightListview.setListViewHeightBasedOnChildren(cHolder.swipeMenuListView);

		// Only deleteItem is added to the menu, which makes it menu index 0 in the click listener
		// below.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "open" item
				SwipeMenuItem openItem = new SwipeMenuItem(
						mContext);
				// set item background
				openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
						0xCE)));
				// set item width
				openItem.setWidth(dp2px(90));
				// set item title
				openItem.setTitle("打开");
				// set item title fontsize
				openItem.setTitleSize(18);
				// set item title font color
				openItem.setTitleColor(Color.WHITE);

				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
					mContext);
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(90));
				// set a icon
				deleteItem.setIcon(R.drawable.ic_delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		cHolder.swipeMenuListView.setMenuCreator(creator);

		// listen for menu item clicks
		cHolder.swipeMenuListView
				.setOnMenuItemClickListener( new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
												final int index) {
						// The nested adapter was given this same list, so a row position maps
						// directly to an entry here.
						final MyResumeEntity item = resumeList.get(groupPosition).getList()
								.get(position);
						switch (index) {
						// delete
						case 0:
							// Entries whose chscore is "0" get no confirmation dialog and so
							// cannot be deleted from the menu.
							if(!"0".equals(item.getChscore())){
								sweetAlertDialog = new SweetAlertDialog(mContext,
										3)
										.setTitleText("提示")
										.setContentText("简历删除后无法回复，是否删除？")
										.setCancelText("取消")
										.setConfirmText("确定")
										.showCancelButton(true)
										.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
												sDialog.dismiss();

											}
										})
										.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
												// Deletion itself is left to the subclass, keyed by
												// the entry's chuuid rather than its group id.
												del(item.getChuuid());
												sDialog.dismiss();
											}
										});
								sweetAlertDialog.show();
							}
							break;
						default:
							break;
						}
					}

				});

		// set SwipeListener
		cHolder.swipeMenuListView
				.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

					@Override
					public void onSwipeStart(int position) {
						// swipe start
					}

					@Override
					public void onSwipeEnd(int position) {
						// swipe end
					}
				});

		//item long click
		cHolder.swipeMenuListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return false;
			}
		});
		cHolder.swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A chscore of "0" asks the subclass to create an English version for this group;
				// other rows open a preview screen chosen by language and, for non-English rows,
				// by isNewd.
				MyResumeEntity line = resumeList.get(groupPosition).getList().get(position);
				if("0".equals(line.getChscore())){
					cre(line.getStype(),line.getGuuid(),"english");
				}else{
					if("english".equals(line.getLan())){
						List<NameValuePair> list = new ArrayList<NameValuePair>();
						list.add(new BasicNameValuePair("uuid",resumeList.get(groupPosition).getList().get(position).getChuuid()));//简历唯一标识
						list.add(new BasicNameValuePair("stype",resumeList.get(groupPosition).getList().get(position).getStype()));//简历类型 （online,attach）
						list.add(new BasicNameValuePair("guuid",resumeList.get(groupPosition).getList().get(position).getGuuid()));//组（中英文属于同一组）唯一标识
						// The static load flag is set before opening so the preview activity sees
						// it when it starts.
						PriviewResumeActivityEn.isNeedLoad = true;
						BaseActivity.openActivity(mContext, PriviewResumeActivityEn.class, list);
					}else{
						List<NameValuePair> list = new ArrayList<NameValuePair>();
						list.add(new BasicNameValuePair("uuid",resumeList.get(groupPosition).getList().get(position).getChuuid()));//简历唯一标识
						list.add(new BasicNameValuePair("stype",resumeList.get(groupPosition).getList().get(position).getStype()));//简历类型 （online,attach）
						list.add(new BasicNameValuePair("guuid",resumeList.get(groupPosition).getList().get(position).getGuuid()));//组（中英文属于同一组）唯一标识
						if(resumeList.get(groupPosition).getList().get(position).isNewd()){
							PriviewNewResumeActivity.isNeedLoad = true;
							BaseActivity.openActivity(mContext, PriviewNewResumeActivity.class, list);
						}else{
							PriviewResumeActivity.isNeedLoad = true;
							BaseActivity.openActivity(mContext, PriviewResumeActivity.class, list);
						}
					}
				}
			}
		});
		return convertView;
	}

	public abstract void del(String uuid);

	/**
	 * Converts density-independent pixels to pixels for this screen; at density 2.0, 90 dp becomes
	 * 180 px, with the cast truncating any fraction.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, mContext.getResources().getDisplayMetrics());
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has exactly one child, the nested list that shows all of the group's entries.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return resumeList.get(groupPosition);
	}
	
	@Override
	public int getGroupCount() {
		return resumeList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are just positions and hasStableIds returns false, so ids are not kept across
		// data changes.
		return groupPosition;
	}
	
	private class GroupViewHolder{
		TextView gruopName;
		TextView is_default_resume;
		private ImageView item_myresume_type;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder gHolder = null;
		if(convertView == null){
			gHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.item_resume_group, null);
			gHolder.gruopName = (TextView) convertView.findViewById(R.id.tv_resume_group_name);
			gHolder.item_myresume_type =  (ImageView) convertView.findViewById(R.id.item_myresume_type);
			gHolder.is_default_resume =  (TextView) convertView.findViewById(R.id.is_default_resume);
			convertView.setTag(gHolder);
		}else{
			gHolder = (GroupViewHolder) convertView.getTag();
		}
		// Any stype other than "online", including null, shows the attachment icon.
		if(!"online".equals(resumeList.get(groupPosition).getStype())){
			gHolder.item_myresume_type.setImageResource(R.drawable.resume_attach);
		}else{
			gHolder.item_myresume_type.setImageResource(R.drawable.resume_online);
		}
		
		// Visibility is set in both branches because recycled header views may carry the previous
		// group's badge state.
		if(resumeList.get(groupPosition).isDefault()){
			gHolder.is_default_resume.setVisibility(View.VISIBLE);
		}else{
			gHolder.is_default_resume.setVisibility(View.GONE);
		}
		
		gHolder.gruopName.setText(resumeList.get(groupPosition).getName());
		return convertView;
	}
	
	

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Child rows are not selectable here; clicks are handled by the nested list's own
		// listeners.
		return false;
	}
	
	public interface CityList{
		public void onClick(String cityName,int id);
	}
}
