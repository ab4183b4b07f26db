// Stand-in for the app's modified EaseUI conversation list: a ListView over a list of
// conversations (EaseConversationAdapter2) that the app fills, changes and refreshes.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter2;

import java.util.List;

public class EaseConversationList2 extends ListView {

    protected EaseConversationAdapter2 adapter;
    private EaseConversationAdapter2.OnItemGetViewLis onItemGetViewLis;

    public EaseConversationList2(Context context) {
        super(context);
    }

    public EaseConversationList2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the list (kept, not copied: refresh shows its later changes). */
    public void init(List<EMConversation> conversationList) {
        adapter = new EaseConversationAdapter2(getContext(), 0, conversationList);
        adapter.setOnItemGetViewLis(onItemGetViewLis);
        setAdapter(adapter);
    }

    /** The app's hook for each row; may be set before or after init. */
    public void setOnItemGetViewLis(EaseConversationAdapter2.OnItemGetViewLis lis) {
        this.onItemGetViewLis = lis;
        if (adapter != null) {
            adapter.setOnItemGetViewLis(lis);
        }
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void filter(CharSequence text) {
        if (adapter != null) {
            adapter.filter(text);
        }
    }
}
