/*
 * Lists system messages in pages of twenty and opens a tapped message's detail page by URL. A
 * confirmation dialog offers deletion of one message or of all messages. onCreate binds the views,
 * then wires the adapter, swipe menu, pull-to-refresh and scroll listener, sets up the top bar,
 * and requests the first page. Requests go through HttpUtil with a SystemMessageCallback. The
 * swipe-menu, load-more and dialog-button helpers are each built with this activity.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.SystemMessageAdapter;
import com.telnolio.glycuresisserviceclient.bean.SSystemMessageBean;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.custom.SpaceItemDecoration;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;
import com.telnolio.glycuresisserviceclient.parentclass.SSingleWebActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemSelectListener {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout linearEmpty;

    /**
     * Page sent by loadMessages. It starts at 1, and onRefresh resets it to 1 before reloading.
     */
    public int pageNum = 1;
    /**
     * Backing list handed to the adapter. onItemSelected indexes it by the clicked adapter
     * position.
     */
    List<SSystemMessageBean> messages = new ArrayList<>();
    SystemMessageAdapter adapter;
    /**
     * Holds the most recent delete confirmation dialog. Each showDeleteDialog call replaces it.
     */
    TwoButtonDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        // Views must be bound first, because initAdapter and initTopBar both use the bound fields.
        ButterKnife.bind(this);
        initAdapter();
        initTopBar();
        loadMessages();
    }

    void initAdapter(){
        // The adapter wraps the messages list itself rather than a separate list.
        adapter = new SystemMessageAdapter(this, messages);
        adapter.setOnItemClickListener(this);
        if (adapter == null) {
            Log.e("SingleRecyclerView", "adapter is null");
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(layoutManager);
            // The gap is 10dp converted to pixels for this screen, placed in the first of the
            // decoration's four values.
            recyclerview.addItemDecoration(new SpaceItemDecoration(this, new int[]{DensityUtil.dp2px(this, 10.0F), 0, 0, 0}));
            recyclerview.setSwipeMenuCreator(createSwipeMenuCreator(this));
            recyclerview.setSwipeMenuItemClickListener(createSwipeItemClickListener());
            // The swipe menu's creator and listener must be set before the adapter.
            recyclerview.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
            // The load-more scroll listener is given the same layout manager installed on the list
            // above.
            recyclerview.setOnScrollListener(createScrollListener(layoutManager));
        }
    }

    /**
     * These factory methods each build their helper around this activity.
     */
    public SwipeMenuCreator createSwipeMenuCreator(Context c) {
        return new SystemMessageSwipeMenuCreator(this);
    }

    public SwipeMenuItemClickListener createSwipeItemClickListener() {
        return new SystemMessageSwipeMenuClickListener(this);
    }

    public RecyclerView.OnScrollListener createScrollListener(LinearLayoutManager m) {
        return new SystemMessageLoadMoreListener(this, m);
    }

    public void initTopBar() {
        tvCenter.setText(R.string.system_message);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_n_del);
    }

    /**
     * Shows the loading indicator and posts page_num and page_size to the message list endpoint,
     * and SystemMessageCallback handles the reply. After onRefresh, for example, the body is
     * page_num=1 and page_size=20.
     */
    final void loadMessages() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, so page 3 is
        // sent as "3".
        map.put("page_num", "" + pageNum);
        map.put("page_size", "20");
        HttpUtil.postByMap("http://api.health-service.example/expert/Expertmessageindex/lists", map, new SystemMessageCallback(this));
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Marks the clicked message read locally before navigating, then calls updateEmptyView
        // with the empty-state layout.
        SSystemMessageBean bean = messages.get(position);
        String messageId = bean.getId();
        // Appending an empty string turns the user id into a String whatever its declared type.
        String messageUserId = bean.getMessageUserId() + "";
        bean.setUnread(false);
        adapter.updateEmptyView(linearEmpty);
        Intent intent = new Intent(this, SSingleWebActivity.class);
        // Both ids go into the query string. For example, ids 7 and 42 give
        // /System/system.html?message_id=7&message_user_id=42 on the API host.
        intent.putExtra("p_url", AppConstants.ApiUrls.API_HOST + "/System/system.html?message_id=" + messageId + "&message_user_id=" + messageUserId);
        intent.putExtra("p_title", bean.getTitle());
        intent.putExtra("p_is_show_right", true);
        startActivity(intent);
    }

    @Override
    public void onItemDeselected(View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page.
        pageNum = 1;
        loadMessages();
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                // -1 selects the clear-all branch of showDeleteDialog.
                showDeleteDialog(-1);
                break;
        }
    }

    // A negative position clears all messages, otherwise only the one at that position
    void showDeleteDialog(int position) {
        // A new dialog is built on every call, and both branches get a cancel button wired to
        // DismissDialogListener.
        dialog = new TwoButtonDialog(this);
        if (position < 0) {
            dialog.setMessageText(getString(R.string.tips_sure_clear_all_msg));
            dialog.setYesButton(getString(R.string.sure), new DeleteAllConfirmListener(this));
        }
        else {
            dialog.setMessageText(getString(R.string.comfire_delete_message));
            // The position goes to the confirm listener, which acts only when the user agrees.
            dialog.setYesButton(getString(R.string.sure), new DeleteMessageConfirmListener(this, position));
        }
        dialog.setNoButton(getString(R.string.cancel), new DismissDialogListener(this));
        dialog.show();
    }

    @Override
    public void stopLoading() {
        // Also stops the pull-to-refresh spinner. The null check covers calls made while
        // swipeRefreshLayout is unbound, for example after unbind has cleared it.
        super.stopLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
