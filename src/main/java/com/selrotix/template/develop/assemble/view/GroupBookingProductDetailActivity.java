/*
 * Shows a group-buy product detail page in a WebView and connects the page's JavaScript to native
 * actions. Each bridge method on the object named "getMessage" parses its JSON argument and posts
 * a Message with a code (100 to 700) to mHandler, which does the UI work: it stores the section
 * heights, opens the image pager, scrolls, jumps to other screens or starts payment. The stored
 * heights drive the scroll callback and both title tabs through changeTitleColor. Image saving and
 * sharing share one storage-permission path, and mIsShare and mPendingBitmap carry the request
 * across the permission dialog.
 */
package com.selrotix.template.develop.assemble.view;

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
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.model.GroupBookingHtmlDetailModel;
import com.selrotix.template.develop.product.activity.ImagePagerActivity;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.develop.product.model.CommonOfficeSkipProductModel;
import com.selrotix.template.develop.product.model.HeightDetailModel;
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

/***
 * 品质直选 员工或则客户拼团详情
 * */
public class GroupBookingProductDetailActivity extends HttpActivity implements SharePopUpWindow.OnShareListener {

    private static final String TAG = "GroupBookingProductDetailActivity";

    /**
     * Hosts the page; its scroll callback is the only place totalHeight changes.
     */
    @BindView(R.id.web_office_detail)
    NewWebView webOfficeDetail;
    /**
     * Passed as the anchor view to SharePopUpWindow on both the direct and the after-permission
     * share paths.
     */
    @BindView(R.id.rl_work_buy_main)
    MyMeasureLinearLayout rlWorkBuyMain;
    /**
     * Tab for index 1, the product info section above detailHeight; tapping it scrolls the page to
     * the top.
     */
    @BindView(R.id.title1)
    TextView title1;
    /**
     * Tab for index 2, the section starting at detailHeight; tapping it scrolls there.
     */
    @BindView(R.id.title2)
    TextView title2;
    /**
     * Given the status bar height plus 40dp in initView, so the title bar runs under the
     * transparent status bar.
     */
    @BindView(R.id.ll_title_top)
    RelativeLayout llTitleTop;
    /**
     * Created on the first page start and shown again on later starts; it may still be null when
     * onPageFinished runs.
     */
    private CustomProgressDialog pd;
    /**
     * Set in the long-press dialog's positive button before the worker thread reads it.
     */
    private String picUrl;
    // 底部导航部分
    private View mEnuiStubView;
    /**
     * Set only when a navigation bar is detected; otherwise it stays 0.
     */
    private int mVirtualBarHeigh;
    private boolean mHasNavigationBar;
    private ImmersionBar mImmersionBar;
    /**
     * Starts at 0 and only grows or shrinks by each scroll delta, so it tracks the page offset
     * only if every scroll reports its delta.
     */
    private int totalHeight = 0; //计算webview滑动的距离
    /**
     * Page-reported product info height scaled to screen pixels by message 100; it stays 0 until
     * the page reports it.
     */
    private int detailHeight = 0;//产品详情的高度
    /**
     * Scaled price sheet height from the same message; 0 means the scroll logic uses only the
     * two-zone rule.
     */
    private int orderHeight = 0; //下单模块的高度
    /**
     * Starts at 0, so the first changeTitleColor(1) in initView always paints the tabs.
     */
    private int mCurrentIndex; //当前标题位置
    /**
     * Filled by messages 100 and 600; sharing does nothing while it is null.
     */
    private GroupBookingHtmlDetailModel mGroupBookingHtmlDetailModel; //详情数据
    /**
     * Used by the WebViewClient to decide which links stay in the WebView, by sharing, and rebuilt
     * in onActivityResult.
     */
    private String stringUrl;
    /**
     * Matched in onRequestPermissionsResult to pick out this class's storage request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 123;
    /**
     * Requested together; READ comes first, so grantResults[0] in the result callback is the READ
     * grant.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /** 是否是分享 */
    private boolean mIsShare;
    /**
     * Rebuilt on every share choice from the current model's image URL.
     */
    private UMImage image;
    private UMWeb web;
    /** 等待权限后保存的图片 */
    private Bitmap mPendingBitmap;

