/*
 * A fragment that shows a news item's comments in a list sized to fit inside a scroll view, and
 * adds its view as page 0 of a CustomViewPager. The host must call setViewPager, setInputView and
 * setCommentTarget before initView runs, because initView uses the pager and passes the input view
 * and target ids to the CommentAdapter. A tap on another user's comment opens a reply prompt,
 * while a tap on one's own comment opens a DeleteDialog. Confirming the dialog calls
 * deleteComment, whose CommentDeleteCallback refreshes the list. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.CommentAdapter;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.custom.CustomViewPager;
import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends BaseFragment {

    public static final String TAG = "CommentFragmnt";
    private CustomViewPager viewPager;
    private EditText inputView;
    private ListViewInScrollView commentListView;
    public CommentAdapter adapter;
    private View placeholder;
    /**
     * Popup row; -1 means no dialog has been built yet.
     */
    public int count;
    public int index;
    DeleteDialog popup;
    /**
     * Row position the current DeleteDialog was created for.
     */
    private int popupPosition = -1;
    /**
     * Backing list shared with the adapter and read by position in the item click, delete and
     * popup code.
     */
    List<ListCommentBean.ResultBean> comments = new ArrayList<>();
    public boolean loading = false;
    public int commentedUserId;
    public int newsId;
    public int roleType;

    @Override
    protected void initView(View view) {
        // Registration happens here, so onEventMainThread only receives events after the view is
        // built, until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        commentListView = (ListViewInScrollView) view.findViewById(R.id.lv_comment_fragment);
        TextView emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        commentListView.setAdapter(adapter);
        commentListView.setEmptyView(emptyView);
        // The empty view's touch listener consumes every touch on it.
        emptyView.setOnTouchListener(new CommentTouchListener(this));
        adapter = new CommentAdapter(getContext(), comments, inputView, newsId, commentedUserId, roleType);
        commentListView.setAdapter(adapter);
        // The height is fitted right after the adapter is set, so it reflects only the rows
        // present at that moment.
        fitListViewToContent(commentListView);
        commentListView.setOnItemClickListener(new CommentItemClickListener(this));
        // Needs setViewPager to have been called first, because viewPager is otherwise null.
        viewPager.addPageView(view, 0);
    }

    /**
     * Reuses the existing dialog when it was made for the same row, and builds a new one when the
     * row changes. For example, tapping row 3 twice shows one dialog, but tapping row 4 next
     * replaces it.
     */
    void showPopup(int position) {
        if (popup == null || popupPosition != position) {
            popupPosition = position;
            popup = new DeleteDialog(getContext(), new CommentPopupListener(this), position);
        }
        popup.show();
    }

    final void deleteComment(int position) {
        Map parms = new HashMap();
        // position must be a valid index into comments, or get throws.
        parms.put("news_comment_id", comments.get(position).getNews_comment_id() + "");
        parms.put("role_type", "2");
        HttpUtil.postByMap("http://api.service.example/friend/dynamics/deleteComment", parms, new CommentDeleteCallback(this));
    }

    public void loadComments() {
        Map parms = new HashMap();
        parms.put("news_id", newsId + "");
        parms.put("commented_user_id", commentedUserId + "");
        parms.put("role_type", "0");
        parms.put("page_num", "1");
        // Asks for page 1 with a page size of 1000, so all comments up to that count come back in
        // a single request.
        parms.put("page_size", "1000");
        HttpUtil.getByMap("http://api.service.example/friend/dynamics/commentList", parms, new CommentListCallback(this));
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        switch (event.getMsg()) {
            // The "update_comment_list" event is matched, but its case does nothing; any other
            // message falls through the switch unhandled.
            case "update_comment_list":
                break;
        }
    }

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setInputView(EditText inputView) {
        this.inputView = inputView;
    }

    public void setCommentTarget(int userId, int newsId, int roleType) {
        this.commentedUserId = userId;
        this.newsId = newsId;
        this.roleType = roleType;
    }

    /**
     * Gives the reply box focus and a hint, then toggles the soft keyboard. Because it toggles, a
     * keyboard that is already open would close.
     */
    private void focusInput(String hint) {
        inputView.setFocusable(true);
        inputView.requestFocus();
        inputView.setHint(hint);
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.comment_fragment;
    }


    /**
     * 按内容计算列表高度
     *
     * @param listView 评论列表
     */
    public void fitListViewToContent(ListView listView) {
        // Sums the measured height of every row, plus the dividers between rows, and sets that as
        // the list's fixed height. This is so the list does not scroll on its own inside a scroll
        // view.
        ListAdapter listAdapter;
        int totalHeight = 0;
        listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // Without an adapter there is nothing to measure, and the layout is left unchanged.
            return;
        }
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View layoutItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural height.
            layoutItem.measure(0, 0);
            totalHeight += layoutItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // There are count minus one dividers. For example, 3 rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304 px. With zero rows the result is the negative of one divider
        // height.
        layoutParams.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
