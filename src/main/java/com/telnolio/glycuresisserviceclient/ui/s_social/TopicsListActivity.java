/*
 * Shows a paged, pull-to-refresh list of topics, with a sort toggle in the title bar. onCreate
 * binds the views, styles the bar and the recycler, builds the adapter, starts the first load and
 * then wires the listeners. Refresh and load-more both call loadTopics, which resets or advances
 * the shared pageNum and requests 20 topics of a type chosen from the right label's text;
 * TopicsListLoadCallback gets the reply along with the same flag and type. The right label opens a
 * ChooseTypeDialog popup, and the window is dimmed while the popup shows.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.custom.ChooseTypeDialog;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {
  List<TopicsListBean.ResultBean> topics;
  com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<TopicsListBean.ResultBean> adapter;


  @Bind(R.id.iv_left)
  ImageView mIvLeft;
  @Bind(R.id.tv_right)
  TextView mTvRight;
  @Bind(R.id.tv_center)
  TextView mTvCenter;
  @Bind(R.id.recyclerview_toplic)
  EasyRecyclerView mRecyclerviewToplic;

  /**
   * Page index of the latest request. It starts at 1 and is reset or incremented in loadTopics
   * before each request.
   */
  int pageNum = 1;
  private PopupWindow filterPopup;
  Context context = this;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_topics_list);
    ButterKnife.bind(this);
    // initViews must run before initAdapter, because initAdapter ends with onRefresh, which reads
    // the right label text set in initViews. bindListeners comes last because it needs the
    // adapter.
    initViews();
    initAdapter();
    bindListeners();
  }

  private void bindListeners() {
    mIvLeft.setOnClickListener(this);
    mTvRight.setOnClickListener(this);
    adapter.setOnItemClickListener((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener)this);
    mRecyclerviewToplic.setRefreshListener(this);
  }

  /**
   * A fromSwipe of true resets pageNum to 1; false advances it first, so after a first load of
   * page 1 a load-more requests page 2. The page changes before the reply arrives.
   */
  final void loadTopics(boolean fromSwipe, int type) {
    if (fromSwipe) {
      pageNum = 1;
    } else {
      pageNum++;
    }
    Map<String, String> params = new HashMap<>();
    params.put("page_num", pageNum + "");
    params.put("page_size", "20");
    params.put("type", type + "");
    params.put("role_type", "2");
    params.put("is_recommend", "0");
    HttpUtil.getByMap("http://api.sugar-care.example/friend/topic/lists", params, new TopicsListLoadCallback(this, fromSwipe, type));
  }

  public void initViews() {
    mIvLeft.setVisibility(View.VISIBLE);
    mTvRight.setVisibility(View.VISIBLE);
    mTvRight.setText(getString(R.string.by_heat));
    mTvRight.setTextSize(16);
    // setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
    // minimum size.
    Drawable drawable= getResources().getDrawable(R.mipmap.fire2x);
    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
    mTvRight.setCompoundDrawables(drawable,null,null,null);
    mTvRight.setCompoundDrawablePadding(10);
    mTvCenter.setText(getString(R.string.topic_list));
    mRecyclerviewToplic.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
    mRecyclerviewToplic.setLayoutManager(new LinearLayoutManager(this));
    // One-dp gray divider, converted to pixels, with zero left and right padding. It is skipped
    // after the last item and around the header and footer.
    com.jude.easyrecyclerview.decoration.DividerDecoration divider = new com.jude.easyrecyclerview.decoration.DividerDecoration(Color.parseColor("#d4d4d4"), DensityUtil.dpToPx(this, 1), 0, 0);
    divider.setDrawLastItem(false);
    divider.setDrawHeaderFooter(false);
    mRecyclerviewToplic.addItemDecoration(divider);
  }

  public void initAdapter() {
    adapter = new TopicsListAdapter(this,context);
    mRecyclerviewToplic.setAdapterWithProgress(adapter);
    // The load-more listener is this activity, reached through the context field, so reaching the
    // end of the list calls onLoadMore.
    adapter.setMore(R.layout.view_more, (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener) context);
    adapter.setNoMore(R.layout.view_nomore);
    adapter.setError(R.layout.view_error, new TopicsListLoadMoreListener(this));
    mRecyclerviewToplic.setEmptyView(R.layout.view_none_attention);
    ((TextView) mRecyclerviewToplic.getEmptyView().findViewById(R.id.tv_none)).setText(R.string.no_topic);
    // Shows the empty view before the first request, which onRefresh then starts.
    mRecyclerviewToplic.showEmpty();
    onRefresh();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_right:
        // Tapping the label while the popup is open closes it instead of opening another.
        if (null != filterPopup && filterPopup.isShowing()) {
          filterPopup.dismiss();
        } else {
          showTypeMenu();
        }
        break;
      default:
        break;
    }
  }

  private void showTypeMenu() {
    // A new popup is built on every open and kept in filterPopup so that onClick can close it.
    ChooseTypeDialog dialog = new ChooseTypeDialog(this, R.layout.choose_type);
    filterPopup = dialog;
    String orderType = mTvRight.getText().toString();
    final TextView lowToHigh = (TextView) dialog.contentView.findViewById(R.id.low_to_high);
    final TextView highToLow = (TextView) dialog.contentView.findViewById(R.id.high_to_low);
    // The option whose text matches the current label is colored green; the other is colored gray.
    if (orderType.equals(lowToHigh.getText().toString())) {
      lowToHigh.setTextColor(getResources().getColor(R.color.green_tab));
    } else {
      lowToHigh.setTextColor(getResources().getColor(R.color.gray_313131));
    }
    if (orderType.equals(highToLow.getText().toString())) {
      highToLow.setTextColor(getResources().getColor(R.color.green_tab));
    } else {
      highToLow.setTextColor(getResources().getColor(R.color.gray_313131));
    }
    dialog.contentView.findViewById(R.id.layout_low_to_high).setOnClickListener(new TopicsSortByHeatListener(this, lowToHigh, dialog));
    dialog.contentView.findViewById(R.id.layout_high_to_low).setOnClickListener(new TopicsSortByTimeListener(this, highToLow, dialog));
    dialog.showAt(mTvRight);
    // Dims the window to 70% opacity; PopupDismissListener restores full opacity when the popup
    // closes.
    setWindowAlpha(0.7f);
    dialog.setOnDismissListener(new PopupDismissListener());
  }

  public void setWindowAlpha(float f) {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.alpha = f;
    getWindow().setAttributes(params);
  }

  @Override
  public void onRefresh() {
    // A label equal to the fixed string requests type 1, and any other text requests type 2, in
    // both cases starting from page 1.
    if (mTvRight.getText().equals("按热度")) {
      loadTopics(true, 1);
    } else {
      loadTopics(true, 2);
    }
  }

  @Override
  public void onItemClick(int position) {
    // Takes the item at the clicked position from the adapter's full data list and opens its topic
    // detail.
    TopicsListBean.ResultBean topic = adapter.getAllData().get(position);
    startActivity(new Intent(context,TopicDetailActivity.class).putExtra("topic_id", topic.getTopic_id()));
  }

  @Override
  public void onLoadMore() {
    // Uses the same label test as onRefresh, but continues to the next page.
    if (mTvRight.getText().equals("按热度")) {
      loadTopics(false, 1);
    } else {
      loadTopics(false, 2);
    }
  }

  class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
      setWindowAlpha(1.0f);
    }
  }
}
