/*
 * Shows an expert's profile. onCreate inflates the layout, binds the views, sets the title and
 * starts an HTTP request whose callback receives this activity, while showWorkerInfo copies fields
 * of the shared Worker instance into the views. Clicks arrive by two routes: the bound @OnClick
 * method handles the back arrow, the avatar and the description row, and this class's own onClick
 * handles the seven profile rows; every edit target ends in the same dialog. callServiceHotline
 * and onRequestPermissionsResult work as a pair around the CALL_PHONE runtime permission.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.ui.s_social.DetailPhotoActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

public class PersonInfomationActivity extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.frame_left)
    FrameLayout frameLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.frame_right)
    FrameLayout frameRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.linear_icon)
    LinearLayout linearIcon;
    @Bind(R.id.tv_true_name)
    TextView tvTrueName;
    @Bind(R.id.tv_expert_classfiy)
    TextView tvExpertClassfiy;
    @Bind(R.id.tv_perfection_title)
    TextView tvPerfectionTitle;
    @Bind(R.id.tv_from_company)
    TextView tvFromCompany;
    @Bind(R.id.tv_from_area)
    TextView tvFromArea;
    @Bind(R.id.tv_description)
    ImageView tvDescription;
    @Bind(R.id.lieanr_describtion)
    LinearLayout lieanrDescribtion;
    @Bind(R.id.layout_name)
    LinearLayout mLayoutName;
    @Bind(R.id.layout_class)
    LinearLayout mLayoutClass;
    @Bind(R.id.layout_position)
    LinearLayout mLayoutPosition;
    @Bind(R.id.layout_unit)
    LinearLayout mLayoutUnit;
    @Bind(R.id.layout_city)
    LinearLayout mLayoutCity;
    @Bind(R.id.tv_true_sex)
    TextView mTvTrueSex;
    @Bind(R.id.tv_brief)
    TextView mTvBrief;
    @Bind(R.id.layout_sex)
    LinearLayout mLayoutSex;
    /**
     * Shared by callServiceHotline's permission request and the check in
     * onRequestPermissionsResult; the two must stay equal or a grant is never acted on.
     */
    private static final int CALL_PHONE_REQUEST_CODE=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before ButterKnife.bind looks up views, and
        // bind must finish before initViews and setClickListeners, which dereference the bound
        // fields.
        setContentView(R.layout.activity_person_infomation);
        ButterKnife.bind(this);
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        mLayoutName.setOnClickListener(this);
        mLayoutClass.setOnClickListener(this);
        mLayoutPosition.setOnClickListener(this);
        mLayoutUnit.setOnClickListener(this);
        mLayoutCity.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mTvBrief.setOnClickListener(this);
    }

    private void initViews() {
        tvCenter.setText(R.string.personal_information);
        loadExpertInfo();
    }

    private void loadExpertInfo() {
        // Null is passed as the parameter map, and the response goes to UserInfoCallback rather
        // than back to this method.
        HttpUtil.getByMap("http://api.service.example/expert/getInfo", null, new UserInfoCallback(this));
    }

    /**
     * Reads the Worker singleton at call time, so the views show whatever that object holds at
     * that moment.
     */
    final void showWorkerInfo() {
        Worker worker = Worker.getInstance();
        tvTrueName.setText(worker.getName());
        tvExpertClassfiy.setText(worker.getExpert_type());
        tvPerfectionTitle.setText(worker.getPositional_titles());
        tvFromCompany.setText(worker.getCompany());
        tvFromArea.setText(worker.getRegion());
        mTvBrief.setText(worker.getBrief_introduction());
        Log.d("", "initView: " + worker.getSex());
        // Sex codes 1, 2 and 3 map to three fixed labels; any other code, 0 for example, leaves
        // mTvTrueSex with its previous text.
        if (worker.getSex() == 1) {
            mTvTrueSex.setText("男");
        } else if (worker.getSex() == 2) {
            mTvTrueSex.setText("女");
        } else if (worker.getSex() == 3) {
            mTvTrueSex.setText("未知");
        }
        ImageLoaderUtil.loadImageWithPlaceholder(this, worker.getHead_portrait(), ivIcon, R.mipmap.ic_m_head2x, true);
    }

    @OnClick({R.id.iv_left, R.id.iv_icon, R.id.linear_icon, R.id.lieanr_describtion})
    public void onViewClicked(View view) {
        // Only the four ids in the @OnClick list reach this switch. iv_icon and linear_icon share
        // a case, so tapping either the image or its row opens the same preview.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_icon:
            case R.id.linear_icon:
                openAvatarPreview();
                break;
            case R.id.lieanr_describtion:
                showEditDialog();
                break;
        }
    }

    private void openAvatarPreview() {
        Intent intent = new Intent(this, DetailPhotoActivity.class);
        // The preview takes the URL straight from the Worker singleton under the "url" extra, not
        // from the image already shown.
        intent.putExtra("url", Worker.getInstance().getHead_portrait());
        startActivity(intent);
        overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
    }

    @Override
    public void onClick(View view) {
        // Receives only the seven views registered in setClickListeners, and all of them open the
        // same dialog; any other view this listener is attached to is ignored.
        switch (view.getId()) {
            case R.id.layout_name:
            case R.id.layout_class:
            case R.id.layout_position:
            case R.id.layout_unit:
            case R.id.layout_city:
            case R.id.layout_sex:
            case R.id.tv_brief:
                showEditDialog();
                break;
        }
    }

    // Profile data can't be edited here; the user is pointed to customer service instead.
    private void showEditDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setMessageText("如需修改资料，请联系客服");
        dialog.setYesButton("联系客服", new LogoutConfirmListener(this, dialog));
        dialog.setNoButton(getString(R.string.cancle_dialog), new DialogCancelListener(this,
                dialog));
        dialog.show();
    }

    private void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When CALL_PHONE is not yet granted, this only asks for it and returns. Dialing happens on a
     * later call, made either directly or from onRequestPermissionsResult after a grant.
     */
    final void callServiceHotline() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager
                .PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            }
        } else {
            // Reached only with the permission granted; FLAG_ACTIVITY_NEW_TASK starts the dialer
            // in its own task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check, and
        // only index 0 is read because exactly one permission is requested. On a grant this
        // re-enters callServiceHotline, which now takes the dial branch, so it does not loop; a
        // denial does nothing.
        if (requestCode == CALL_PHONE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callServiceHotline();
        }
    }
}
