/*
 * Backs a two-page pager for one news item. Page 0 is a CommentFragment given the shared pager,
 * the comment input field and the (news_id, user_id, type) target, and page 1 is a
 * LikeListFragment for the same news and user. The constructor builds both fragments once, and
 * getItem returns those stored instances. Page count and titles come from the caller's title list,
 * which is kept by reference.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.custom.CustomViewPager;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.CommentFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.fragment.LikeListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter2 extends FragmentStatePagerAdapter {

    public static final String TAG = "FragmentAdapter";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * The same instance getItem gives out for page 0, exposed through getSocialFragment so callers
     * can reach the page that holds the input field.
     */
    private final CommentFragment socialFragment;

    public FragmentPagerAdapter2(FragmentManager fm, List<String> titleData, CustomViewPager customViewPager, EditText editText, int news_id, int user_id, int type) {
        super(fm);
        mTitle = titleData;
        fragments.clear();
        socialFragment = new CommentFragment();
        LikeListFragment rankingFragment = new LikeListFragment();
        socialFragment.setViewPager(customViewPager);
        socialFragment.setInputView(editText);
        socialFragment.setCommentTarget(news_id, user_id, type);
        rankingFragment.setViewPager(customViewPager);
        rankingFragment.setNewsAndUser(news_id, user_id);
        fragments.add(socialFragment);
        fragments.add(rankingFragment);
    }

    public CommentFragment getSocialFragment() {
        return socialFragment;
    }


    /**
     * Positions other than 0 and 1 yield null, and getCount follows the title list, so any title
     * past the second asks for a page this method returns null for.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                BaseFragment baseFragment = (CommentFragment) fragments.get(position);
                fragment = baseFragment;
                break;
            case 1:
                baseFragment = (LikeListFragment) fragments.get(position);
                fragment = baseFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }


}
