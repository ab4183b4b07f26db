/*
 * Shows article categories as scrollable tabs over a pager, with one article-list page per
 * category, and puts a search button in the title bar that opens the article search screen.
 * onCreate starts the classify request, and ClassifyCallback later fills classifyTitles and
 * classifyBeans, then calls initView and setupCategoryTabs, so the tabs exist only once the
 * response arrives. The two lists are package-visible so the callback can fill them. They must
 * stay equal in length and order, since setupCategoryTabs pairs them by index.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.widget.EaseTitleBar;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.FragmentTabAdapter;
import com.telnolio.glycuresisserviceclient.bean.ArticleClassifyBean;
import com.telnolio.glycuresisserviceclient.custom.IndexViewPager;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleListFragment;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.SearchArticleActivity;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyListFragment extends BaseFragment implements View.OnClickListener {

    private IndexViewPager viewPager;
    private EaseTitleBar titleBar;
    private ImageView searchButton;
    private TabLayout tabLayout;

    /**
     * Tab titles, index-aligned with classifyBeans; both are filled only by ClassifyCallback.
     */
    List<String> classifyTitles = new ArrayList<>();
    List<ArticleClassifyBean> classifyBeans = new ArrayList<>();

    private List<Fragment> categoryFragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request goes out before the fragment's view is created; the callback binds the views
        // itself when the response comes.
        loadClassifies();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_encyclopedia;
    }

    @Override
    protected void initView(View parent) {

        tabLayout = (TabLayout) parent.findViewById(R.id.tablayout);
        viewPager = (IndexViewPager) parent.findViewById(R.id.viewpager);

        titleBar = (EaseTitleBar) parent.findViewById(R.id.easeTitleBar1);
        // The search icon sits inside the title bar, so it is looked up from titleBar rather than
        // from parent.
        searchButton = (ImageView) titleBar.findViewById(R.id.right_image);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.mipmap.icon_search);
        searchButton.setOnClickListener(this);

    }

    @Override
    protected void hideErrorView() {

    }

    @Override
    protected void showErrorView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_image:
                startActivity(new Intent(getContext(), SearchArticleActivity.class));
        }
    }

    /**
     * 加载分类
     *
     */
    public void loadClassifies() {

        Map<String, String> params = new HashMap<>();
        params.put("role_type", "2");
        HttpUtil.postByMap("https://api.service.example/webapp/Articleclassificationindex/lists", params, new ClassifyCallback(this));
    }


    /**
     * Creates one ArticleListFragment and one tab per title, hands the pages to a
     * FragmentTabAdapter, and links the tabs to the pager. classifyBeans must be at least as long
     * as classifyTitles, or get(i) throws IndexOutOfBoundsException.
     */
    final void setupCategoryTabs() {

        for (int i = 0; i < this.classifyTitles.size(); i++) {
            Fragment cateFragment = null;
            cateFragment = new ArticleListFragment(classifyTitles.get(i),classifyBeans.get(i));
            tabLayout.addTab(tabLayout.newTab().setText(classifyTitles.get(i).toString()));
            this.categoryFragments.add(cateFragment);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this.getChildFragmentManager(), this.categoryFragments, classifyTitles);
        viewPager.setAdapter(tabAdapter);

        viewPager.setScanScroll(true);
        // Linking after the adapter is set lets the tab bar follow the pager's pages and
        // selection.
        tabLayout.setupWithViewPager(viewPager);

        // When only the fixed first entry exists, e.g. the server returned an empty list, the tab
        // bar is hidden and just that one page shows.
        if (classifyTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }
}
