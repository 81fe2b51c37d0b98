/*
 * Shows a product detail web page in a WebView and bridges it to native screens. The page calls
 * methods on the "getMessage" object; each one parses its JSON and posts a Message whose what code
 * (100, 200, 300, 500, 600 or 700) picks the branch that mHandler runs on the UI thread. Scroll
 * callbacks and the three title tabs share detailHeight, orderHeight and totalHeight, which keep
 * the highlighted tab in step with the page position. Saving a long-pressed image goes through
 * url2bitmap, verifyStoragePermissions and save2Album. Sharing uses the same permission check with
 * the share flag set, then SharePopUpWindow calls back onShareListener. initView must run first,
 * because it resolves stringUrl and calls initWeb.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.LoginMSGEvent;
import com.selrotix.template.develop.product.model.CommonOfficeSkipProductModel;
import com.selrotix.template.develop.product.model.HtmlDetailModel;
import com.selrotix.template.develop.product.model.ProductDetailBannerModel;
import com.selrotix.template.popwindow.SharePopUpWindow;
import com.selrotix.template.utils.AndroidBug5497Workaround;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.PhoneSystemManager;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.view.BasicDialog;
import com.selrotix.template.view.MyMeasureLinearLayout;
import com.selrotix.template.view.NewWebView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 公共H5*/
public class CommonOfficeDetailActivity extends HttpActivity implements SharePopUpWindow.OnShareListener {
    /**
     * Log tag used by the bridge and link-handling logs.
     */
    private static final String TAG = "CommonOfficeDetailActivity";
    /**
     * TYPE and PRODUCT_TYPE hold the same key string.
     */
    public final static String TYPE = "type";
    public static final String PRODUCT_TYPE = "type";
    /**
     * Hosts the page; NewWebView supplies the scroll callback that drives tab highlighting.
     */
    @BindView(R.id.web_office_detail)
    NewWebView webOfficeDetail;
    @BindView(R.id.iv_work_buy_back1)
    ImageView ivWorkBuyBack1;
    @BindView(R.id.iv_detail_share1)
    ImageView ivDetailShare1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    /**
     * Root layout, used as the anchor view when the share popup is opened.
     */
    @BindView(R.id.rl_work_buy_main)
    MyMeasureLinearLayout rlWorkBuyMain;
    /**
     * Title bar; initView resets its height to the status bar height plus 40dp.
     */
    @BindView(R.id.ll_title_top)
    RelativeLayout llTitleTop;

    //请求权限代码
    private static final int REQUEST_EXTERNAL_STORAGE = 123;
    /**
     * Both permissions are requested together, but verifyStoragePermissions checks only the write
     * permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Image URL taken from the long-press hit test, read later by the download thread.
     */
    private String picUrl;
    private CustomProgressDialog pd;
    /**
     * URL of the loaded page. Its host decides which links stay inside the WebView, and it is also
     * the source of the shared link.
     */
    private String stringUrl;
    private UMWeb web;
    private UMImage image;
    /**
     * mIsShare and mPendingBitmap keep the pending action across the asynchronous permission
     * request, so onRequestPermissionsResult can resume it.
     */
    private boolean mIsShare;
    private Bitmap mPendingBitmap;
    /**
     * Last model sent by the page (codes 100 and 600). The share button does nothing while it is
     * null.
     */
    private HtmlDetailModel htmlDetailModel;
    private View mEnuiStubView;
    private boolean mHasNavigationBar;
    private int mVirtualBarHeigh;
    /**
     * Starts at 0, so the first changeTitleColor(1) in initView passes its guard and paints tab 1.
     */
    private int mCurrentIndex;// 当前显示的位置

    //累计滚动距离
    private int totalHeight = 0;
    //详情的位置
    private int detailHeight = 0;
    //下单的位置
    private int orderHeight = 0;
    public static CommonOfficeDetailActivity instance;
    private ImmersionBar mImmersionBar;

