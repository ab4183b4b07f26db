/*
 * Screen for writing and publishing a social post made of text, @-mentions, an optional topic, a
 * location and up to nine photos. onCreate binds views, reads the text limit and any preset topic,
 * and requests the gag list. Taps then start picker screens whose answers come back through
 * onActivityResult and update topic, topicId, province, city or the shared static list
 * BitmapUtil.selectedImages. Camera photos keep their file path in photoPath between launch and
 * result. Publishing builds a map of StringBuilder values, with photos inlined as Base64 JSON
 * strings and mentions as a JSON array, and posts it; onDestroy empties the shared image list.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.adapter.AddPhotoAdapter;
import com.telnolio.glycuresisserviceclient.bean.AddDynamicBean;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.custom.ConversationEditText;
import com.telnolio.glycuresisserviceclient.custom.GridViewInScrollView;
import com.telnolio.glycuresisserviceclient.custom.ImageChooseDialog;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.custom.selectimage.PicGridAdapter;
import com.telnolio.glycuresisserviceclient.custom.selectimage.SelectPicActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.DeviceInfoUtils;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.PermissionUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */

public class AddDynamicActivity extends BaseActivity implements View.OnClickListener, ImageChooseDialog.PhotoPickerListener {
    /**
     * Request codes sent to startActivityForResult are paired with the result codes the picker
     * screens return: REQUEST_AT_USER and REQUEST_AT_USER_INSERT both expect RESULT_AT_USER, 4
     * expects 5, and 7 expects 8 or 9.
     */
    public static final int REQUEST_AT_USER = 1;
    public static final int RESULT_AT_USER = 2;
    public static final int REQUEST_AT_USER_INSERT = 3;
    public static final int REQUEST_SELECT_CONVERSATION = 4;
    public static final int RESULT_CONVERSATION = 5;
    /**
     * Value 7 also serves as the storage-permission request code in onClickChooseImg; permission
     * answers arrive in onRequestPermissionsResult, not onActivityResult.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 6;
    public static final int REQUEST_SELECT_POSITION = 7;
    public static final int RESULT_POSITION = 8;
    /**
     * Passed to AddPhotoAdapter as its photo limit.
     */
    public static final int MAX_PHOTO_COUNT = 9;

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_dynamic)
    ConversationEditText etDynamic;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.photo_grid_view)
    GridViewInScrollView photoGridView;
    @Bind(R.id.layout_remind_see)
    LinearLayout remindSee;
    @Bind(R.id.tv_conversation)
    TextView tvConversation;
    @Bind(R.id.layout_position)
    LinearLayout layoutPosition;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.layout_select_conversation)
    LinearLayout selectConversation;
    AddPhotoAdapter photoAdapter;
    TwoButtonDialog confirmBackDialog;
    /**
     * Set by openCamera to the file the camera writes into, then read when result 100 arrives and
     * by fixImageOrientation.
     */
    public String photoPath;

    /**
     * Can be -1 when a preset topicName arrives without a topicId extra.
     */
    private int topicId;// 选择内容标签所选择的topicId

    private boolean conversationChanged;
    private int screenWidth;
    private int screenHeight;
    private ImageChooseDialog chooseDialog;

    String intentTopicName;// 启动时传入的topicName
    private int unusedCounter;
    private long unusedTimestamp;

    private List<AddDynamicBean> dynamicBeans = new ArrayList<>();

    private String city = "";// 所在城市
    private String province = "";// 所在省
    /**
     * An empty string means no topic, and submitDynamic then leaves out both topic and topic_id.
     */
    private String topic = ""; //话题名称
    /**
     * Replaced in initViewData by the application's value; 1000 applies only until then.
     */
    int maxTextLength = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dynamic);
        // Binding must come before initViewData and setListeners, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        initViewData();
        setListeners();
        initPhotoGrid();
        try {
            // Empties the temp directory at start, so compressed files left by an earlier session
            // are not carried over.
            BitmapUtil.deleteRecursively(BitmapUtil.createSdDir("temp"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViewData() {
        maxTextLength = ServiceClientApplication.getInstance().getInterval();
        // The LengthFilter stops typing past the limit, and the same limit goes to the edit text
        // and to the counter label, which starts at "0/limit".
        etDynamic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});
        etDynamic.setWork_limit(maxTextLength);
        tvTextCount.setText("0/" + maxTextLength);

        intentTopicName = getIntent().getStringExtra("topicName");
        // A topicName of "0" counts as no topic. Otherwise the topic is fixed: its row is disabled
        // and its drawables removed, so it cannot be changed.
        if (!TextUtils.isEmpty(intentTopicName) && !"0".equals(intentTopicName)) {// 传入的topicName不为空时固定话题
            topic = intentTopicName;
            topicId = getIntent().getIntExtra("topicId", -1);
            tvConversation.setText(intentTopicName);
            selectConversation.setEnabled(false);
            tvConversation.setCompoundDrawables(null, null, null, null);
        }

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        tvCenter.setText(getString(R.string.add_dynamic));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRight.setText(getString(R.string.release));

        loadGagList();
    }

    //加载禁言列表
    private void loadGagList() {
        Map<String, String> map = new HashMap<>();
        // Role type "2" is the same identity sent as role_type when the post is published.
        map.put("role_type", "2");
        HttpUtil.getByMap("http://api.social-app.example/webapp/gag/lists", map, new AddDynamicCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListeners() {
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        remindSee.setOnClickListener(this);
        selectConversation.setOnClickListener(this);
        layoutPosition.setOnClickListener(this);
        etDynamic.setOnTextChangeListener(new ReminderTextWatcher(this));
    }

    /**
     * 设置Gridview数据
     */
    private void initPhotoGrid() {
        // A transparent selector hides the grid's default press highlight.
        photoGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        photoAdapter = new AddPhotoAdapter(this, MAX_PHOTO_COUNT);
        photoGridView.setAdapter(photoAdapter);
        photoGridView.setOnItemClickListener(new AddDynamicItemClickListener(this));
    }

    /**
     * 显示选择图片dialog
     */
    final void showChooseDialog() {
        // The dialog is created on first use and reused for later shows.
        if (chooseDialog == null) {
            chooseDialog = new ImageChooseDialog(this, this);
        }
        chooseDialog.show();
    }

    @Override
    public void onClickCamera(View v) {
        // Without the camera permission, this only asks for it; the camera opens later from
        // onRequestPermissionsResult if the user grants it. The dialog is closed in both cases.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();     //调用系统相机
        }
        chooseDialog.dismiss();
    }

    @Override
    public void onClickChooseImg(View v) {
        // Same pattern as the camera: the picker opens now if the storage permission is held,
        // otherwise after it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_SELECT_POSITION);
        } else {
            openGallery();    //打开图片选择页
        }
        chooseDialog.dismiss();
    }

    @Override
    public void onClickCancel(View v) {
        if (chooseDialog != null) {
            chooseDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An empty grantResults (request cancelled) counts the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意拍照
                    openCamera();
                } else {
                    //用户不同意请求相机
                    ToastUtil.showToastText("相机权限已关闭");
                }
                break;
            case REQUEST_SELECT_POSITION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意读写
                    openGallery();
                } else {
                    //用户不同意读写
                    ToastUtil.showToastText("相机权限已关闭");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //打开图片选择页
    private void openGallery() {
        Intent intent = new Intent(this, SelectPicActivity.class);
        startActivityForResult(intent, 103);
    }

    //打开系统相机
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens unless external storage is mounted.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File storageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);
            File image = null;
            try {
                // The file name prefix comes from the current time in yyyyMMdd_HHmmss form, and
                // the file is created in the public DCIM folder. If creation fails, the camera is
                // not launched and photoPath keeps its old value.
                image = File.createTempFile(
                        timeStamp,  /* prefix */
                        ".jpg",         /* suffix */
                        storageDir      /* directory */
                );
                photoPath = image.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The camera writes the full-size image into this file, so the photo is read from
            // photoPath, not from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_AT_USER:
                // @用户列表选择返回
                if (resultCode == RESULT_AT_USER) {
                    String name = data.getStringExtra("name");
                    int atId = data.getIntExtra("atId", -1);
                    int role_type_ed = data.getIntExtra("role_type_ed", -1);
                    // Checks that the mention plus one extra character still fits. With a limit of
                    // 1000 and 995 characters already typed, "Tom" gives 995+3+1 = 999 and is
                    // inserted, while "Alice" gives 1001 and is refused with a toast.
                    if (etDynamic.getText().length() + name.length() + 1 > maxTextLength) {
                        ToastUtil.showToastText("动态文字不能超过" + maxTextLength + "字");
                        return;
                    }
                    AddDynamicBean b = new AddDynamicBean(0, name, "@");
                    b.setAtOrTopicId(atId);
                    b.setRoleTypeEd(role_type_ed);
                    // Both @ paths build the same bean; the second argument of insertBean is the
                    // only difference: false here, true for REQUEST_AT_USER_INSERT.
                    etDynamic.insertBean(b, false);
                }
                break;

            case REQUEST_AT_USER_INSERT:
                // @用户列表选择返回
                if (resultCode == RESULT_AT_USER) {
                    String name = data.getStringExtra("name");
                    int atId = data.getIntExtra("atId", -1);
                    int role_type_ed = data.getIntExtra("role_type_ed", -1);
                    if (etDynamic.getText().length() + name.length() + 1 > maxTextLength) {
                        ToastUtil.showToastText("动态文字不能超过" + maxTextLength + "字");
                        return;
                    }
                    AddDynamicBean b = new AddDynamicBean(0, name, "@");
                    b.setAtOrTopicId(atId);
                    b.setRoleTypeEd(role_type_ed);
                    etDynamic.insertBean(b, true);
                }
                break;

            case REQUEST_SELECT_CONVERSATION:
                // 内容标签选择返回
                if (resultCode == RESULT_CONVERSATION) {
                    // Marks that the user picked a topic and replaces both the topic name and its
                    // id together.
                    conversationChanged = true;
                    String verb = data.getStringExtra("conversation");
                    int verbId = data.getIntExtra("topic_id", -1);
                    topic = verb;
                    topicId = verbId;
                    tvConversation.setText(topic);
                }
                break;

            case REQUEST_SELECT_POSITION:
                // Result 9 clears the location, and both province and city go back to empty
                // strings.
                if (resultCode == 9) {
                    tvPosition.setText(getString(R.string.select_address));
                    ivPosition.setImageResource(R.mipmap.no_address);
                    province = "";
                    city = "";
                } else if (resultCode == RESULT_POSITION) {
                    tvPosition.setText(data.getStringExtra("position"));
                    ivPosition.setImageResource(R.mipmap.address);
                    String position = tvPosition.getText().toString();
                    // The position text is split on a space into province and city. "Guangdong
                    // Shenzhen" gives both, while a single word such as "Beijing" splits into one
                    // part and leaves the previous province and city unchanged.
                    String[] str = position.split(" ");
                    if (str.length == 2) {
                        province = str[0];
                        city = str[1];
                    }
                }
                break;

            case 100:// 拍照返回
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The media scan broadcast makes the new photo visible to other gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoPath))));
                // Luban compresses the photo into the temp folder, and ignoreBy(100) leaves files
                // under about 100 KB uncompressed. The result is handed to
                // AddDynamicImageListener.
                top.zibin.luban.Luban.with(this)
                        .load(photoPath)
                        .ignoreBy(100)
                        .setTargetDir(Environment.getExternalStorageDirectory() + "/glycuresis_server/temp/").setCompressListener(new AddDynamicImageListener(this)).launch();
                break;
        }
        // 103 is handled outside the switch, so it only runs when no case above returned early.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {

                // PicGridAdapter's two static lists are read pairwise by index: file i and URL i
                // become one ListImageBean in the shared selection.
                for (int i = 0; i < PicGridAdapter.imageUrls.size(); i++) {
                    ListImageBean imageBean = new ListImageBean();
                    imageBean.setFile(PicGridAdapter.imageFiles.get(i));
                    imageBean.setImageUrl(PicGridAdapter.imageUrls.get(i));
                    BitmapUtil.selectedImages.add(imageBean);
                }
                photoAdapter.notifyDataSetChanged();
            }
            // The picker's lists are cleared whether or not the user confirmed, so the next pick
            // starts empty.
            PicGridAdapter.imageUrls.clear();
            PicGridAdapter.imageFiles.clear();
        }
    }

    /**
     * 按照片的EXIF方向旋转位图，旋转结果随即被回收
     */
    private void fixImageOrientation(Bitmap bitmap) {
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        // The bitmap is rotated about its own centre, and createBitmap with the
                        // matrix produces the turned copy.
                        matrix.setRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (rotatedBitmap != null) {
                            rotatedBitmap.recycle();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_remind_see:
                // 提醒谁看
                startActivityForResult(new Intent(this, SelectReminderActivity.class), REQUEST_AT_USER);
                overridePendingTransition(R.anim.dialog_enter, R.anim.activity_not_out);
                break;

            case R.id.layout_select_conversation:
                // 选择话题
                Intent intent = new Intent(this, SelectConversationActivity.class);
                // The current topic and position texts are passed to the pickers so they can show
                // the present choice.
                intent.putExtra("conversation", tvConversation.getText().toString());
                startActivityForResult(intent, REQUEST_SELECT_CONVERSATION);
                break;

            case R.id.layout_position:
                // 选择位置
                Intent intent02 = new Intent(this, SelectionPositionActivity.class);
                intent02.putExtra("position", tvPosition.getText().toString());
                startActivityForResult(intent02, REQUEST_SELECT_POSITION);
                break;
            case R.id.iv_left:
                //返回
                onBackPressed();
                break;

            case R.id.tv_right:
                //发布动态
                if ((etDynamic.getText().toString().length() != 0 && !etDynamic.getText().toString().trim().equals(""))
                        || BitmapUtil.selectedImages.size() != 0) {
                    showLoadingDialog();
                    // Making the publish button unclickable stops repeated taps from posting again
                    // while the request runs.
                    tvRight.setClickable(false);
                    submitDynamic();
                } else {
                    ToastUtil.showToastText(getString(R.string.share_text_and_pic));
                }
                break;

        }
    }

    private void submitDynamic() {
        Map<String, StringBuilder> map = new HashMap<>();
        //动态内容
        if (etDynamic.getText().toString().length() == 0) {
            map.put("words", new StringBuilder(getString(R.string.share_pic)));
        } else {
            map.put("words", new StringBuilder(etDynamic.getText().toString()));
        }
        //身份
        map.put("role_type", new StringBuilder("2"));
        //所在地省
        map.put("province", new StringBuilder(province));
        //所在地市
        map.put("city", new StringBuilder(city));
        //图片
        if (BitmapUtil.selectedImages.size() != 0) {
            // Builds a JSON array of Base64 strings. A file A followed by a missing file gives
            // ["<A base64>"," "]: each entry ends with a comma, and the final comma is swapped for
            // "]".
            StringBuilder imgArr = new StringBuilder();
            imgArr.append("[");
            for (int i = 0; i < BitmapUtil.selectedImages.size(); i++) {
                File file = BitmapUtil.selectedImages.get(i).getFile();
                if (file != null) {
                    imgArr.append("\"");
                    LogUtil.info("==1=" + file.length());
                    String encode = encodeFileToBase64(file);
                    LogUtil.info("==2=" + encode.length());
                    imgArr.append(encode);
                    imgArr.append("\",");
                } else {
                    imgArr.append("\" \",");
                }
            }
            if (imgArr.substring(imgArr.length() - 1, imgArr.length()).equals(",")) {
                imgArr.deleteCharAt(imgArr.length() - 1).append("]");
            }
            map.put("image_arr", imgArr);
        }
        //@人
        StringBuilder users = new StringBuilder("[");
        // Mentions become a JSON array of objects holding user_id, nick_name and role_type_ed.
        List<AddDynamicBean> dynamicBeanList = etDynamic.getList();
        if (dynamicBeanList.size() != 0) {
            for (int i = 0; i < dynamicBeanList.size(); i++) {
                AddDynamicBean bean = dynamicBeanList.get(i);
                String rule = bean.getRule();
                if ("@".equals(rule)) {
                    // 同名的@用户只添加第一次出现的
                    for (int l = 0; l <= i; l++) {
                        if (l != i) {
                            String name01 = bean.getName();
                            String name02 = dynamicBeanList.get(l).getName();
                            if (name01.equals(name02)) {
                                break;
                            }
                        } else {
                            users.append("{\"user_id\":" + bean.getAtOrTopicId() + ",\"nick_name\":\"" + bean.getName() + "\",\"role_type_ed\":" + bean.getRoleTypeEd() + "},");
                        }
                    }
                }
            }
            // If no @ entry was appended, users is still just "[" and at_user_id is left out of
            // the map.
            if (",".equals(users.substring(users.length() - 1))) {
                map.put("at_user_id", users.replace(users.length() - 1, users.length(), "]"));
            }
        }
        //话题
        if (!"".equals(topic)) {
            map.put("topic", new StringBuilder(topic));
            map.put("topic_id", new StringBuilder(topicId + ""));
        }
        //系统信息
        map.put("app_version", new StringBuilder(ServiceClientApplication.getInstance().getVersionName() + ""));
        // Device model and system version are sent only when the first required permission is not
        // denied.
        if (!PermissionUtils.isPermissionDenied(PermissionUtils.REQUIRED_PERMISSIONS[0])) {
            map.put("unit_type", new StringBuilder(DeviceInfoUtils.getDeviceInfo(this, 24) + ""));
            map.put("unit_system", new StringBuilder("Android " + DeviceInfoUtils.getDeviceInfo(this, 23) + ""));
        }
        HttpUtil.postPicByMap("http://api.social-app.example/friend/dynamics/release", map, new AddDynamicCallback2(this));
    }

    /**
     * 将位图压缩为JPEG并转为base64格式
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is encoded as JPEG at quality 100. The input bitmap is recycled, so the caller
        // must not use it afterwards. NO_WRAP keeps the output on one line so it can sit inside a
        // JSON string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * 文件转为base64格式
     */
    public String encodeFileToBase64(File f) {
        // The whole file is read into memory in 1 KB chunks and encoded with NO_WRAP.
        String base64 = null;
        byte[] imageBytes = null;
        try {
            FileInputStream fin = new FileInputStream(f);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = fin.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
            fin.close();
            baos.close();
            imageBytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // On a read failure this returns a single space, the same placeholder submitDynamic
            // writes for an entry without a file.
            return " ";
        }
        base64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return base64;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // selectedImages is static and shared, so it is emptied here to keep the next compose
        // screen from inheriting these photos. The temp folder is cleared on a background thread.
        BitmapUtil.selectedImages.clear();
        new ClearTempDirThread(this).start();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the text is empty and no photos are selected. Whitespace-only
        // text still triggers the confirm dialog, which is built once and reused.
        if (etDynamic.getText().toString().length() == 0 && BitmapUtil.selectedImages.size() == 0) {
            super.onBackPressed();
        } else {
            if (confirmBackDialog == null) {
                confirmBackDialog = new TwoButtonDialog(this);
                confirmBackDialog.setMessageText(getString(R.string.comfire_back_message));
                confirmBackDialog.setNoButton("取消", new AddDynamicCancelListener(this));
                confirmBackDialog.setYesButton("确认", new AddDynamicConfirmListener(this));
            }
            confirmBackDialog.show();
        }
    }

}
