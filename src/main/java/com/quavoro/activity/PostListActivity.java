/*
 * Shows posts in a ListView backed by a PostListAdapter built from this activity, with a back
 * control that finishes the screen.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.PostListAdapter;

public class PostListActivity extends Activity {
    
    private ListView lvPost;
    
    private PostListAdapter adapter;
    
    private TextView tvBack;
    
    private TextView tvNewPost;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        initView();
    }
    
    private void initView() {
        lvPost = (ListView) findViewById(R.id.post_list_lv);
        // The adapter receives the activity as its context and is attached to the list before the
        // click listeners are set up.
        adapter = new PostListAdapter(this);
        lvPost.setAdapter(adapter);
        
        tvNewPost = (TextView) findViewById(R.id.post_tv_new);
        tvNewPost.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
            }
        });
        
        tvBack = (TextView) findViewById(R.id.post_tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
        
    }
}