    /**
     * The handler is built during field initialisation on the main thread, so handleMessage runs
     * there. Bridge methods run on a WebView thread and must hand any view work over through it.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Code 100: the page reported its layout. Its heights are scaled by screen width /
            // 360; for example, a width of 1080 gives a factor of 3, so a productInfoHeight of 400
            // becomes a detailHeight of 1200.
            if (msg.what == 100) {
                // The user id is wrapped in double quotes so the page receives it as a JavaScript
                // string literal.
                String cartProductId = "\"" + AppUtil.getUserId(CommonOfficeDetailActivity.this) + "\"";
                webOfficeDetail.loadUrl("javascript:vum.cartProductCount(" + cartProductId + ")");
                htmlDetailModel = (HtmlDetailModel) msg.obj;
                // The int cast truncates, so a scaled value of 1200.9 becomes 1200.
                detailHeight = (int) ((htmlDetailModel.getProductInfoHeight()) * (AppUtil.getScreenWith() / 360f));
                orderHeight = (int) ((htmlDetailModel.getPriceSheetHeight()) * (AppUtil.getScreenWith() / 360f));
                // Hiding tab 3 when orderHeight is 0 matches the scroll logic, which then uses
                // only tabs 1 and 2.
                title3.setVisibility(orderHeight == 0 ? View.GONE : View.VISIBLE);
            } else if (msg.what == 200) {
                //查看图片
                ProductDetailBannerModel bannerModel = GsonUtils.getObject((String) msg.obj, ProductDetailBannerModel.class);
                // bannerModel is null when parsing fails; then no pager is opened.
                if (bannerModel != null && bannerModel.getImages().size() > 0) {
                    ImagePagerActivity.startImagePagerActivity(CommonOfficeDetailActivity.this, bannerModel.getImages(), bannerModel.getIndex());
                }
            } else if (msg.what == 300) {
                ToastUtils.showToast(CommonOfficeDetailActivity.this, (String) msg.obj);
            } else if (msg.what == 500) {
                //按目标类型跳转
                CommonOfficeSkipProductModel productModel = (CommonOfficeSkipProductModel) msg.obj;
                // Routing is delegated to CommonSkipUtils using the four target fields sent by the
                // page.
                CommonSkipUtils.getInstance().openType(CommonOfficeDetailActivity.this, productModel.getTarget_type(), productModel.getTarget_module(), productModel.getTarget_param(), productModel.getTarget_title());
            } else if (msg.what == 600) {
                //立即购买
                htmlDetailModel = (HtmlDetailModel) msg.obj;
                // Checkout opens only when AppUtil.isExamined is true; otherwise the click does
                // nothing. The product count is joined with "" to pass it as a String.
                if (AppUtil.isExamined(CommonOfficeDetailActivity.this))
                    OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(CommonOfficeDetailActivity.this, htmlDetailModel.getProductType(), htmlDetailModel.getProductSkuId(), htmlDetailModel.getSkuPriceId(), htmlDetailModel.getProductCount() + "", htmlDetailModel.getEarnest());
            } else if (msg.what == 700) {
                //拨打电话弹框
                showCallDialog();
            }
        }
    };

    /**
     * Each share outcome becomes a code 300 message, so the toast text is shown through mHandler
     * whatever thread the callback arrives on.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享成功";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享失败";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享取消";
            mHandler.sendMessage(msg);
        }

        // Start of a share needs no feedback.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * H5调用原生的接口
     */
    class JS {

        /**
         * 获取网页产品源生
         */
        @JavascriptInterface
        public void getProductDetail(final String json) {
            // Bridge methods run on the WebView's JavaScript thread, not the UI thread. That is
            // why each one only parses its input and posts the result for mHandler to apply.
            HtmlDetailModel detailModel = GsonUtils.getObject(json, HtmlDetailModel.class);
            //将H5数据返回
            Message msg = Message.obtain();
            msg.what = 100;
            msg.obj = detailModel;
            mHandler.sendMessage(msg);
        }

