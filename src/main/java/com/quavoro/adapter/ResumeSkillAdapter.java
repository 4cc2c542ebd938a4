/*
 * Shows each entry of a caller-supplied skill list as an editable row, picking one of three row
 * layouts from the Constant flags: the English new-style layout, the Chinese new-style layout, or
 * the older name/level layout. Each row writes edits straight back into the shared RSkillEntity
 * objects: typing goes through a text watcher, and tapping the type or level field opens a dialog
 * whose choice is stored before notifyDataSetChanged redraws. The delete icon removes the entry in
 * place and then resizes the ListView so its height fits the remaining rows. Because the list is
 * changed in place, the caller sees every edit without copying anything back.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.RSkillEntity;
import com.quavoro.dialog.ChooseStringDialog;
import com.quavoro.dialog.SkillDialog;
import com.quavoro.listener.SimpleWatcher;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能Adapter
 * 
 */
public class ResumeSkillAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	/**
	 * The caller's own list; rows read from it and all edits and deletions go straight into it.
	 */
	private List<RSkillEntity> data;
	/**
	 * Kept only so its height can be recomputed after a row is deleted.
	 */
	private ListView lvSkill;

	public ResumeSkillAdapter(Context context, List<RSkillEntity> data,
			ListView lv_skill2) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.lvSkill = lv_skill2;
		this.data = data;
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

		// A new holder and a newly inflated row are built on every call, so each row's listeners
		// belong to that row and that position alone.
		ViewHolder holder = new ViewHolder();

		// isEnResume is checked before isNewResume, so when both flags are set the English layout
		// is used.
		if (Constant.isEnResume) {
			convertView = inflater.inflate(R.layout.item_resume_skill_new_en,
					null);
			holder.skillName = (EditText) convertView
					.findViewById(R.id.skill_info);
			holder.level = (TextView) convertView.findViewById(R.id.skill_type);
			holder.skillName.setText(data.get(position).getInfo());
			// The type is shown only when it is non-empty, so an unset entry keeps whatever text
			// the layout gives the field.
			if (!"".equals(data.get(position).getType())) {
				holder.level.setText(data.get(position).getType());
			}
			// Every edit is copied into this position's entity, so the list always holds the
			// latest text without an explicit save step.
			holder.skillName.addTextChangedListener(new SimpleWatcher() {

				@Override
				public void afterTextChanged(Editable name) {
					data.get(position).setInfo(name.toString());
				}
			});
			holder.level.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// These labels are the only values the English layout can store as a type; the
					// chosen label string itself is saved, not its index.
					List<String> skillData = new ArrayList<String>();
					skillData.add("Skill");
					skillData.add("Language");
					skillData.add("Interests");
					skillData.add("Others");
					ChooseStringDialog skillDialog = new ChooseStringDialog(context, skillData);
					skillDialog.setOnStringChooseLinsener(new ChooseStringDialog.StringChooseLinsener() {
						@Override
						public void onClick(String result, int resultIndex) {
							// The chosen label becomes the entity's type, and the redraw makes the
							// field show it through the setText above.
							data.get(position).setType(result);
							notifyDataSetChanged();
						}
					});
					skillDialog.show();
					}
				});

		} else if (Constant.isNewResume) {
			convertView = inflater.inflate(R.layout.item_resume_skill_new, null);
			holder.skillName = (EditText) convertView
					.findViewById(R.id.skill_info);
			holder.level = (TextView) convertView.findViewById(R.id.skill_type);
			holder.skillName.setText(data.get(position).getInfo());
			if (!"".equals(data.get(position).getType())) {
				holder.level.setText(data.get(position).getType());
			}
			holder.skillName.addTextChangedListener(new SimpleWatcher() {

				@Override
				public void afterTextChanged(Editable name) {
					data.get(position).setInfo(name.toString());
				}
			});
			holder.level.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Same flow as the English branch, with Chinese labels stored as the type.
					List<String> skillData = new ArrayList<String>();
					skillData.add("专业技能");
					skillData.add("语音水平");
					skillData.add("兴趣爱好");
					skillData.add("其他");
					ChooseStringDialog skillDialog = new ChooseStringDialog(context, skillData);
					skillDialog.setOnStringChooseLinsener(new ChooseStringDialog.StringChooseLinsener() {
						@Override
						public void onClick(String result, int resultIndex) {
							data.get(position).setType(result);
							notifyDataSetChanged();
						}
					});
					skillDialog.show();
					}
				});
			
		} else {
			// The older layout edits name and level instead of info and type, using its own view
			// ids.
			convertView = inflater.inflate(R.layout.item_resume_skill, null);
			holder.skillName = (EditText) convertView
					.findViewById(R.id.skill_name);
			holder.level = (TextView) convertView.findViewById(R.id.skill_level);
			holder.skillName.setText(data.get(position).getName());

			if (!"".equals(data.get(position).getLevel())) {
				holder.level.setText(data.get(position).getLevel());
			}

			holder.skillName.addTextChangedListener(new SimpleWatcher() {

				@Override
				public void afterTextChanged(Editable name) {
					data.get(position).setName(name.toString());
				}
			});
			holder.level.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The dialog's callback text becomes the entity's level, and the list is
					// redrawn to show it.
					SkillDialog dialog = new SkillDialog(context,
							new SkillDialog.DayNumListener() {

								@Override
								public void refreshActivity(String text) {
									data.get(position).setLevel(text);
									notifyDataSetChanged();
								}
							});
					// Window features can only be requested before the dialog's content is set, so
					// this must come before show().
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置标题不可见
					dialog.show(); // show dialog
					dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
				}
			});
		}
		// All three layouts use the same delete-icon id, so this code runs after whichever branch
		// was taken.
		holder.delect = (ImageView) convertView.findViewById(R.id.skill_close_tab);
		holder.delect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Removing the item shifts later items down one place; the list is then redrawn,
				// and its height is recomputed from the remaining children.
				data.remove(position);
				notifyDataSetChanged();
				GetHeightListview.setListViewHeightBasedOnChildren(lvSkill);
			}
		});
		return convertView;
	}

	/**
	 * ViewHolder
	 * 
	 */
	static class ViewHolder {
		EditText skillName;
		TextView level;
		ImageView delect;
	}

}
