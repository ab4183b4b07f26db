/*
 * Receives calls from page script in a WebView. handleJsCall takes the query after the first '?',
 * splits it on '=' and dispatches on the first key: open an article, open a user's homepage,
 * share, or log in. The image URL, share text and share URL are fixed by the constructor and read
 * only by share, which opens a five-platform share panel. The article and share paths both
 * overwrite articleId.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.JavascriptInterface;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleDetailActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareJsBridge {
    Context context;
    private String imageUrl;
    private String articleId;
    private String shareContent;
    private String shareUrl;
    private UMShareAPI shareApi;
    private int permissionRequestCode = 0;
    /**
     * The result listener is built with this bridge as its argument when the bridge is created.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    public ShareJsBridge(ArticleDetailActivity context, String imageUrl, String shareContent, String shareUrl) {
        // The activity is kept as a Context and cast back to Activity wherever a window, thread
        // switch or permission request needs it.
        this.context = context;
        this.imageUrl = imageUrl;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
    }

    @JavascriptInterface
    public void handleJsCall(String url) {
        LogUtil.debug("url------>" + url);
        if (null != url) {
            String[] urlParts = url.split("\\?");
            // A URL without '?' has nothing to dispatch on and is ignored.
            if (urlParts.length < 2) {
                return;
            }
            String param = urlParts[1].toString();
            String[] split = param.split("=");
            if (split.length == 0) {
                return;
            }
            final String ex_name = split[0].toString();
            LogUtil.debug("url------>" + url + "----params---->" + ex_name);
            switch (ex_name) {
                //进入文章详情
                case "artId":
                    // split is the query cut at each '='. For example,
                    // "artId=12&img=a&cls=3&title=t" gives "artId", "12&img", "a&cls", "3&title"
                    // and "t".
                    openArticleDetail(split);
                    break;
                //进入个人中心
                case "type":
                    openHomepage(url);
                    break;
                case "share":
                    // The share panel is a window, so it is opened on the main thread.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            share(url);
                        }
                    });
                    break;
                case "keyboard":
                    String[] loginParts = url.split("=");
                    // This splits the whole URL, so login opens only when the text after the first
                    // '=' is exactly "0", as in "page?keyboard=0"; "0&x=1" does not match.
                    if(loginParts.length > 1 && loginParts[1].toString().equals("0")){
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        } else {
            // A null URL is taken as a request to log in.
            context.startActivity(new Intent(context, LoginActivity.class));
        }

    }

    private void openHomepage(String url) {
        Worker instance = Worker.getInstance();
        String user_key = instance.getUser_key();
        // This splits the whole URL; "page?type=1&id=42" gives "page?type", "1&id" and "42". The
        // role type is therefore 1, the text before '&', and the person id is 42.
        String[] split1 = url.split("=");
        if (split1.length < 3) {
            return;
        }
        int person_id;
        int type;
        try {
            person_id = Integer.parseInt(split1[2].toString());

            type = Integer.parseInt(firstSegment(split1[1].toString()));
        } catch (NumberFormatException e) {
            return;
        }

        if (user_key == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(new Intent(context, HomepageActivity.class).putExtra("user_id", person_id).putExtra("role_type", type));
        }


        LogUtil.debug("url------>" + url + "---person=" + person_id + "--type=" + type);
    }

    private static String firstSegment(String s) {
        String[] parts = s.split("&");
        // Returns the text before the first '&', so "12&img" gives "12".
        return parts.length > 0 ? parts[0] : "";
    }

    private void openArticleDetail(String[] split) {
        // Fewer than five parts means a missing field, and nothing opens.
        if (split.length < 5) {
            return;
        }
        // The title is not cut at '&', so everything after the last '=' becomes the title.
        String titleStr = split[4].toString();
        articleId = firstSegment(split[1].toString());
        String imgUrl = firstSegment(split[2].toString());
        String classifyId = firstSegment(split[3].toString());
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("articleId", "" + articleId)
                .putExtra("imgUrl", "" + imgUrl)
                .putExtra("classifyId", "" + classifyId)
                .putExtra("titleStr", "" + titleStr));
    }

    private void share(String url) {
        // From API 23 on, runtime permissions are requested here. The request returns at once and
        // the user answers later.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,Manifest.permission.WRITE_APN_SETTINGS
            };

            ActivityCompat.requestPermissions((Activity) context, mPermissionList, 123);
        }
        // articleId becomes everything after the first '=' in the URL.
        String[] split = url.split("=");
        if (split.length > 1) {
            articleId = split[1].toString();
        }

        // The requests above return before the user answers, so this check sees the earlier state.
        // While storage writing is not granted, the call requests it again and shares nothing.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
            ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // The flag is joined with '&', so it extends whatever query the stored share URL
            // already has.
            String shareUrl = this.shareUrl + "&flag=true";
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setDescription(shareContent);
            umWeb.setThumb(new UMImage(context, imageUrl));
            LogUtil.debug("imageUrl----->" + imageUrl);
            umWeb.setTitle(context.getString(R.string.encyclopedia));
            new ShareAction((Activity) context).withMedia(umWeb)
                    .setDisplayList(SHARE_MEDIA.SINA,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
        }
    }
    /**
    * 获取友盟平台名字
     */
    @android.support.annotation.NonNull
    String getPlatformName(SHARE_MEDIA platform) {
        // Any platform not listed below gets an empty name.
        String platName = "";
        switch (platform) {
            case SINA:
                platName = "新浪微博";
                break;

            case QZONE:
                platName = "qq空间";
                break;

            case QQ:
                platName = "qq";
                break;

            case WEIXIN_CIRCLE:
                platName = "微信朋友圈";
                // Both WeChat targets show a notice. WEIXIN also checks that the client is
                // installed and returns an empty name when it is not.
                ToastUtil.showToastText("微信分享功能暂未开启");
                break;

            case WEIXIN:
                ToastUtil.showToastText("微信分享功能暂未开启");
                platName = "微信";
                shareApi = UMShareAPI.get(context);
                boolean install = shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
                if (!install){
                    ToastUtil.showToastText("未安装微信客户端");
                    platName = "";
                }
                break;
        }
        return platName;
    }
}