        /**
         * 查看图片列表
         *
         * @param msg
         */
        @JavascriptInterface
        public void callPhotoView(String msg) {
            // The raw JSON is logged; parsing happens later in the code 200 branch.
            LogUtils.d(TAG, msg);
            Message msgs = Message.obtain();
            msgs.what = 200;
            msgs.obj = msg;
            mHandler.sendMessage(msgs);
        }

        /**
         * 轮播图链接到产品详情
         *
         * @param msg
         */
        @JavascriptInterface
        public void skipToProduct(String msg) {
            CommonOfficeSkipProductModel productModel = GsonUtils.getObject(msg, CommonOfficeSkipProductModel.class);
            //将H5数据返回
            Message msgs = Message.obtain();
            // Code 500 carries the parsed jump target to the handler.
            msgs.what = 500;
            msgs.obj = productModel;
            mHandler.sendMessage(msgs);
        }

        /**
         * 长按下载图片
         *
         * @param msg
         */
        @JavascriptInterface
        public void downLoadPic(String msg) {
            // An empty string is skipped. Any other value is downloaded synchronously on the
            // bridge thread itself.
            if (!"".equals(msg)) {
                url2bitmap(msg);
            }
        }

        /**
         * 立即购买，走原生界面
         *
         * @param msg
         */
        @JavascriptInterface
        public void PUSHTOCREATORDERFORIOS(String msg) {
            // TextUtils.isEmpty rejects both null and "", so no code 600 message is posted for
            // them.
            if (!TextUtils.isEmpty(msg)) {
                HtmlDetailModel detailModel = GsonUtils.getObject(msg, HtmlDetailModel.class);
                //将H5数据返回
                Message msgs = Message.obtain();
                msgs.what = 600;
                msgs.obj = detailModel;
                mHandler.sendMessage(msgs);
            }
        }

        /**
         * 联系客服调起原生
         */
        @JavascriptInterface
        public void CALLSERVICEPHONEFORIOS() {
            //将H5数据返回
            Message msgs = Message.obtain();
            // Code 700 carries no payload; the handler opens the call dialog.
            msgs.what = 700;
            mHandler.sendMessage(msgs);
        }
    }

    /**
     * 设置虚拟按键高度
     */

    private void doSpecialiSomethingAsVirtualBar() {
        // The keyboard-resize workaround is applied before the navigation bar checks.
        AndroidBug5497Workaround.assistActivity(this);
        mHasNavigationBar = PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this);
        // Only when a navigation bar exists is the stub inflated into a spacer whose height equals
        // the bar height, so page content sits above the bar.
        if (mHasNavigationBar) {
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
            ViewStub viewStub = findViewById(R.id.view_stub);
            viewStub.inflate();
            mEnuiStubView = findViewById(R.id.enuiNatView);
            // The cast requires the spacer's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams();
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
            layoutParams.height = mVirtualBarHeigh;
            mEnuiStubView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for LoginMSGEvent; onDestroy unregisters, keeping the pair balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // 重新设置标题的高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusHeight(this) + AppUtil.dip2px(this, 40));
        // The status bar is made transparent, so the title bar grows by its height. For example, a
        // 72 px status bar plus 40dp at density 3 (120 px) gives 192 px.
        llTitleTop.setLayoutParams(params);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent).init();
        //虚拟按键
        doSpecialiSomethingAsVirtualBar();

        // The "param" extra overrides "url" when it is non-empty.
        Intent intent = getIntent();
        stringUrl = intent.getStringExtra("url");
        String param = intent.getStringExtra("param");
        if (!TextUtils.isEmpty(param)) {
            stringUrl = param;
        }
        // initWeb must come after stringUrl is set, because it loads that URL and compares link
        // hosts against it.
        initWeb();
        //默认基本详情颜色
        changeTitleColor(1);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Calls the page's vum.playvideo hook whenever the screen leaves the foreground; back and
        // close do the same.
        webOfficeDetail.loadUrl("javascript:vum.playvideo()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records an analytics event on every resume.
        MobclickAgent.onEvent(this, "enter_productDetail");
    }

