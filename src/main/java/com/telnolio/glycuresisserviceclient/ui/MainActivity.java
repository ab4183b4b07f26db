package com.telnolio.glycuresisserviceclient.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.listener.TouchListener;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the bottom bar switches the messages, patients, encyclopedia, circle and me
 * tabs, each a fragment shown or hidden in place.
 */
public class MainActivity extends BaseActivity implements ToggleCallback, View.OnClickListener {

    /** The tabs' fragments in the bottom bar's order; a tab joins as its fragment comes in. */
    final Fragment[] fragments = new Fragment[5];

    View[] tabs;

    int currentTab = -1;

    private final List<TouchListener> touchListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup bottom = (ViewGroup) findViewById(R.id.main_bottom);
        tabs = new View[bottom.getChildCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = bottom.getChildAt(i);
            tabs[i].setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        Fragment fragment = fragments[index];
        if (fragment != null) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.main_content, fragment);
            }
            transaction.show(fragment);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    public void onToggle(boolean bool) {
        if (bool) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onTouchDown(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                listener.onTouchUp(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
