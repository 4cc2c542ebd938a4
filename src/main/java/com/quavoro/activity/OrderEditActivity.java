/*
 * Edits or creates a job subscription held in a PositionOrder. initData takes an existing order
 * from the launching intent, and initView binds the rows and either renders that order or starts
 * an empty one. Each row opens an InputDialog or a picker screen started for a result.
 * onActivityResult writes the returned string into the order, and fillData re-renders every row
 * from it. Saving adds a new order only when a position was chosen, or overwrites the stored order
 * at the received index, then sets HotCompanyActivity.needReload and closes.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.bean.PositionOrder;
import com.quavoro.dialog.InputDialog;
import com.quavoro.dialog.PromptDialog;
import com.quavoro.util.Util;

public class OrderEditActivity extends Activity implements View.OnClickListener {

    private LinearLayout back;
    private TextView save;
    private TextView order_name;
    private TextView order_address;
    private TextView order_day;
    private TextView order_position;
    private TextView order_salary;
    private TextView order_mons;
    private TextView order_degree;
    private TextView order_regular;
    /**
     * The order being edited. The views are rendered from it and every picker result is written
     * into it, so it is never null once initView has run.
     */
    private PositionOrder positionOrder = null;
    /**
     * Index of the order in the stored list passed to Util.savePositionOrder. It stays 0 when the
     * intent carries no "index" extra.
     */
    private int position = 0;
    /**
     * True when the intent has no "data" extra. It decides whether save adds a new order or
     * replaces the one at position.
     */
    private boolean isCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        Util.setStatusBarColor(this);
        // initData must run first, because initView checks whether an order was loaded to choose
        // between rendering it and creating a blank one.
        initData();
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach here. On release, a hint anchored under the
        // position row says a position must be chosen before a subscription can be created.
        if(event.getAction() == MotionEvent.ACTION_UP){
            new PromptDialog(this).setPromptText("选择了职位才能生成订阅哟！").showAsDropDown(order_position);
        }
        return super.onTouchEvent(event);
    }

    private void initData(){
        if(getIntent().hasExtra("data")){
            // The order arrives as a Bundle extra named "data", holding the PositionOrder under
            // the key "positionOrder".
            positionOrder = (PositionOrder) getIntent().getBundleExtra("data").get("positionOrder");
        }else {
            isCreate = true;
        }

        if(getIntent().hasExtra("index")){
            position = getIntent().getIntExtra("index",-1);
        }
    }

    private void initView(){
        back = (LinearLayout) findViewById(R.id.order_ll_back);
        save = (TextView) findViewById(R.id.order_save);
        order_name = (TextView)findViewById(R.id.order_name);
        order_address = (TextView)findViewById(R.id.order_address);
        order_day = (TextView)findViewById(R.id.order_day);
        order_position = (TextView)findViewById(R.id.order_position);
        order_salary = (TextView)findViewById(R.id.order_salary);
        order_mons = (TextView)findViewById(R.id.order_mons);
        order_degree = (TextView)findViewById(R.id.order_degree);
        order_regular = (TextView)findViewById(R.id.order_regular);

        back.setOnClickListener(this);
        order_name.setOnClickListener(this);
        save.setOnClickListener(this);
        order_address.setOnClickListener(this);
        order_day.setOnClickListener(this);
        order_position.setOnClickListener(this);
        order_salary.setOnClickListener(this);
        order_mons.setOnClickListener(this);
        order_degree.setOnClickListener(this);
        order_regular.setOnClickListener(this);
        // A new order is left unrendered, so the layout's default row texts stay visible until a
        // value is picked.
        if(positionOrder == null){
            positionOrder = new PositionOrder();
        }else {
            fillData();
        }
    }

    /**
     * Maps stored field codes to display text, with an empty string shown as "不限" (any) on most
     * rows. An empty name, address, degree or salary leaves the row's current text. For salary,
     * "-0" means any, "300-" becomes "300元以上/天", and a value such as "100-200" becomes
     * "100-200元/天".
     */
    private void fillData(){
        fillTextView(order_name,positionOrder.getOrderName());
        fillTextView(order_address,positionOrder.getOrderAddress());
        String DayOfWeek = positionOrder.getOrderDayOfWeek();
        if("".equals(DayOfWeek)){
            order_day.setText("不限");
        }else {
            order_day.setText(DayOfWeek+"天/周");
        }
        // This local String shadows the int field position within fillData.
        String position = positionOrder.getOrderPosition();
        if("".equals(position)){
            order_position.setText("不限");
        }else {
            order_position.setText(position);
        }
        String salary = positionOrder.getOrderSalaryOfDay();
        if(!"".equals(salary)){
            if("-0".equals(salary)){
                order_salary.setText("不限");
            }else if("300-".equals(salary)){
                order_salary.setText("300元以上/天");
            }else {
                order_salary.setText(salary+"元/天");
            }
        }
        String mons = positionOrder.getOrderMons();
        if("".equals(mons)){
            order_mons.setText("不限");
        }else if ("5".equals(mons)){
            order_mons.setText(mons+"月以上");
        }else {
            order_mons.setText(mons+"月");
        }
        fillTextView(order_degree,positionOrder.getOrderDegree());
        // Regular codes map entry to 可转正, noentry to 不可转正 and notsure to 面议. Any other non-empty
        // code leaves the row text unchanged.
        String regular = positionOrder.getOrderRegular();
        if("".equals(regular)){
            order_regular.setText("不限");
        }else if("entry".equals(regular)){
            order_regular.setText("可转正");
        }else if ("noentry".equals(regular)){
            order_regular.setText("不可转正");
        }else if ("notsure".equals(regular)){
            order_regular.setText("面议");
        }
    }

    /**
     * Skips empty values so the row keeps whatever text it already shows.
     */
    private void fillTextView(TextView textView,String string){
        if (!"".equals(string)){
            textView.setText(string);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.order_save:
                // A new order without a position is not stored, matching the touch hint.
                if(isCreate){
                    if (!"".equals(positionOrder.getOrderPosition())){
                        Util.addPositionOrder(getApplicationContext(),positionOrder);
                    }
                }else {
                    // Editing replaces the stored order at the index received in the intent.
                    Util.savePositionOrder(getApplicationContext(),position,positionOrder);
                }
                HotCompanyActivity.needReload = true;
                finish();
            case R.id.order_ll_back:
                onBackPressed();
            break;
            case R.id.order_name:
                // The dialog starts from the current name and limits input to 24 characters. Its
                // callback updates the model and the row together.
                new InputDialog(this)
                        .setTitle("请输入订阅名")
                        .setMaxLength(24)
                        .setInitString(positionOrder.getOrderName())
                        .setInputDoneLinstener(new InputDialog.InputDoneLinstener() {
                            @Override
                            public void inputDone(String result) {
                                positionOrder.setOrderName(result);
                                order_name.setText(result);
                            }
                        })
                        .show();
                break;
            // Each picker uses its own request code (address 1, day 2, position 3, salary 4,
            // months 5, degree 6, regular 7). onActivityResult uses that code to choose which
            // field to set.
            case R.id.order_address:
                intent = new Intent(this, AddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.order_position:
                intent = new Intent(this, JobCategoryActivity.class);
                startActivityForResult(intent,3);
                break;
            case R.id.order_day:
                intent = new Intent(this, DayOfWeekActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.order_salary:
                intent = new Intent(this, SalaryActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.order_mons:
                intent = new Intent(this, ChanceConditionMonsActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.order_degree:
                intent = new Intent(this, ChanceConditionDegreeActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.order_regular:
                intent = new Intent(this, ChanceConditionRegularActivity.class);
                startActivityForResult(intent, 7);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when a picker closes without setting a result, leaves the order
        // untouched and skips the refresh. resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // A picker that returns no value under the expected key leaves the field as it
                    // was.
                    String tempCity = data.getExtras().getString("cityName");
                    if (tempCity != null) {
                        positionOrder.setOrderAddress(tempCity);
                    }
                    break;
                case 2:
                    String dayNum = data.getExtras().getString("dayNum");
                    if (dayNum != null) {
                        positionOrder.setOrderDayOfWeek(dayNum);
                    }
                    break;
                case 3:
                    String job = data.getExtras().getString("jobCategory");
                    if (job != null) {
                        positionOrder.setOrderPosition(job);
                    }
                    break;
                case 4:
                    String salary = data.getExtras().getString("salary");
                    if (salary != null) {
                        positionOrder.setOrderSalaryOfDay(salary);
                    }
                case 5:
                    String mons = data.getExtras().getString("mons");
                    if (mons != null) {
                        positionOrder.setOrderMons(mons);
                    }
                    break;
                case 6:
                    String degree = data.getExtras().getString("degree");
                    if (degree != null) {
                        positionOrder.setOrderDegree(degree);
                    }
                    break;
                case 7:
                    String regular = data.getExtras().getString("regular");
                    if (regular != null) {
                        positionOrder.setOrderRegular(regular);
                    }
                    break;
            }
            // Re-renders all rows from the order, not just the one that changed.
            fillData();
        }
    }
}