    /**
     * 登录监听刷新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLogin(LoginMSGEvent event) {
        // After a login, the new user id is pushed to the page the same way as in the code 100
        // branch.
        String cartProductId = "\"" + AppUtil.getUserId(CommonOfficeDetailActivity.this) + "\"";
        webOfficeDetail.loadUrl("javascript:vum.cartProductCount(" + cartProductId + ")");
    }

    @Override
    protected boolean isShowLoading() {
        // The base class loading UI is turned off; page loads show their own progress dialog
        // instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_office_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initWeb() {

        final WebSettings settings = webOfficeDetail.getSettings();
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //混合内容使用兼容模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //默认覆写，webView自己处理
        webOfficeDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The WebView itself keeps a null URL, since false is returned.
                if (url == null) return false;

                try {
                    // Only an http(s) link whose host equals the host of stringUrl loads inside
                    // this WebView. Other hosts and non-http schemes fall through to an
                    // ACTION_VIEW intent.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        String host = Uri.parse(url).getHost();
                        if (host != null && host.equals(Uri.parse(stringUrl).getHost())) {
                            view.loadUrl(url);
                            return true;
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    // Returning true in every branch stops the WebView from also loading the URL
                    // itself.
                    return true;
                } catch (Exception e) {
                    LogUtils.d(TAG, "no app to open url: " + url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The first page start only creates the dialog; later starts show the existing
                // one.
                if (pd == null) {
                    pd = CustomProgressDialog.createDialog(CommonOfficeDetailActivity.this);
                } else {
                    pd.show();

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the dialog when the page finishes, if one was created.
                if (pd != null) {
                    pd.dismiss();
                }
            }
        });

        settings.setLoadWithOverviewMode(true);
        /*设置WebView属性，能够执行JavaScript和本地js脚本绑定*/
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webOfficeDetail.setVerticalScrollBarEnabled(false);
        webOfficeDetail.setVerticalScrollbarOverlay(false);
        webOfficeDetail.setHorizontalScrollBarEnabled(false);
        webOfficeDetail.setHorizontalScrollbarOverlay(false);
        settings.setSupportZoom(true);
        webOfficeDetail.requestFocusFromTouch();
        // 加快HTML网页加载完成速度
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The bridge is registered under "getMessage" before loadUrl, so the first page load can
        // already call it.
        webOfficeDetail.addJavascriptInterface(new JS(), "getMessage");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setSaveFormData(false);
        //加载图片
        settings.setLoadsImagesAutomatically(true);
        //客户端自定义ua
        settings.setUserAgentString("MyApp/2.0");