    public final static String TYPE="type";

    /**
     * 做虚拟导航栏的设置
     */
    private void doSpecialiSomethingAsVirtualBar() {
        AndroidBug5497Workaround.assistActivity(this);
        // The stub is inflated and sized only when a navigation bar is found; otherwise
        // mEnuiStubView stays null.
        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            mHasNavigationBar = true;
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
            ViewStub view = findViewById(R.id.view_stub);
            // Inflation must come first, because enuiNatView only exists after the stub is
            // replaced. The cast below assumes its parent is a LinearLayout.
            view.inflate();
            //虚拟导航栏高度
            mEnuiStubView = findViewById(R.id.enuiNatView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams();
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
            // Makes the spacer exactly as tall as the navigation bar, in pixels.
            params.height = mVirtualBarHeigh;
            mEnuiStubView.setLayoutParams(params);
        }
    }

    /**
     * @param mContext 上下文
     * @param url      解析url
     */
    public static void actionGroupBookingProductDetailActivity(Activity mContext, String url) {
        Intent intent = new Intent(mContext, GroupBookingProductDetailActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_booking_product_detail;
    }

    @Override
    protected boolean isShowLoading() {
        // Returns false; page loading is shown through pd in the WebViewClient instead.
        return false;
    }


    @Override
    protected void initView() {
        //设置标题栏的高度和状态栏高度一致
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusHeight(this) + AppUtil.dip2px(this, 40));
        // For example, with a 72px status bar and 40dp equal to 120px on a 3x screen, the bar is
        // 192px tall. The parent must take LinearLayout params.
        llTitleTop.setLayoutParams(linearParams);
        //设置状态栏透明并且占据界面，这样才能延伸到状态栏区域
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent).init();
        doSpecialiSomethingAsVirtualBar();
        Intent intent = getIntent();
        // A non-empty "param" extra replaces the "url" extra, so a caller that passes both loads
        // param.
        stringUrl = intent.getStringExtra("url");
        String param = intent.getStringExtra("param");
        if (!TextUtils.isEmpty(param)) {
            stringUrl = param;
        }
        // initWeb reads stringUrl for the host check and the first load, so it must run after
        // stringUrl is resolved.
        initWeb();
        changeTitleColor(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the page's vum.playvideo() on every pause; onBackPressed and the back button make
        // the same call.
        webOfficeDetail.loadUrl("javascript:vum.playvideo()");
    }

