/*
 * Lists the saved position subscriptions read through Util, and lets the user open one for
 * editing, delete one after confirming, or start a new one. orders is the same list object the
 * adapter displays. refreshData refills it in place from storage on create and on every resume, so
 * the adapter picks up changes without being replaced. blankSet switches between the list and the
 * empty-state text. Touch releases show hints in turn, tracked by isShow.
 */
package com.quavoro.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.OrderListAdpter;
import com.quavoro.bean.PositionOrder;
import com.quavoro.dialog.PromptDialog;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends Activity implements View.OnClickListener{

	private ListView listView;
	private FrameLayout order_add;
	private LinearLayout back;
	private OrderListAdpter listAdpter;
	private TextView order_tv_blank;
	/**
	 * Chooses between the two hints for a checked row; it is reset to false whenever no visible
	 * row is checked.
	 */
	private boolean isShow = false;
	/**
	 * Passed to the adapter, so it is changed only in place through clear, add and remove.
	 */
	private List<PositionOrder> orders = new ArrayList<PositionOrder>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		//添加沉浸式状态栏
		Util.setStatusBarColor(this);
		// Runs before initView, so listAdpter is still null and the notify and blankSet step is
		// skipped. initView then calls blankSet itself.
		refreshData();
		initView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Finds the first visible row whose switch is on. If there is none, it points at the first
		// visible row's switch and resets isShow. Otherwise the first touch points at the checked row, and later
		// touches show the delete hint until no row is checked.
		if (event.getAction()==MotionEvent.ACTION_UP&&orders.size()>0&&listView.getChildCount()>0) {
			int i = -1;
			for (int j = 0; j < listView.getChildCount(); j++) {
				// j counts visible child rows, not positions in orders. Each row's tag is expected
				// to be the adapter's ViewHolder.
				OrderListAdpter.ViewHolder holder = (OrderListAdpter.ViewHolder)listView.getChildAt(j).getTag();
				if (holder.cb.isChecked()) {
					i = j;
					break;
				}
			}
			if (i==-1) {
				OrderListAdpter.ViewHolder holder = (OrderListAdpter.ViewHolder)listView.getChildAt(0).getTag();
				new PromptDialog(this).setPromptText("点击开关打开订阅").showAsDropDown(holder.cb);
				isShow = false;
			}else{
				if (isShow) {
					new PromptDialog(this).setPromptText("长按一条订阅可以删除").showAsDropDown(listView);
				}else{
					OrderListAdpter.ViewHolder holder = (OrderListAdpter.ViewHolder)listView.getChildAt(i).getTag();
					new PromptDialog(this).setPromptText("首页职位将会根据此订阅匹配").showAsDropDown(holder.cb);
					isShow = true;
				}
			}
		}
		return super.onTouchEvent(event);
	}
	private void refreshData(){
		List<PositionOrder> orders2 = Util.getPositionOrder(getApplicationContext());
		orders.clear();
		// Copies element by element into the existing list, so the order stays the same as in
		// storage.
		for (int i = 0; i < orders2.size(); i++) {
			orders.add(orders2.get(i));
		}
		if (listAdpter!=null) {
			listAdpter.notifyDataSetChanged();
			blankSet();
		}
	}
	private void initView() {
		order_add = (FrameLayout) findViewById(R.id.order_add);
		back = (LinearLayout) findViewById(R.id.orders_ll_back);
		listView = (ListView) findViewById(R.id.order_lv_list);
		order_tv_blank = (TextView) findViewById(R.id.order_tv_blank);
		listAdpter = new OrderListAdpter(getApplicationContext(), orders){

			@Override
			public void check(int position) {
				Intent intent = new Intent(OrderActivity.this,OrderEditActivity.class);
				Bundle bundle = new Bundle();
				// Sends the order as a Serializable inside a bundle under "data", with its
				// position under "index".
				bundle.putSerializable("positionOrder", (Serializable) orders.get(position));
				intent.putExtra("data", bundle);
				intent.putExtra("index", position);
				startActivity(intent);
			}

			@Override
			public void delete(final int position) {
				new SweetAlertDialog(OrderActivity.this, 3)
				.setTitleText("提示")
				.setContentText("删除这条订阅？")
				.setCancelText("取消")
				.setConfirmText("删除")
				.showCancelButton(true)
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {


					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();
					}
				}).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						// The in-memory list and storage are both changed at the same index. This
						// relies on orders keeping the storage order that refreshData copies.
						orders.remove(position);
						Util.deletePositionOrderByPosition(OrderActivity.this, position);
						listAdpter.notifyDataSetChanged();
						blankSet();

						sDialog.dismiss();
					}
				}).show();
			}
		};
		listView.setAdapter(listAdpter);
		back.setOnClickListener(this);
		order_add.setOnClickListener(this);
		blankSet();

		// Same 500 ms delay and scale-in from 0 to 1 as used for the add button elsewhere.
		new CountDownTimer(500, 500) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				ObjectAnimator anim = ObjectAnimator.ofFloat(order_add,"scaleY",new float[]{0, 1});
				anim.setInterpolator(new DecelerateInterpolator(2));
				anim.setDuration(500);
				anim.start();
				ObjectAnimator anim1 = ObjectAnimator.ofFloat(order_add,"scaleX",new float[]{0, 1});
				anim1.setInterpolator(new DecelerateInterpolator(2));
				anim1.setDuration(500);
				anim1.start();
			}
		}.start();
	}
	private void blankSet(){

		// An empty list shows the blank text and removes the list from the layout.
		if (orders.size()==0) {
			order_tv_blank.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			order_tv_blank.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

		}
	}
	@Override
	protected void onResume() {
		refreshData();
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.orders_ll_back:
			onBackPressed();
			break;
		case R.id.order_add:
			// Before a new subscription is created, every existing order is unchecked and saved
			// back at its own index.
			for (int i = 0; i < orders.size(); i++) {
				orders.get(i).setIsChecked(false);
				Util.savePositionOrder(this, i, orders.get(i));
			}
			Intent intent = new Intent(this,OrderEditActivity.class);
			startActivity(intent);
			break;
		}

	}

}
