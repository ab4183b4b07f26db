/*
 * Shows one examination record: the remark text from the intent and a four-column grid of its
 * images. onCreate binds the views, fills the title and remark, then loadImages turns the
 * "imageList" JSON extra into one ListImageBean per URL and hands both lists to ImageAdapter. The
 * back arrow only finishes the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ImageAdapter;
import com.telnolio.glycuresisserviceclient.bean.CheckListBean;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ry_potho)
    RecyclerView mRyPotho;
    @Bind(R.id.et_remark)
    TextView mEtRemark;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    private List<String> imageUrls;
    private List<ListImageBean> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
        ButterKnife.bind(this);
        initView();
        loadImages();
    }

    private void initView() {
        // A missing "remark" extra gives null, which leaves the text view empty.
        String remark = getIntent().getStringExtra("remark");
        mIvLeft.setOnClickListener(this);
        mTvCenter.setText("检查单记录");
        mEtRemark.setText(remark);
    }

    /**
     * 初始化加载图片
     */
    private void loadImages() {
        String imageList = getIntent().getStringExtra("imageList");
        LogUtil.debug("imageList==" + imageList);
        // When the extra is absent, images stays empty, imageUrls stays null, and the grid shows
        // no items.
        if (imageList != null) {
            CheckListBean bean = JsonUtil.fromJson2(imageList, CheckListBean.class);
            imageUrls = bean.getImage();
            LogUtil.debug("image==" + imageUrls.toString());
            // Keeps the order of the URLs; for example, three URLs give three items in one row of
            // the four-column grid.
            for (int i = 0; i < imageUrls.size(); i++) {
                String path = imageUrls.get(i);
                ListImageBean listImageBean = new ListImageBean();
                listImageBean.setImageUrl(path);
                images.add(listImageBean);
            }
        }
        // Four columns per row, so a fifth image starts a second row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRyPotho.setLayoutManager(manager);
        ImageAdapter adapter = new ImageAdapter(this, images, imageUrls);
        mRyPotho.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
