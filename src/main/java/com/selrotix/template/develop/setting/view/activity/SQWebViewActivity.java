/*
 * Activity that hosts a WebView showing one of three H5 pages, chosen in initUrl from intent
 * extras and the user type. A JavaScript bridge registered as "getMessage" lets the page navigate,
 * save an invite poster, open the share popup, request a call dialog or jump to a shopping app.
 * Work that reports back posts Message codes to mHandler: 100 for a saved file, 400 for a failed
 * save, 300 for a share result, 200 for the storage notice and 700 for the call dialog. The
 * hot-sale fields set by initUrl later decide which link onShareListener shares and which purchase
 * path the bridge takes.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.location.view.activity.SQVisitRecordActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.SharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.QRCodeUtil.QRCodeUtil;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.NewWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SQWebViewActivity extends HttpActivity implements SharePopUpWindow.OnShareListener {

    @BindView(R.id.web_view)
    NewWebView web_view;
    @BindView(R.id.ll_sq_test_content)
    LinearLayout sq_test_content;
    @BindView(R.id.ll_perch)
    LinearLayout llPerch;

    /**
     * Request code passed to requestPermissions; it identifies this storage request in the
     * permission result.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 23232;

    /**
     * Both storage permissions are requested together, while verifyStoragePermissions checks only
     * the write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The loaded page URL is kept because product sharing and the purchase-link request reuse it.
     */
    private String _url;

    /**
     * Stays null on the product branch and becomes non-null on the visit branch, where the QR
     * bitmap is built; onDestroy relies on this.
     */
    private String visitId;
    /**
     * QR bitmap and caption are built in creatQRCodeBitmap and consumed by savePoster.
     */
    private Bitmap mCodeBitmap;
    private String mText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_q_web_view;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);

        // Settings, the JS bridge and the client are installed before the first loadUrl, so the
        // first page already has them.
        initWeb();

        _url = initUrl();

        web_view.loadUrl(_url);

    }

    /**
     * Returns the page URL and, as a side effect, fills the hot-sale fields or builds the QR
     * bitmap. For example, extras id "p1" and source "1" give
     * guideGoods.html?id=p1&source=1&userId=<current user>.
     */
    private String initUrl() {

        String userId = AppUtil.getUserId(this);

        hotSaleId = getIntent().getStringExtra("hotSaleProductId");
        // The presence of the hotSaleProductId extra selects the product page; without it the
        // visit page is built.
        if (hotSaleId != null) {

            hotSaleSource = getIntent().getStringExtra("hotSaleProductSource");

            hotSaleName = getIntent().getStringExtra("hotSaleProductName");

            return "https://h5.service.example/guideGoods.html?id=" + hotSaleId + "&source=" + hotSaleSource + "&userId="
                    + userId;
        } else {

            // The QR bitmap is built only on this branch, so mCodeBitmap stays null for product
            // pages.
            creatQRCodeBitmap();

            visitId = getIntent().getStringExtra("visitId");

            // A missing extra becomes a single space, so visitId is non-null from here on.
            if (visitId == null) {
                visitId = " ";
            }

            String url;

            // User type "4" gets the visit-note page without a location; every other type gets the
            // customer-visit page with coordinates.
            if (AppUtil.getUserType(this).equals("4")) {

                url = "https://h5.service.example/comeVisitNote.html?userId="
                        + userId + "&visitId=" + visitId;


            } else {

                // Joined as "lat,lng" and sent under the parameter "latng". For example, 30.5 and
                // 114.3 give latng=30.5,114.3.
                String latLng = AppUtil.getLatitude() + "," + AppUtil.getLongtitude();

                url = "https://h5.service.example/customerVisit.html?userId="
                        + userId + "&latng=" + latLng + "&visitId=" + visitId;
            }

            return url;

        }

    }

    /**
     * The invite code is appended only when isExamine is true. onShareListener applies the same
     * rule, so the poster's code and the shared invite link point to the same page.
     */
    private void creatQRCodeBitmap() {
        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);

        String url;
        if (AppUtil.isExamine(this)) {
            url = "https://h5.service.example/appregister.html?inviteUserCode=" + AppUtil.getInviteCode(this);
        } else {
            url = "https://h5.service.example/appregister.html";
        }
        mCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, "UTF-8", "H",
                "2", Color.BLACK, Color.WHITE, null, logo, 2F);

        // The \r\n breaks split the caption across three lines in the poster's title TextView.
        mText = "我是" + AppUtil.getUserName(this) + ",\r\n诚邀您注册云帆，我将为您提供\r\n一对一优质企业管家服务~";
    }

    private void initWeb() {
        WebSettings settings = web_view.getSettings();

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 允许https页面加载http内容
        }

        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With LOAD_CACHE_ELSE_NETWORK a cached copy is used even when stale, so server-side page
        // changes may not show until the cache is gone.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        /**
         * 设置是否允许WebView使用File协议
         */
        settings.setAllowFileAccess(true);

        /**
         * 启用或禁用缓存
         */
        settings.setAppCacheEnabled(true);
        /**
         * 不保存表单数据
         */
        settings.setSaveFormData(false);
        /**
         * 自动加载图片
         */
        settings.setLoadsImagesAutomatically(true);
        // Replaces the whole default user agent, so pages that check the agent see only this
        // value.
        settings.setUserAgentString("MyApp/2.0");

        web_view.setVerticalScrollBarEnabled(false); // 垂直不显示滚动条
        web_view.setVerticalScrollbarOverlay(false);
        web_view.setHorizontalScrollBarEnabled(false); // 水平不显示滚动条
        web_view.setHorizontalScrollbarOverlay(false);

        web_view.requestFocusFromTouch();

        // Exposes a JS instance to page scripts as window.getMessage; a call such as
        // getMessage.SAVEINVITEPOSTERFORIOS(x) runs the matching method below.
        web_view.addJavascriptInterface(new JS(), "getMessage");

        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling stops the load; there is no path here that proceeds past a
                // certificate error.
                handler.cancel(); // 证书无效时不加载页面
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
                if (url == null) {
                    // Returning false lets the WebView handle the load itself.
                    return false;
                }
                try {
                    // 本站网页在当前WebView中打开，其他链接交给系统处理
                    if (isAppPage(url)) {
                        paramWebView.loadUrl(url);
                        return true;
                    }
                    // BROWSABLE with a null component lets the system choose any browsable
                    // handler, for example a browser for another host or an app for a custom
                    // scheme.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // If startActivity throws, for instance when no app handles the scheme,
                    // returning false makes the WebView try to load the URL itself.
                    return false;
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private boolean isAppPage(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "h5.service.example".equalsIgnoreCase(uri.getHost());
    }

    /*-------------------------------分享相关---------------------------------*/
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享成功";
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享失败";
            mHandler.sendMessage(message);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享取消";
            mHandler.sendMessage(message);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /*--------------请求天猫淘宝购买链接-----------------*/
    private void requestTBLink() {

        // Requests a purchase link for the current product, using its id, name and page URL.
        HttpNewManager.getInstance().
                getTBLinkToInfo(hotSaleId, hotSaleName, _url)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<String>(new HttpOnNextListener<String>() {

                    @Override
                    public void onNext(String data) {

                        // The loading state is ended on both success and error.
                        loadingFinished();

                        // The returned string is put on the clipboard as plain text before the
                        // other app is launched, so the user can paste it there.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", data);
                        clipboardManager.setPrimaryClip(clipData);
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");

                        // 未安装淘宝时没有启动Intent
                        if (intent != null) {
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(String error) {

                        loadingFinished();

                    }
                }, this));

    }
    /*--------------请求京东购买链接-----------------*/

    private void requestJDLink(String url) {
        // An empty attach parameter and a no-op status callback are passed to the SDK, together
        // with the constant 2 as given.
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int i) {
            }
        };

        try {
            KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter, this, openAppAction,
                    2);
        } catch (Exception e) {
            // Any exception from the SDK call is swallowed after this print, so the page gets no
            // error back.
            System.out.println("Wrong!");
        }
    }

    @Override
    public void onShareListener(SHARE_MEDIA platform) {
        // A product page shares its own URL under the product name. Otherwise the
        // invite-registration link is shared, built with the same invite-code rule as the QR code.
        if (hotSaleId != null) {
            String url = _url;
            UMWeb web = new UMWeb(url);
            web.setTitle(hotSaleName);
            web.setDescription("云帆企业服务平台，让创业更简单！");
            web.setThumb(new UMImage(this, R.mipmap.share_img));
            new ShareAction(this)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } else {
            String url;

            if (AppUtil.isExamine(this)) {
                url = "https://h5.service.example/appregister.html?inviteUserCode=" + AppUtil.getInviteCode(this);
            } else {
                url = "https://h5.service.example/appregister.html";
            }

            UMWeb web = new UMWeb(url);
            web.setTitle(AppUtil.getUserName(this) + "邀您注册云帆，为您提供优质企业管家服务~");
            web.setThumb(new UMImage(this, R.mipmap.share_img));
            web.setDescription("提高办事效率 节约运营成本");

            new ShareAction(this)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; messages from save2Album and
     * the share callbacks are handled there.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                File qrCode = (File) msg.obj;
                // The media-scan broadcast for the new file lets gallery apps list the saved
                // poster.
                SQWebViewActivity.this.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(qrCode)));
                Toast.makeText(SQWebViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 400) {
                Toast.makeText(SQWebViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 300) { // 分享
                ToastUtils.showToast(SQWebViewActivity.this, (String) msg.obj);

            } else if (msg.what == 200) {
                AlertDialog dialog = new AlertDialog.Builder(SQWebViewActivity.this)
                        .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            } else if (msg.what == 700) {

                // Reached through code 700 from the bridge, so the dialog is shown from the
                // handler's thread rather than the bridge thread.
                showCallDialog();
            }
        }
    };

    public void savePoster() {
        // Inflated without a parent, so the view is never attached or laid out by the system; it
        // must be measured and laid out by hand below.
        View posterView = LayoutInflater.from(this).inflate(R.layout.view_invite_qrcode_poster, null);
        TextView title = (TextView) posterView.findViewById(R.id.tv_invite_title_poster);
        ImageView codeImage = (ImageView) posterView.findViewById(R.id.iv_invite_qr_code_poster);
        ImageView headImage = (ImageView) posterView.findViewById(R.id.iv_user_header_poster);
        codeImage.setImageBitmap(mCodeBitmap);
        title.setText(mText);

        // 开启绘图缓存
        posterView.setDrawingCacheEnabled(true);
        // 手动调用measure和layout方法 对view进行测量和布局操作
        posterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With UNSPECIFIED specs the poster takes its own desired size, and the layout uses
        // exactly that measured width and height.
        posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
        posterView.buildDrawingCache();
        // The bitmap is created from the drawing cache before the cache is released at the end of
        // this method.
        final Bitmap bitmap = Bitmap.createBitmap(posterView.getDrawingCache());

        // 申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, a denied write permission only triggers the request, and this
            // call does not save the bitmap.
            verifyStoragePermissions(this, bitmap);
        } else {// 通过Handler保存图片
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Below API 23 no runtime check is needed, and the save runs as a task posted
                    // to mHandler.
                    save2Album(bitmap);
                }
            });
        }
        // 释放缓存
        posterView.destroyDrawingCache();
        posterView.setDrawingCacheEnabled(false);
    }

    public void verifyStoragePermissions(Activity activity, final Bitmap bitmap) {
        // Only the write permission is checked. When it is missing the request is shown and
        // nothing is saved; when granted, the save runs immediately on the calling thread.
        if (ActivityCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            save2Album(bitmap);
        }
    }

    /**
     * 保存海报图
     */
    private void save2Album(Bitmap bitmap) {
        // 存储bitmap到相册中
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        // mkdir creates a single level under external storage; its result is not checked, and a
        // failure surfaces as an IOException when the file is opened.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp prefix keeps names distinct between saves, for example
        // 123temp.jpg.
        String fileName = System.currentTimeMillis() + "temp.jpg";
        final File file = new File(appDir, fileName);
        try {
            final FileOutputStream fos = new FileOutputStream(file);

            // JPEG at quality 100, written straight to the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled after writing, so callers must not draw it afterwards.
            bitmap.recycle();

            //通知更新相册
            Message msg = Message.obtain();
            msg.what = 100;
            msg.obj = file;
            // Code 100 carries the file so the handler can trigger the media scan and show the
            // success toast.
            mHandler.sendMessage(msg);

        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = 400;
            // Code 400 makes the handler show the failure toast.
            mHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // visitId is non-null only on the visit branch of initUrl, which is also the only branch
        // that builds mCodeBitmap.
        if (visitId != null) {
            mCodeBitmap.recycle();
        }
    }

    /**
     * Bridge methods called by page script through "getMessage". Every method except
     * SKITTOOTHERAPPLICATION ignores its string argument.
     */
    class JS {
        @JavascriptInterface
        public void SKIPTOVISITSTATSFORIOS(String string) {
            SQVisitRecordActivity.actionVisitRecordActivity(SQWebViewActivity.this);
        }

        @JavascriptInterface
        public void POPVIEWCONTROLLERFORIOS(String string) {
            // Result code 300 is set before finishing so the calling activity can tell that the
            // page closed itself.
            setResult(300);
            finish();
        }

        @JavascriptInterface
        public void SAVEINVITEPOSTERFORIOS(String string) {

            // Runs on the bridge's thread, so the poster inflation, rendering and permission check
            // in savePoster happen there too.
            savePoster();

        }

        @JavascriptInterface
        public void INVITEUSERREGISTFORIOS(String string) {
            // The bridge calls in on its own thread; the popup is built and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SharePopUpWindow(SQWebViewActivity.this, sq_test_content, SQWebViewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void CALLSERVICEPHONEFORIOS(String string) {
            // 点击联系客服的函数, 在页面中点击了联系客服后由app调用

            Message msg = Message.obtain();
            // Code 700 makes the handler call showCallDialog.
            msg.what = 700;
            mHandler.sendMessage(msg);

        }

        @JavascriptInterface
        public void SHAREHOTSALEPRODUCTDETAIL(String string) {
            // The bridge calls in on its own thread; the popup is built and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SharePopUpWindow(SQWebViewActivity.this, sq_test_content, SQWebViewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void SKITTOOTHERAPPLICATION(String url) {

            // Without the isExamined flag the request is ignored and nothing is reported back to
            // the page.
            if (!AppUtil.isExamined(SQWebViewActivity.this)) {

                return;
            }

            // hotSaleSource is set only when initUrl took the product branch. Source "1" fetches a
            // link through the server, "2" opens the given URL through the Kepler SDK, and any
            // other value does nothing.
            if (hotSaleSource.equals("1")) {
                requestTBLink();

            } else if (hotSaleSource.equals("2")) {
                requestJDLink(url);
            }
        }

    }

    /**
     * The three hot-sale fields are filled by initUrl only when the product extra is present;
     * otherwise they stay null.
     */
    private String hotSaleId;

    private String hotSaleSource;

    private String hotSaleName;

}