        //长按图片弹出框
        webOfficeDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult hitTestResult = webOfficeDetail.getHitTestResult();
                // Only image hits open the save dialog. Other hits return false, leaving default
                // long-press handling in place.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    BasicDialog.Builder builder = new BasicDialog.Builder(CommonOfficeDetailActivity.this);
                    builder.setMessage("保存图片到系统相册!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    picUrl = hitTestResult.getExtra();
                                    // The download uses network I/O, which Android forbids on the
                                    // main thread, so it runs on a new thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            url2bitmap(picUrl);
                                        }
                                    }).start();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
        webOfficeDetail.setOnScrollChangedCallback(new NewWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                totalHeight += dy;
                // For example, with detailHeight 1200 and orderHeight 3000: totalHeight 500 gives
                // tab 1, 2000 gives tab 2 and 3500 gives tab 3. With orderHeight 0, only tabs 1
                // and 2 are possible.
                if (orderHeight == 0) {
                    if (totalHeight < detailHeight) {
                        changeTitleColor(1);
                    } else {
                        changeTitleColor(2);
                    }
                } else if (totalHeight < detailHeight) {
                    changeTitleColor(1);
                } else if (totalHeight >= detailHeight && totalHeight <= orderHeight) {
                    changeTitleColor(2);
                } else if (totalHeight > orderHeight) {
                    changeTitleColor(3);
                }
            }

        });
        // The page loads only after all settings, clients, listeners and the bridge are in place.
        webOfficeDetail.loadUrl(stringUrl);

    }

    /**
     * 长按下载图片
     *
     * @param stringUrl
     */
    public void url2bitmap(String stringUrl) {
        // Downloads the image, decodes it and hands it to the save path. The callers run it on a
        // worker thread or the bridge thread, so UI feedback goes through runOnUiThread.
        Bitmap bitmap = null;
        InputStream is = null;
        URLConnection conn = null;
        try {
            URL url = new URL(stringUrl);
            conn = url.openConnection();
            // The cast needs an http(s) URL; any other scheme throws, which the catch block
            // reports as "保存失败". A content length of -1 (unknown) selects the default buffer size.
            int lengthOfFile = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = lengthOfFile > 0
                    ? new BufferedInputStream(is, lengthOfFile)
                    : new BufferedInputStream(is);
            // decodeStream returns null for data it cannot decode; then nothing is saved and no
            // toast is shown.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

            if (bitmap != null) {
                // From API 23, storage permission is granted at runtime, so saving goes through
                // the permission check; older versions save directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyStoragePermissions(this, bitmap, false);
                } else {
                    save2Album(bitmap);
                }
            }
        } catch (Exception e) {
            // This method runs off the UI thread, so the failure toast is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonOfficeDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects on every path, including
            // exceptions.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    /**
     * 申请权限适配6.0以上系统
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap, boolean isShare) {
        // The flag and bitmap are stored before requesting, because the answer arrives later in
        // onRequestPermissionsResult. The share path passes a null bitmap.
        this.mIsShare = isShare;
        this.mPendingBitmap = bitmap;
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            // Sharing opens SharePopUpWindow anchored on rlWorkBuyMain, with this activity as its
            // listener, which leads to onShareListener.
            if (mIsShare)
                new SharePopUpWindow(CommonOfficeDetailActivity.this, rlWorkBuyMain, CommonOfficeDetailActivity.this);
            else
                save2Album(bitmap);
        }
    }


    private void save2Album(Bitmap bitmap) {
        // Images are saved into a folder under the external storage root, created if it does not
        // exist.
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp prefix gives each save its own file name, such as
        // "<millis>temp.jpg".
        String fileName = System.currentTimeMillis() + "temp.jpg";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100; success is reported only after flush and close succeed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);

        } catch (IOException e) {
            // Any IOException, including failure to open the file, produces the "保存失败" toast on
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonOfficeDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }

    }

    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The media scanner broadcast makes the new file visible in gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(CommonOfficeDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // On a grant, the action recorded by verifyStoragePermissions resumes; a save
                // without a pending bitmap does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mIsShare)
                        new SharePopUpWindow(CommonOfficeDetailActivity.this, rlWorkBuyMain, CommonOfficeDetailActivity.this);
                    else if (mPendingBitmap != null)
                        save2Album(mPendingBitmap);
                } else {
                    // The explanation dialog appears only when the system would no longer show a
                    // rationale for the read permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(CommonOfficeDetailActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        //已经禁止提示了
                        new AlertDialog.Builder(this)
                                .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The page's vum.playvideo hook is called before the activity is finished.
        webOfficeDetail.loadUrl("javascript:vum.playvideo()");
        super.onBackPressed();
    }

    @OnClick({R.id.iv_work_buy_back1, R.id.iv_detail_share1, R.id.title1, R.id.title2, R.id.title3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_work_buy_back1://返回
                webOfficeDetail.loadUrl("javascript:vum.playvideo()");
                finish();
                break;
            case R.id.title1://产品详情
                changeTitleColor(1);
                // Each tab highlights itself at once, scrolls to its section offset and calls the
                // page's vum.closepicfun hook.
                webOfficeDetail.scrollTo(0, 0);
                webOfficeDetail.loadUrl("javascript:vum.closepicfun()");
                break;
            case R.id.title2://产品参数
                changeTitleColor(2);
                webOfficeDetail.scrollTo(0, detailHeight);
                webOfficeDetail.loadUrl("javascript:vum.closepicfun()");
                break;
            case R.id.title3://售价清单
                changeTitleColor(3);
                // The extra 10 px places the position past orderHeight, the range the scroll logic
                // maps to tab 3.
                webOfficeDetail.scrollTo(0, orderHeight + 10);
                webOfficeDetail.loadUrl("javascript:vum.closepicfun()");
                break;
            case R.id.iv_detail_share1://分享
                // Sharing needs the model sent by the page; it passes no bitmap and sets the share
                // flag.
                if (htmlDetailModel != null) {
                    verifyStoragePermissions(CommonOfficeDetailActivity.this, null, true);
                }
                break;

        }
    }

    /**
     * Repaints only when the index changes, so frequent scroll events cost no redundant colour
     * updates. Values outside 1–3 repaint nothing but are still stored.
     */
    private void changeTitleColor(int currentIndex) {
        if (currentIndex == 1 && mCurrentIndex != 1) {
            title1.setTextColor(getResources().getColor(R.color.color_title_select));
            title1.setBackgroundColor(Color.WHITE);
            title2.setTextColor(Color.WHITE);
            title2.setBackgroundColor(Color.TRANSPARENT);
            title3.setTextColor(Color.WHITE);
            title3.setBackgroundColor(Color.TRANSPARENT);
        } else if (currentIndex == 2 && mCurrentIndex != 2) {
            title2.setTextColor(getResources().getColor(R.color.color_title_select));
            title2.setBackgroundColor(Color.WHITE);
            title1.setTextColor(Color.WHITE);
            title1.setBackgroundColor(Color.TRANSPARENT);
            title3.setTextColor(Color.WHITE);
            title3.setBackgroundColor(Color.TRANSPARENT);
        } else if (currentIndex == 3 && mCurrentIndex != 3) {
            title3.setTextColor(getResources().getColor(R.color.color_title_select));
            title3.setBackgroundColor(Color.WHITE);
            title1.setTextColor(Color.WHITE);
            title1.setBackgroundColor(Color.TRANSPARENT);
            title2.setTextColor(Color.WHITE);
            title2.setBackgroundColor(Color.TRANSPARENT);
        }
        this.mCurrentIndex = currentIndex;
    }

    @Override
    public void onShareListener(SHARE_MEDIA shareMedia) {
        //创建友盟分享的对象
        if (htmlDetailModel != null) {
            // The share thumbnail comes from the image URL the page reported.
            image = new UMImage(CommonOfficeDetailActivity.this, htmlDetailModel.getImageUrl());

            // The shared link is derived from stringUrl by ShareUtil.
            String webPageUrl = ShareUtil.getShareUrl(stringUrl);
            web = new UMWeb(webPageUrl);
            web.setThumb(image);
            // An empty title or description is replaced by a single space, so neither field is
            // ever empty.
            if (!TextUtils.isEmpty(htmlDetailModel.getTitle()))
                web.setTitle(htmlDetailModel.getTitle());
            else
                web.setTitle(" ");
            if (!TextUtils.isEmpty(htmlDetailModel.getProductDesc()))
                web.setDescription(htmlDetailModel.getProductDesc());
            else
                web.setDescription(" ");
            //选择哪一个平台去分享
            new ShareAction(CommonOfficeDetailActivity.this)
                    .setPlatform(shareMedia)
                    //分享一个链接
                    .withMedia(web)
                    //设置回调并开始分享
                    .setCallback(umShareListener)
                    .share();
        }
    }
}
