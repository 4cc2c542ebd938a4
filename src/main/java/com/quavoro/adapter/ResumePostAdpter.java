/*
 * Flattens a ResumeList into one ListView row per resume. Entries with language 0 become rows, and
 * each entry with language 1 only supplies the English score of an earlier row that shares its
 * guuid. getView inflates item_resume_post, or reuses a recycled row through the ViewHolder stored
 * as its tag. It then shows an online-or-attachment icon, the name and the Chinese score as a
 * percentage, and shows the English score frame only when that score is neither "" nor "0". The
 * merge runs once in the constructor, so the set of rows is fixed after construction.
 */
package com.quavoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.bean.ResumeList;

import java.util.ArrayList;
import java.util.List;

public class ResumePostAdpter extends BaseAdapter {

    /**
     * Merged rows, in the order their language-0 entries appear; rows are only added by dealData.
     */
    private List<Resumes> list = new ArrayList<Resumes>();
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so only the value set during the current call is
     * meaningful.
     */
    private ViewHolder holder = null;

    public ResumePostAdpter(Context context, ResumeList data) {
        inflater = LayoutInflater.from(context);
        dealData(data);
    }

    /**
     * Entries whose getLan is neither 0 nor 1 are skipped. A language-1 entry is matched only
     * against rows already added, so order matters: [A lan 0, A lan 1] yields one row with both
     * scores, while [A lan 1, A lan 0] yields one row whose English score stays "0".
     */
    private void dealData(ResumeList data) {
        for (int i = 0; i < data.getList().size(); i++) {
            ResumeList.ResumeListEntity entity = (ResumeList.ResumeListEntity) data.getList().get(i);
            if (entity.getLan() == 0) {
                Resumes resumes = new Resumes();
                resumes.guuid = entity.getGuuid();
                resumes.uuid = entity.getChuuid();
                resumes.name = entity.getChname();
                resumes.type = entity.getStype();
                resumes.cnScore = entity.getChscore();
                list.add(resumes);
            } else if (entity.getLan() == 1) {
                enIntoCn(entity);
            }
        }
    }

    /**
     * Copies the entry's getChscore into enScore of the first row with the same guuid and stops
     * there; with no match, nothing changes.
     */
    private void enIntoCn(ResumeList.ResumeListEntity enResume) {
        for (int i = 0; i < list.size(); i++) {
            if (enResume.getGuuid().equals(list.get(i).guuid)) {
                list.get(i).enScore = enResume.getChscore();
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the Resumes row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = inflater.inflate(R.layout.item_resume_post, parent,
                    false);
            holder.name = (TextView) convertView
                    .findViewById(R.id.item_resume_name);
            holder.cn_score = (TextView) convertView
                    .findViewById(R.id.item_resume_cn_score);
            holder.en_score = (TextView) convertView
                    .findViewById(R.id.item_resume_en_score);
            holder.type = (ImageView) convertView
                    .findViewById(R.id.item_resume_type);
            holder.enFrameLayout = (FrameLayout) convertView
                    .findViewById(R.id.item_resume_en_fl);

        } else {
            // A recycled row carries the holder attached by setTag at the end of an earlier call.
            holder = (ViewHolder) convertView.getTag();
        }

        // Any type other than "online" gets the attachment icon.
        if (list.get(position).type.equals("online")) {
            holder.type.setImageResource(R.drawable.resume_online);
        } else {
            holder.type.setImageResource(R.drawable.resume_attach);
        }
        holder.name.setText(list.get(position).name);
        holder.cn_score.setText(list.get(position).cnScore + "%");
        // Both "" and "0" mean there is no English version. Visibility is set in both branches
        // because a recycled row keeps whatever visibility it was last given.
        if ("".equals(list.get(position).enScore) || "0".equals(list.get(position).enScore)) {
            holder.enFrameLayout.setVisibility(View.GONE);
        } else {
            holder.enFrameLayout.setVisibility(View.VISIBLE);
            holder.en_score.setText(list.get(position).enScore + "%");
        }

        // Tagging after binding lets the next recycling of this view find its holder.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView cn_score;
        TextView en_score;
        ImageView type;
        FrameLayout enFrameLayout;
    }

    /**
     * Defaults apply until dealData overwrites them; a row whose language-1 partner never arrives
     * keeps enScore "0", so its English frame stays hidden.
     */
    private class Resumes {
        String guuid = "g" + "+";
        String uuid = "";
        String name = "我的简历";
        String type = "online";
        String cnScore = "0";
        String enScore = "0";
    }

}
