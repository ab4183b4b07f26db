/*
 * Shows a list of entries from the follow-list endpoint, grouped under sticky letter headers with
 * a letter index, for choosing who is reminded. onCreate inflates the layout, binds the header
 * views, puts a CityAdapter over the cities list, then starts the request, whose CityListCallback
 * receives this activity. Item clicks, sticky header changes and letter taps go to separate
 * listener classes that also get this activity. The left header text works as a cancel button that
 * backs out with a custom exit animation.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.CityAdapter;
import com.telnolio.glycuresisserviceclient.bean.CityBean;
import com.telnolio.glycuresisserviceclient.custom.SelectListView;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectReminderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    StickyListHeadersListView listView;
    TextView letterText;
    SelectListView letterListView;
    CityAdapter adapter;
    /**
     * Created with the activity so it is non-null when the adapter is built over it in onCreate.
     */
    ArrayList<CityBean> cities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reminder);
        // Must follow setContentView so the @Bind fields resolve; tvCenter on the next line would
        // otherwise be null.
        ButterKnife.bind(this);
        tvCenter.setText(getString(R.string.remind_who_see));
        listView = (StickyListHeadersListView) findViewById(R.id.lv_city);
        // The empty view stands in while the list has no rows, which includes the time before the
        // request returns.
        listView.setEmptyView(findViewById(R.id.layout_empty));
        letterListView = (SelectListView) findViewById(R.id.clw);
        letterText = (TextView) findViewById(R.id.tv_letter);
        adapter = new CityAdapter(cities, this);
        listView.setAdapter(adapter);
        // The loading dialog opens inside loadFollowList; the request ends in CityListCallback.
        loadFollowList();
        setupListeners();
        setLetterListener();
    }

    private void setLetterListener() {
        letterListView.setLetterClickListener(new ReminderLetterListener(this));
    }

    private void setupListeners() {
        // The back icon is hidden and the left text shows a cancel label in its place, at 16sp.
        ivLeft.setVisibility(View.GONE);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvLeft.setText(getString(R.string.cancel));
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        listView.setOnItemClickListener(new ReminderItemClickListener(this));
        listView.setOnStickyHeaderChangedListener(new ReminderHeaderListener(this));
    }

    private void loadFollowList() {
        showLoadingDialog(getString(R.string.loading));
        Map<String, String> map = new HashMap<>();
        // All three parameters are sent as fixed strings on every call.
        map.put("page_num", "0");
        map.put("page_size", "0");
        map.put("role_type", "2");
        HttpUtil.postByMap("http://api.glucocare.example/friend/Newsattindex/follow_lists", map,
                new CityListCallback(this));
    }

    /**
     * Orders CityBean items by ascending letter id, using subtraction: ids 3 and 5 give -2, so the
     * first sorts earlier. Because the Comparator is raw, compare casts, and any other element
     * type throws ClassCastException.
     */
    class LetterIdComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByLetterId((CityBean) o1, (CityBean) o2);
        }

        public int compareByLetterId(CityBean o1, CityBean o2) {
            return o1.getLetterId() - o2.getLetterId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling finishes first, then dialog_exit is set as the exit animation for
        // the screen that is leaving.
        overridePendingTransition(-1, R.anim.dialog_exit);
    }
}
