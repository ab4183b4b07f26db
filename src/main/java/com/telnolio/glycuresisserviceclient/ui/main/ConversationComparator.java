package com.telnolio.glycuresisserviceclient.ui.main;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

/**
 * Orders (last message time, conversation) pairs newest first, for sorting the conversation list.
 */
class ConversationComparator implements Comparator {
    final MessageListFragment owner;

    ConversationComparator(MessageListFragment fragment) {
        owner = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Pair<Long, EMConversation>) lhs, (Pair<Long, EMConversation>) rhs);
    }

    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        // Returns 1 when con2 is newer, so larger times sort earlier; e.g. times 100 and 200 put
        // 200 first. equals compares the boxed Long values for ties.
        return con1.first.equals(con2.first) ? 0 : con2.first > con1.first ? 1 : -1;
    }
}
