/*
 * Shows a web page in a WebView under a toolbar and lets the user share that page's address
 * through the share library. The address comes from the intent extra "url", or from "param" when
 * that one is non-empty. initView pads the layout for the status bar, sizes a spacer for an
 * on-screen navigation bar, sets up the WebView and loads the page, and the title of each finished
 * page becomes both the toolbar text and the share title. Page JavaScript calls the JS bridge, and
 * both the bridge and the share callbacks post messages to mHandler, which acts on them on the
 * main thread. The back key steps back through the WebView history before it closes the activity.
 */
package com.selrotix.template.develop.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.model.CommonOfficeSkipProductModel;
import com.selrotix.template.popwindow.SharePopUpWindow;
import com.selrotix.template.utils.AndroidBug5497Workaround;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.PhoneSystemManager;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.utils.StatusBarUtils;
import com.selrotix.template.utils.UrlParse;
import com.selrotix.template.view.MyMeasureLinearLayout;

import java.lang.reflect.Method;
import java.util.Map;

public class WebViewActivity extends HttpActivity implements SharePopUpWindow.OnShareListener, View.OnClickListener {

    @BindView(R.id.perch)
    LinearLayout llPerch;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_logo)
    ImageView ivDelete;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_subimg)
    ImageView toolbarSubimg;
    @BindView(R.id.toolbar_subimg_two)
    ImageView toolbarSubimgTwo;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.rl_work_buy_main)
    MyMeasureLinearLayout rlWorkBuyMain;

    public static final String TYPE = "type";
    /**
     * Loading dialog, created on the first page start and reused after that: each later start
     * shows it again and each page finish dismisses it.
     */
    private CustomProgressDialog pd;
    /**
     * Starting address, set in initView. Later navigation inside the WebView does not change it,
     * so sharing and the host check for product jumps both use the first page's address.
     */
    private String url = "";
    /**
     * Title of the last finished page, empty until the first onPageFinished; used for the toolbar
     * and as the share title.
     */
    private String mTitle = "";
    /**
     * Set only when the device reports a navigation bar; the height beside it is kept so the
     * spacer can be restored after it collapses.
     */
    private boolean mHasNavigationBar;
    private int mVirtualBarHeigh;
    /**
     * Spacer view inflated from the stub; it stays null on devices without a navigation bar, which
     * the size observer checks for.
     */
    private View mEnuiStubView;

    @Override
    protected int getLayoutId() {
        return R.layout.webview;
    }

    /**
     * Keeps content clear of an on-screen navigation bar. It applies the keyboard resize
     * workaround first. On devices with a navigation bar it then inflates the spacer from the view
     * stub and sets the spacer's height to the bar height, so a 126 px bar gives a 126 px spacer.
     */
    private void doSpecialiSomethingAsVirtualBar() {
        AndroidBug5497Workaround.assistActivity(this);

        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            mHasNavigationBar = true;
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));

            //导入占位布局
            ViewStub viewStub = findViewById(R.id.view_stub);
            // A ViewStub can be inflated only once, so this method must run only once per activity
            // instance; after inflation the spacer is found by its own id, not through the stub.
            viewStub.inflate();
            mEnuiStubView = findViewById(R.id.enuiNatView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams();
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
            layoutParams.height = mVirtualBarHeigh;
            mEnuiStubView.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingTop(this, llPerch);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        doSpecialiSomethingAsVirtualBar();

        // A non-empty "param" extra replaces "url"; for example, url "a" with param "b" loads "b",
        // while url "a" with an empty param loads "a".
        String param = intent.getStringExtra("param");

        if (!TextUtils.isEmpty(param)) {
            url = param;
        }

        StatusBarUtils.setStatusBar(WebViewActivity.this, false, false, false);

        // initWeb starts loading url at its end, so url has to be final before this call.
        initWeb();

        toolbarBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        // The size observer is registered through mHandler one second later; until then the spacer
        // keeps the height set in doSpecialiSomethingAsVirtualBar.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 监听fragment高度
                rlWorkBuyMain.registFragmentSizeObserver(new MyMeasureLinearLayout.FragmentSizeObserver() {
                    @Override
                    public void onFragmentSizeChanged(boolean isBottom) {
                        if (mHasNavigationBar) {
                            if (mEnuiStubView != null) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams();
                                // At the bottom the spacer collapses to 0; otherwise it returns to
                                // the stored bar height, for example 126 again.
                                layoutParams.height = isBottom ? 0 : mVirtualBarHeigh;
                                mEnuiStubView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });
            }
        }, 1000);

        // Hides the share button when the query holds share=no: "page?id=1&share=no" hides it,
        // while "share=yes" or a query without a share key leaves it shown.
        if (url.contains("?")) {
            Map<String, String> map = UrlParse.getUrlParams((url));
            if (map.containsKey("share")) {
                if (map.get("share").equals("no")) {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar_logo view, held in ivDelete, opens the share popup; the popup reports the
        // chosen platform back through onShareListener.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_logo:
                //此处分享
                new SharePopUpWindow(this, webView1, this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs the page-side function vum.playvideo() whenever the activity pauses; onBackPressed
        // runs the same script.
        webView1.loadUrl("javascript:vum.playvideo()");
    }

    /**
     * Applies the WebView settings, attaches the JS bridge and a WebViewClient, and loads url; the
     * network-image block set here is lifted one second later.
     */
    private void initWeb() {
        WebSettings webSettings = webView1.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0+版本，系统默认拦截非https的图片资源，其他版本不会拦截
            //MIXED_CONTENT_ALWAYS_ALLOW allow all url
            //MIXED_CONTENT_NEVER_ALLOW not allow all
            //MIXED_CONTENT_COMPATIBILITY_MODE allow images, block scripts
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load of any page whose certificate reports an
                // error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with a scheme other than http or https are handed to other apps through
                // ACTION_VIEW; http and https links load in this same WebView. Returning false
                // from the catch lets the WebView handle the URL itself.
                if (url == null) return false;

                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        //处理非http和https开头的url
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The first page start only creates the dialog; every later start calls show on
                // the existing one.
                if (pd == null) {
                    pd = CustomProgressDialog.createDialog(WebViewActivity.this);
                } else {
                    pd.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pd != null) {
                    pd.dismiss();
                }
            }
        });
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许JS执行
        webSettings.setJavaScriptEnabled(true);
        //WebView设置背景透明
        webView1.setBackgroundColor(0);
        //使用硬件层
        webView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置不显示滚动条
        webView1.setVerticalScrollBarEnabled(false);
        webView1.setVerticalScrollbarOverlay(false);
        webView1.setHorizontalScrollBarEnabled(false);
        webView1.setHorizontalScrollbarOverlay(false);

        webSettings.setSupportZoom(true);
        webView1.requestFocusFromTouch();
        // Cached copies are used even when stale, and the network is used only when there is no
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置 缓存模式
        // Page scripts reach the JS class under the name getMessage, for example
        // getMessage.skipToProduct(json).
        webView1.addJavascriptInterface(new JS(), "getMessage"); //获取js传过来的参数
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setAllowFileAccess(false);            //不允许访问文件
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setSaveFormData(false);                //不保存表单数据
        webSettings.setLoadsImagesAutomatically(true);
        // Replaces the whole default user agent, so servers see only this string.
        webSettings.setUserAgentString("MyApp/2.0");
        // These calls run after the earlier setSupportZoom(true) and setBuiltInZoomControls(true),
        // so the values set here are the ones that apply.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked while the page text loads; the delayed runnable below lifts
        // the block.
        webSettings.setBlockNetworkImage(true);

        try {
            // Sets the same hardware layer again through reflection; any failure is only printed,
            // and the layer set earlier stays in place.
            Method method = WebView.class.getMethod("setLayerType", new Class[]{int.class, Paint.class});
            method.setAccessible(true);
            method.invoke(webView1, View.LAYER_TYPE_HARDWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //所有图片的加载放到最后来进行
        final WebSettings finalSettings = webSettings;
        // This Handler uses the looper of the thread running initView. After 1000 ms network
        // images are allowed, so on a page that finishes sooner the images appear only at that
        // point.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finalSettings.setBlockNetworkImage(false);
            }
        }, 1000);

        webView1.loadUrl(url);
        // setWebViewClient replaces the client set above. This one handles SSL errors, links and
        // the dialog in the same way, and it also puts the page title in the toolbar.
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;

                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        //处理非http和https开头的url
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pd == null) {
                    pd = CustomProgressDialog.createDialog(WebViewActivity.this);
                } else {
                    pd.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pd != null) {
                    pd.dismiss();
                }
                // Stored as well as shown, because onShareListener reuses it as the share title.
                mTitle = view.getTitle();
                toolbarTitle.setText(mTitle);
            }
        });
    }

    // 分享
    @Override
    public void onShareListener(SHARE_MEDIA shareMedia) {
        // Builds the shared address. When AppUtil.isExamine is true the invite code is appended,
        // joined with "&" if url already has a query and with "?" otherwise. With code 42,
        // "page?id=1" becomes "page?id=1&inviteUserCode=42" and "page" becomes
        // "page?inviteUserCode=42"; when isExamine is false, url is shared unchanged.
        String finalUrl = "";
        if (url.contains("?")) {
            if (AppUtil.isExamine(this)) {
                finalUrl = url + "&inviteUserCode=" + AppUtil.getInviteCode(this);
            } else {
                finalUrl = url;
            }
        } else {
            if (AppUtil.isExamine(this)) {
                finalUrl = url + "?inviteUserCode=" + AppUtil.getInviteCode(this);
            } else {
                finalUrl = url;
            }
        }

        // The share card uses the last page title, the app logo as thumbnail and a fixed
        // description; the outcome arrives in umShareListener.
        UMWeb web = new UMWeb(finalUrl);
        web.setTitle(mTitle);
        web.setThumb(new UMImage(this, R.mipmap.logo));
        web.setDescription("示例企业服务平台，让创业更简单！");
        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    // 友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Each finished outcome posts message 300 carrying the toast text; onStart posts nothing.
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

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    // 处理跳转与分享结果提示
    Handler mHandler = new Handler(Looper.myLooper()) {
        // Message 500 comes from the JS bridge and opens the target only when the WebView's
        // current page has the same host as url. Message 300 carries toast text from the share
        // callbacks.
        public void handleMessage(Message msg) {
            /**
             * 跳转到商品
             */
            if (msg.what == 500 && UrlParse.sameHost(url, webView1.getUrl())) {
                CommonOfficeSkipProductModel model = (CommonOfficeSkipProductModel) msg.obj;
                CommonSkipUtils.getInstance().openType(WebViewActivity.this, model.getTarget_type(),
                        model.getTarget_module(), model.getTarget_param(), model.getTarget_title());
            }
            if (msg.what == 300) {
                ToastUtils.showToast(WebViewActivity.this, (String) msg.obj);
            }
        }
    };

    /**
     * 用于js调Android接口
     */
    class JS {
        /**
         * Page JavaScript calls this off the main thread, so it only parses the JSON into a model
         * and posts it to mHandler as message 500.
         */
        @JavascriptInterface
        public void skipToProduct(String value) {
            Gson gson = new Gson();
            CommonOfficeSkipProductModel model = gson.fromJson(value, CommonOfficeSkipProductModel.class);
            Message msg = Message.obtain();
            msg.what = 500;
            msg.obj = model;
            mHandler.sendMessage(msg);
        }

    }

    @Override
    public void onBackPressed() {
        // Runs the same page script as onPause before the activity closes.
        webView1.loadUrl("javascript:vum.playvideo()");
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理键盘返回按钮事件，防止按返回键Activity直接被销毁，而是作为Web的回退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView1.canGoBack()) {
            webView1.goBack();//goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
