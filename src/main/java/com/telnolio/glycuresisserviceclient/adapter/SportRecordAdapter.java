/*
 * Lists sport records in a ListView where each SportBean is either a day header or an exercise
 * entry. getView inflates a new row from item_sport_record_list on every call. Header beans show
 * the group layout with the day. Other beans show the content layout with type, duration, start
 * time, calories and an icon. The icon is chosen by matching the motion type against the string
 * constants, so those constants must equal the type text exactly.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SportBean;
import com.telnolio.glycuresisserviceclient.viewholder.ListItemViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 运动记录Adapter
 */
public class SportRecordAdapter extends BaseAdapter {
    /**
     * 运动类型
     */
    public static final String WALK = "散步";
    /**
     * Each constant is matched by string equality against SportBean.getMotion_type in getView. A
     * type matching none of them leaves the icon the layout provides.
     */
    public static final String WALK_TO_WORK_OR_SCHOOL = "走路上班或上学";
    public static final String JOG = "慢跑";
    public static final String WALK_RUN = "走跑结合";
    public static final String SLOW_ROPE_SKIPPING = "慢速跳绳";
    public static final String FAST_ROPE_SKIPPING = "快速跳绳";
    public static final String DOWNSTAIRS = "下楼";
    public static final String UPSTAIRS = "上楼";
    public static final String CYCLING = "骑自行车";
    public static final String SLOW_SWIMMING = "慢速游泳";
    public static final String SWIMMING = "游泳";
    public static final String BREASTSTROKE = "蛙泳";
    public static final String TABLE_TENNIS = "乒乓球";
    public static final String BADMINTON = "羽毛球";
    public static final String CLIMBING = "爬山";
    public static final String WEIGHTLIFTING = "举重";
    public static final String DANCING = "跳舞";
    public static final String AEROBIC_DANCE = "有氧舞蹈";
    public static final String YOGA = "瑜伽";
    public static final String STRETCHING = "伸展运动";
    public static final String STEPPER = "踏板机";
    public static final String GYMNASTICS = "体操";
    public static final String AEROBICS = "健美操";
    public static final String WEIGHT_LOSS_EXERCISE = "减肥操";
    public static final String FOOD_SHOPPING = "采购食物";
    public static final String ROOM_CLEANING = "打扫房间";
    public static final String HOUSEWORK = "家务劳动";
    public static final String MOPPING = "拖地";
    public static final String FLOOR_WIPING = "擦地板";
    public static final String COOKING = "做饭";
    public static final String DISH_WASHING = "洗碗";
    public static final String DOG_WALKING = "遛狗";
    public static final String CARRYING_CHILD = "抱小孩";
    public static final String SHOWER = "淋浴";
    /**
     * Used for inflating rows and for looking up the minute label.
     */
    private Context context;
    /**
     * Not copied or null-checked. getCount calls size() on it directly, so it must be non-null.
     */
    private List<SportBean> sportList;
    /**
     * One formatter is shared by all rows and renders only hour and minute. The day comes from the
     * header rows.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public SportRecordAdapter(Context context, List<SportBean> sportList) {
        this.context = context;
        this.sportList = sportList;
    }

    @Override
    public int getCount() {
        // Headers and entries are counted together, since headers are beans in the same list.
        return sportList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, header or entry.
        return sportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListItemViewHolder exposes the group and content views that are shown, hidden and filled
        // below.
        ListItemViewHolder viewHolder = null;

        // 每次都重新创建条目视图, 不复用convertView
        if (0 == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sport_record_list, null);
            viewHolder = new ListItemViewHolder(convertView);
            // The holder is stored on the row as its tag.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListItemViewHolder) convertView.getTag();
        }
        // A position past the list's end throws here, so getCount and the list size must agree.
        SportBean sportBean = sportList.get(position);
        // Every inflated row holds both layouts. A header bean shows only the group layout with
        // its day text, and an entry bean hides it and shows the content layout.
        if (sportBean.isGroupName()) {
            viewHolder.groupLayout.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.groupTitle.setText(sportBean.getDay());
        } else {
            viewHolder.groupLayout.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.mainTitle.setText(sportBean.getMotion_type());
            // Duration is motion_time followed by the localized minute string. For example, 30
            // shows as 30 plus that suffix.
            viewHolder.title2.setText(sportBean.getMotion_time() + context.getString(R.string.minute));
            // The begin time goes through the shared HH:mm formatter, so a value at 7:05 in the
            // morning shows as 07:05.
            viewHolder.title3.setText(timeFormat.format(sportBean.getMotion_begin_time()));
            // The calorie value becomes text by concatenating it with an empty string.
            viewHolder.title5.setText(sportBean.getCalorie() + "");
            // A String switch matches by equals, so a null motion type throws
            // NullPointerException. An unmatched type sets no icon and leaves the one from the
            // freshly inflated layout.
            switch (sportBean.getMotion_type()) {
                // The cases follow the constants' order. Each maps one motion type to one mipmap
                // drawable and breaks, so only one icon is set per row.
                case WALK://散步
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_walk_0012x);
                    break;
                case WALK_TO_WORK_OR_SCHOOL://走路上班或上学
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_job_0022x);
                    break;
                case JOG://慢跑
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_run_0032x);
                    break;
                case WALK_RUN://走跑结合
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_walk_run_0042x);
                    break;
                case SLOW_ROPE_SKIPPING://慢速跳绳
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_jump_0052x);
                    break;
                case FAST_ROPE_SKIPPING://快速跳绳
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_fast_jump_rope_0062x);
                    break;
                case DOWNSTAIRS://下楼
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_downstairs_0082x);
                    break;
                case UPSTAIRS://上楼
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_upstairs_0072x);
                    break;
                case CYCLING://骑自行车
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_bicycle_0092x);
                    break;
                case SLOW_SWIMMING://慢速游泳
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_slow_swimming_0102x);
                    break;
                case SWIMMING://游泳
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_swimming_0102x);
                    break;
                case BREASTSTROKE://蛙泳
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_free_swimming_0112x);
                    break;
                case TABLE_TENNIS://乒乓球
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_pingpang_0122x);
                    break;
                case BADMINTON://羽毛球
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_badminton_0132x);
                    break;
                case CLIMBING://爬山
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_climb_0142x);
                    break;
                case WEIGHTLIFTING://举重
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_weight_0152x);
                    break;
                case DANCING://跳舞
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_dance_0162x);
                    break;
                case AEROBIC_DANCE://有氧舞蹈
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_air_dance_0182x);
                    break;
                case YOGA://瑜伽
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_yoga_0192x);
                    break;
                case STRETCHING://伸展运动
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_stretch_0202x);
                    break;
                case STEPPER://踏板机
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_tread_plate_0212x);
                    break;
                case GYMNASTICS://体操
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_gymnastics_0222x);
                    break;
                case AEROBICS://健美操
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_aerobics_0232x);
                    break;
                case WEIGHT_LOSS_EXERCISE://减肥操
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_lose_weight_0242x);
                    break;
                case FOOD_SHOPPING://采购食物
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_shopping_0252x);
                    break;
                case ROOM_CLEANING://打扫房间
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_room_0262x);
                    break;
                case HOUSEWORK://家务劳动
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_housework_0272x);
                    break;
                case MOPPING://拖地
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_drag_0282x);
                    break;
                case FLOOR_WIPING://擦地板
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_wipe_0292x);
                    break;
                case COOKING://做饭
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_cook_0302x);
                    break;
                case DISH_WASHING://洗碗
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_wash_0312x);
                    break;
                case DOG_WALKING://遛狗
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_dog_0322x);
                    break;
                case CARRYING_CHILD://抱小孩
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_baby_0332x);
                    break;
                case SHOWER://淋浴
                    viewHolder.iconImage.setImageResource(R.mipmap.sport_shower_0342x);
                    break;
            }
        }
        // Returns the newly inflated row, not the convertView that was passed in.
        return convertView;
    }
}
