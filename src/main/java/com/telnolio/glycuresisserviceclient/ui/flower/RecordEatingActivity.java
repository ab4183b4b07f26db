/*
 * Displays one recorded meal as read-only rows: the date, the meal type, the calorie total and the
 * list of foods eaten. The record arrives as JSON in the "eatingGsonStr" intent extra. onCreate
 * binds the views and draws once with the default field values, then loadRecord parses the extra
 * into day, calorie, mealIndex and foods and draws again. Without the extra the defaults stay on
 * screen.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.FoodListAdapter;
import com.telnolio.glycuresisserviceclient.bean.EatingBean;
import com.telnolio.glycuresisserviceclient.bean.FoodBean;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.ItemViewBinder;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordEatingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.relative_eating_date)
    RelativeLayout relative_eating_date;
    @Bind(R.id.relative_eating_type)
    RelativeLayout relative_eating_type;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tv_glucose_count)
    TextView mTvGlucoseCount;
    @Bind(R.id.lv_aready_food)
    ListViewInScrollView mLvAreadyFood;
    private FoodListAdapter foodAdapter;
    private List<FoodBean> foods = new ArrayList<>();
    /**
     * The order matches the mealIndex values set in loadRecord, from breakfast at 0 to supper at
     * 5.
     */
    private int[] mealNameResIds = {
            R.string.eating_type_breakfast,
            R.string.eating_type_breakfast_plus,
            R.string.eating_type_lunch,
            R.string.eating_type_lunch_plus,
            R.string.eating_type_dinner,
            R.string.eating_type_dinner_plus,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_eating);
        ButterKnife.bind(this);
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText("记录饮食");
        // This first draw uses the defaults: a null day, calorie 0, mealIndex 0 (breakfast) and an
        // empty food list.
        refreshViews();
        loadRecord();
    }

    private String day;
    private String mealType;
    private int calorie;
    private int mealIndex;

    /**
     * 加载历史记录
     */
    private void loadRecord() {
        String eatingGsonStr = getIntent().getStringExtra("eatingGsonStr");
        if (eatingGsonStr != null) {
            EatingBean.ResultBean resultBean = JsonUtil.fromJson2(eatingGsonStr, EatingBean.ResultBean.class);
            day = resultBean.getDay();
            calorie = resultBean.getCalorie();
            String time_slot = resultBean.getTime_slot();
            mealType = DateUtils.mealKeyToName(time_slot);
            // Unmatched keys leave mealIndex unchanged; for example "afternoonSnacks" gives index
            // 3, which shows the eating_type_lunch_plus label.
            switch (time_slot) {
                case "breakfast":
                    mealIndex = 0;
                    break;
                case "morningMeal":
                    mealIndex = 1;
                    break;
                case "lunch":
                    mealIndex = 2;
                    break;
                case "afternoonSnacks":
                    mealIndex = 3;
                    break;
                case "dinner":
                    mealIndex = 4;
                    break;
                case "supper":
                    mealIndex = 5;
                    break;
            }
            String detailStr = resultBean.getDetailStr();
            LogUtil.debug("detailStr==" + detailStr);
            List<FoodBean> resultBeans = JsonUtil.fromJsonList(detailStr, FoodBean.class);
            // Emptied before refilling so the list holds only this record's foods.
            foods.clear();
            for (FoodBean bean : resultBeans) {
                foods.add(bean);
            }
        }
        // Redraws after the parsed values are in the fields, whether or not the extra was present.
        refreshViews();
    }

    private void refreshViews() {
        ItemViewBinder.bindTextItem(relative_eating_date, getString(R.string.eat_date), day, null);
        // mealIndex must stay within 0 to 5 to index mealNameResIds.
        ItemViewBinder.bindTextItem(relative_eating_type, getString(R.string.eat_type), getString(mealNameResIds[mealIndex]), null);

        // Appending "" turns the int into a String; passing the bare int to setText would be read
        // as a string resource id.
        mTvGlucoseCount.setText( (calorie+""));

        // A new adapter is built on every refresh over the current foods list.
        foodAdapter = new FoodListAdapter(this, foods);
        mLvAreadyFood.setAdapter(foodAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