    /**
     * mWebView的初始化
     */
    private void initWeb() {
        WebSettings webSettings = webOfficeDetail.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webOfficeDetail.setWebViewClient(new WebViewClient() {
            @Override
            // 处理webView证书异常问题
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate problem does not
                // show.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false and leaves it to the WebView.
                if (url == null) return false;
                try {
                    // http(s) links whose host equals stringUrl's host load in this WebView; links
                    // to other hosts open in an external app.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        String host = Uri.parse(url).getHost();
                        if (host != null && host.equals(Uri.parse(stringUrl).getHost())) {
                            view.loadUrl(url);
                            return true;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Reached when no app can handle the intent, or when parsing fails; the link
                    // is still consumed by the true below.
                    LogUtils.d(TAG, "no app to open url: " + url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The first page start only creates the dialog through createDialog; later starts
                // call show() on the existing one.
                if (pd == null) {
                    pd = CustomProgressDialog.createDialog(GroupBookingProductDetailActivity.this);
                } else {
                    pd.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the dialog on every finished page, including redirects and same-host
                // reloads.
                if (pd != null) {
                    pd.dismiss();
                }


            }

        });

        // 设置可以支持缩放
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        // Works with the wide viewport so the page is zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        // 默认值false
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webOfficeDetail.setVerticalScrollBarEnabled(false); // 垂直不显示
        webOfficeDetail.setVerticalScrollbarOverlay(false);  //滚动条是否覆盖在内容上
        webOfficeDetail.setHorizontalScrollBarEnabled(false); // 水平不显示
        webOfficeDetail.setHorizontalScrollbarOverlay(false);
        webOfficeDetail.requestFocusFromTouch();
        // A cached copy is used whenever one exists, even a stale one; the network is used only on
        // a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Replaces the whole user agent with this fixed string, so pages see only this value.
        webSettings.setUserAgentString("MyApp/2.0");

        // Only the @JavascriptInterface methods of JS can be called from the page, as
        // window.getMessage.
        webOfficeDetail.addJavascriptInterface(new JS(), "getMessage");
        webOfficeDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The hit test describes the element under the last touch, which is the one being
                // long-pressed.
                final WebView.HitTestResult hitTestResult = webOfficeDetail
                        .getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                    BasicDialog.Builder builder = new BasicDialog.Builder(GroupBookingProductDetailActivity.this);
                    builder.setMessage("保存图片到系统相册!")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // For these hit types, getExtra holds the image's
                                            // source URL.
                                            picUrl = hitTestResult.getExtra();
                                            // url2bitmap does blocking network I/O, which Android
                                            // forbids on the main thread, so it runs on its own
                                            // thread.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    url2bitmap(picUrl);
                                                }
                                            }).start();
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    builder.create().show();
                    // Returning true consumes the long press.
                    return true;
                }
                return false;
            }
        });
        webOfficeDetail.setOnScrollChangedCallback(new NewWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Accumulates the delta, then picks the tab from the running offset.
                totalHeight = totalHeight + dy;
                // With no price sheet height there are two zones: for example, with detailHeight
                // 600, an offset of 599 selects tab 1 and 600 selects tab 2.
                if (orderHeight == 0) { // 如果下单模块没有高度   判断产品信息和产品介绍两个模块的滑动距离
                    if (totalHeight < detailHeight) {
                        changeTitleColor(1);
                    } else {
                        changeTitleColor(2);
                    }
                } else {
                    // With orderHeight 1500 and detailHeight 600, offsets 0 to 599 give tab 1 and
                    // 600 to 1500 give tab 2. Above 1500, the tab stays as it was.
                    if (totalHeight < detailHeight) {
                        changeTitleColor(1);
                    } else if (totalHeight >= detailHeight && totalHeight <= orderHeight) { //标题为图文详情的滑动区域
                        changeTitleColor(2);
                    }
                }
            }
        });
        // Loaded last, so the first page already has the client, settings and bridge in place.
        webOfficeDetail.loadUrl(stringUrl);
    }


    /**
     * 将图片转为bitmap格式
     */
    public void url2bitmap(String url) {
        // Runs on whichever thread calls it: the long-press worker thread or the JavaScript bridge
        // thread.
        try {
            Bitmap bitmap;
            URL picUrl = new URL(url);
            URLConnection urlConnection = picUrl.openConnection();
            // The cast fails for non-HTTP URLs and lands in the catch. A length of -1 (unknown)
            // falls back to the default buffer size below.
            int length = ((HttpURLConnection) urlConnection).getContentLength();//根据url,获取网络资源的大小
            urlConnection.connect();
            InputStream inStream = urlConnection.getInputStream();
            BufferedInputStream bufferedInputStream = length > 0 ? new BufferedInputStream(inStream, length) : new BufferedInputStream(inStream);
            // decodeStream returns null for data that is not an image, and then nothing is saved
            // and no message is shown.
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inStream.close();
            if (bitmap != null) {
                // From API 23, storage must be granted at runtime; false marks this as a save, not
                // a share.
                if (Build.VERSION.SDK_INT >= 23) {
                    verifyStoragePermissions(this, bitmap, false);
                } else {
                    save2Album(bitmap);
                }
            }

        } catch (Exception e) {
            // Toasts must be shown on the UI thread, while this method runs off it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GroupBookingProductDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * mIsShare is stored before the check so the permission callback knows which action to resume.
     * The share path passes a null bitmap.
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap, boolean isShare) {
        mIsShare = isShare;
        // 检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only WRITE is checked here; both permissions are requested when it is missing.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            mPendingBitmap = bitmap;
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            if (mIsShare) {
                // The popup gets this activity as its listener; the chosen platform comes back
                // through onShareListener.
                SharePopUpWindow popUpWindow = new SharePopUpWindow(this, rlWorkBuyMain, this);
            } else {
                save2Album(bitmap);
            }
        }
    }

    /**
     * 把图片保存到具体路径
     */
    private void save2Album(Bitmap bitmap) {
        // A single-level folder at the external storage root; mkdir's result is not checked, and a
        // missing folder makes the stream below throw IOException.
        File file = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!file.exists()) {
            file.mkdir();
        }
        // Milliseconds keep names distinct, for example 12345temp.jpg; two saves in the same
        // millisecond would share a name.
        String fileNmae = System.currentTimeMillis() + "temp.jpg";
        File f = new File(file, fileNmae);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // Quality 100 writes the JPEG with the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Reached only after the stream is flushed and closed without an exception.
            onSaveSuccess(f);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GroupBookingProductDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event on every resume, including returns from other screens.
        MobclickAgent.onEvent(this, "enter_productDetail");
    }

    /**
     * 保存图片成功后，刷新一下相册，否则可能看不到刚刚存的图片
     */
    private void onSaveSuccess(final File f) {
        // Callers run on background threads, so the broadcast and toast are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(f));
                // The media scan makes the new file show up in gallery apps.
                sendBroadcast(intent);
                Toast.makeText(GroupBookingProductDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first result, READ, is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mIsShare) {
                    SharePopUpWindow popUpWindow = new SharePopUpWindow(this, rlWorkBuyMain, this);
                } else if (mPendingBitmap != null) {
                    // Cleared after saving so a later grant does not save the same image again.
                    save2Album(mPendingBitmap);
                    mPendingBitmap = null;
                }
            } else {
                // The platform returns false once the user has blocked further prompts, and that
                // is the only case that shows this dialog.
                Boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
                if (!flag) {
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same page call as in onPause, made before the default back handling finishes the screen.
        webOfficeDetail.loadUrl("javascript:vum.playvideo()");
        super.onBackPressed();
    }

    /**
     * 关闭界面
     * 切换标题
     * 分享
     */
    @OnClick({R.id.iv_work_buy_back1, R.id.title1, R.id.title2, R.id.iv_detail_share1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_work_buy_back1:
                webOfficeDetail.loadUrl("javascript:vum.playvideo()");
                finish();
                break;
            case R.id.title1:
                changeTitleColor(1);
                // Scrolls the WebView itself; the page's vum.closepicfun() is called after each
                // tab switch.
                webOfficeDetail.scrollTo(0, 0);
                webOfficeDetail.loadUrl("javascript:vum.closepicfun()");
                break;
            case R.id.title2:
                changeTitleColor(2);
                // Before the page reports heights, detailHeight is 0, so this scrolls to the top
                // as well.
                webOfficeDetail.scrollTo(0, detailHeight);
                webOfficeDetail.loadUrl("javascript:vum.closepicfun()");
                break;

            case R.id.iv_detail_share1:
                // The model exists only after the page sends message 100 or 600, so earlier taps
                // do nothing.
                if (mGroupBookingHtmlDetailModel != null) {
                    verifyStoragePermissions(this, null, true);
                }
                break;


        }
    }

    /**
     * @param index 当前标题位置
     */
    private void changeTitleColor(int index) {
        // Repaints only when the tab changes, but always records index, so any value other than 1
        // or 2 is stored without a repaint.
        if (index == 1 && mCurrentIndex != 1) {
            title1.setTextColor(getResources().getColor(R.color.color_title_select));
            title1.setBackgroundColor(Color.WHITE);
            title2.setTextColor(Color.WHITE);
            title2.setBackgroundColor(Color.TRANSPARENT);
        } else if (index == 2 && mCurrentIndex != 2) {
            title2.setTextColor(getResources().getColor(R.color.color_title_select));
            title2.setBackgroundColor(Color.WHITE);
            title1.setTextColor(Color.WHITE);
            title1.setBackgroundColor(Color.TRANSPARENT);
        }
        mCurrentIndex = index;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper started in initView.
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //必须调用该方法，防止内存泄漏
    }

    /**
     * Each outcome posts code 300 with a message text, so mHandler shows the toast on its looper.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享成功";
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享失败";
            mHandler.sendMessage(message);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享取消";
            mHandler.sendMessage(message);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The WebView calls these methods on its own background thread, so most of them only parse and
     * post to mHandler.
     */
    class JS {
        @JavascriptInterface
        public void getProductDetail(String string) {
            // Code 100 carries the detail model with the section heights.
            GroupBookingHtmlDetailModel model = GsonUtils.getObject(string, GroupBookingHtmlDetailModel.class);
            Message message = Message.obtain();
            message.what = 100;
            message.obj = model;
            mHandler.sendMessage(message);
        }


        @JavascriptInterface
        public void callPhotoView(String string) {
            // Code 200 passes the raw JSON; the handler parses it into the banner model.
            LogUtils.d(TAG,string);
            Message message = Message.obtain();
            message.what = 200;
            message.obj = string;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void setScrollEnable(String string) {
            // Code 400 carries a height that the handler scrolls to after scaling.
            HeightDetailModel model = GsonUtils.getObject(string, HeightDetailModel.class);
            Message message = Message.obtain();
            message.what = 400;
            message.obj = model;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void skipToProduct(String s) {
            // Code 500 carries the target fields that CommonSkipUtils uses to open another screen.
            CommonOfficeSkipProductModel commonOfficeSkipProductModel = GsonUtils.getObject(s, CommonOfficeSkipProductModel.class);
            Message message = Message.obtain();
            message.what = 500;
            message.obj = commonOfficeSkipProductModel;
            mHandler.sendMessage(message);
        }


        @JavascriptInterface
        public void downLoadPic(String picUrl) {
            // Skips only the empty string; the download runs on this bridge thread.
            if (!"".equals(picUrl)) {
                url2bitmap(picUrl);
            }
        }

        @JavascriptInterface
        public void PUSHTOCREATORDERFORIOS(String s) {
            // Empty or null input is ignored; otherwise code 600 starts the order flow.
            if (!TextUtils.isEmpty(s)) {
                GroupBookingHtmlDetailModel officeHtmlDetailModel = GsonUtils.getObject(s, GroupBookingHtmlDetailModel.class);
                Message message = Message.obtain();
                message.what = 600;
                message.obj = officeHtmlDetailModel;
                mHandler.sendMessage(message);
            }
        }

        @JavascriptInterface
        public void CALLSERVICEPHONEFORIOS() {
            // Code 700 has no payload.
            Message message = Message.obtain();
            message.what = 700;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Created while the activity is constructed on the main thread, so myLooper() is the main
     * looper and UI work here is allowed.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                String userid= AppUtil.getUserId(GroupBookingProductDetailActivity.this);
                // Wraps the user ID in double quotes so it reaches vum.cartProductCount as a
                // JavaScript string.
                String mUserId = "\"" + userid + "\"";
                webOfficeDetail.loadUrl("javascript:vum.cartProductCount(" + mUserId + ")");
                mGroupBookingHtmlDetailModel = (GroupBookingHtmlDetailModel) msg.obj;
                // Scales by screen width / 360; on a 1080px-wide screen the factor is 3, so a
                // productInfoHeight of 200 becomes 600 and a priceSheetHeight of 500 becomes 1500.
                detailHeight = (int) (mGroupBookingHtmlDetailModel.getProductInfoHeight() * (AppUtil.getScreenWith() / 360f));
                orderHeight = (int) (mGroupBookingHtmlDetailModel.getPriceSheetHeight() * (AppUtil.getScreenWith() / 360f));
            } else if (msg.what == 200) {
                ProductDetailBannerModel model = GsonUtils.getObject((String) msg.obj, ProductDetailBannerModel.class);
                // The pager opens only when there is at least one image, starting at the
                // page-given index.
                if (model != null && model.getImages().size() > 0) {
                    ImagePagerActivity.startImagePagerActivity(GroupBookingProductDetailActivity.this, model.getImages(), model.getIndex());
                }
            } else if (msg.what == 300) {
                ToastUtils.showToast(GroupBookingProductDetailActivity.this, (String) msg.obj);
            } else if (msg.what == 400) {
                HeightDetailModel model = (HeightDetailModel) msg.obj;
                // Same scaling: 100 on a 720px-wide screen scrolls to 200.
                int height = (int) (model.getHeight() * (AppUtil.getScreenWith() / 360f));
                webOfficeDetail.scrollTo(0, height);
            } else if (msg.what == 500) {
                CommonOfficeSkipProductModel commonOfficeSkipProductModel = (CommonOfficeSkipProductModel) msg.obj;
                CommonSkipUtils.getInstance().openType(GroupBookingProductDetailActivity.this, commonOfficeSkipProductModel.getTarget_type(),
                        commonOfficeSkipProductModel.getTarget_module(), commonOfficeSkipProductModel.getTarget_param(), commonOfficeSkipProductModel.getTarget_title());
            }else  if (msg.what == 600) {
                // Replaces the stored model, so a later share uses this one.
                mGroupBookingHtmlDetailModel = (GroupBookingHtmlDetailModel) msg.obj;
                // When the check fails, nothing further happens here.
                if (AppUtil.isExamined(instance)) {//判断是否已实名
                    OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(
                            instance,
                            mGroupBookingHtmlDetailModel.getProductType(),
                            mGroupBookingHtmlDetailModel.getProductSkuId(),
                            mGroupBookingHtmlDetailModel.getSkuPriceId(),
                            mGroupBookingHtmlDetailModel.getProductCount(),
                            mGroupBookingHtmlDetailModel.getEarnest(),
                            true,
                            mGroupBookingHtmlDetailModel.getAssembleInfoId(),
                            mGroupBookingHtmlDetailModel.getActivityId()
                    );
                }
            }else if (msg.what == 700) {
                //拨打电话
                showCallDialog();
            }
        }
    };

    @Override
    public void onShareListener(SHARE_MEDIA share_media) {
        // Sharing needs the detail model; without it the choice is ignored.
        if (mGroupBookingHtmlDetailModel != null) {
            image = new UMImage(GroupBookingProductDetailActivity.this, mGroupBookingHtmlDetailModel.getImageUrl());
            // The share link comes from ShareUtil applied to the current stringUrl.
            String shareUrl = ShareUtil.getShareUrl(stringUrl);
            web = new UMWeb(shareUrl);
            web.setThumb(image);  //缩略图
            if (!TextUtils.isEmpty(mGroupBookingHtmlDetailModel.getTitle())) {
                web.setTitle(mGroupBookingHtmlDetailModel.getTitle());//标题
            } else {
                // Empty titles and descriptions become a single space instead of an empty value.
                web.setTitle(" ");
            }
            if (!TextUtils.isEmpty(mGroupBookingHtmlDetailModel.getProductDesc())) {
                web.setDescription(mGroupBookingHtmlDetailModel.getProductDesc());//描述
            } else {
                web.setDescription(" ");
            }
            new ShareAction(this).setPlatform(share_media).withMedia(web)
                    .setCallback(umShareListener).share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads the page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String activityId = data.getStringExtra("activityId");
            // Keeps everything before the first '?' and builds a new query; for example,
            // "page?id=3" with activityId 9 becomes "page?activityId=9&cityName=" plus the saved
            // city, or "全国" when none is saved. stringUrl must contain '?', or substring gets -1
            // and throws.
            stringUrl = stringUrl.substring(0, stringUrl.indexOf("?")) + "?activityId=" + activityId + "&cityName="+
                    SharedPreferencesUtils.get(this, "location_city", "全国");
            webOfficeDetail.loadUrl(stringUrl);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
