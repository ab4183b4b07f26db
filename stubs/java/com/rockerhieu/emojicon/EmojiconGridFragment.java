/*
 * Every grid shows the same twenty emoji, drawn by the system font as plain text; the library's
 * grid fragment is built for the one emoji category handed to it and draws each cell through its
 * own emoji views.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Stand-in for android-emojicon's EmojiconGridFragment (not served): a plain grid of emoji
 * characters; a tap hands the emoji to the OnEmojiconClickedListener (the parent fragment or the
 * activity that implements it).
 */
public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /** A few common emoji: faces, hands, hearts. */
    static final int[] CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F603, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E,
            0x1F622, 0x1F62D, 0x1F620, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA,
            0x2764, 0x1F339, 0x1F389, 0x1F44C
    };

    private OnEmojiconClickedListener listener;

    static Emojicon[] emojicons() {
        Emojicon[] data = new Emojicon[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            data[i] = Emojicon.fromCodePoint(CODE_POINTS[i]);
        }
        return data;
    }

    /** The grid view itself; each cell shows one emoji and calls listener.onEmojiconClicked. */
    static GridView makeGrid(Context context, final OnEmojiconClickedListener listener) {
        final Emojicon[] data = emojicons();
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<Emojicon>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setText(data[position].getEmoji());
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEmojiconClicked(data[position]);
                }
            }
        });
        return grid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnEmojiconClickedListener) {
            listener = (OnEmojiconClickedListener) getParentFragment();
        } else if (context instanceof OnEmojiconClickedListener) {
            listener = (OnEmojiconClickedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return makeGrid(inflater.getContext(), listener);
    }
}
