/*
 * Shows a full-screen WebView page whose address comes from the launching Intent, with a share
 * popup and a JavaScript bridge. initView reads the "url" extra, lets a non-empty "param" extra
 * replace it, pads the layout for a virtual navigation bar, then configures and loads the WebView.
 * Share results and bridge calls both become messages on mHandler: what 300 carries toast text,
 * and what 400 carries a product target that is opened only while the WebView's current page
 * shares a host with url. Sharing posts a fixed partner link rather than the page address, yet is
 * skipped whenever url is empty.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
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

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.model.CommonOfficeSkipProductModel;
import com.selrotix.template.popwindow.SharePopUpWindow;
import com.selrotix.template.utils.AndroidBug5497Workaround;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.PhoneSystemManager;
import com.selrotix.template.utils.UrlParse;
import com.selrotix.template.view.MyMeasureLinearLayout;

import java.lang.reflect.Method;

/**
 * The activity is both the share popup's listener and the click listener for both toolbar images.
 */
public class PartnerPackStrategyActivity extends HttpActivity implements SharePopUpWindow.OnShareListener, View.OnClickListener {
    public static final String TYPE = "type";
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_logo)
    ImageView ivDelete;
    @BindView(R.id.webView1)
    WebView webView1;
    /**
     * Starts empty and is set once in initView; it can become null when the Intent has no "url"
     * extra and no "param" extra. It gates loading and sharing and is the host reference for
     * bridge navigation.
     */
    private String url = "";
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.rl_work_buy_main)
    MyMeasureLinearLayout rlWorkBuyMain;
    /**
     * 虚拟导航键占位视图
     */
    private View mEnuiStubView;
    /**
     * Stays 0 on devices without a navigation bar, because it is assigned only inside the
     * navigation-bar branch.
     */
    private int mVirtualBarHeigh;


    // 兼容虚拟导航键
    private void doSpecialiSomethingAsVirtualBar() {
        // The keyboard workaround is applied on every device; the placeholder sizing below runs
        // only when a navigation bar exists.
        AndroidBug5497Workaround.assistActivity(this);

        /**
         * 设备有虚拟导航键时才适配
         */
        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));

            // Inflation must come before the lookup of R.id.enuiNatView, since that view exists
            // only afterwards; a ViewStub inflates just once, so this method must not run twice.
            viewStub.inflate();

            mEnuiStubView = findViewById(R.id.enuiNatView);
            // The cast assumes the placeholder sits in a LinearLayout; giving it the bar's height
            // keeps content from ending up under the bar.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams(); // 取占位视图当前的布局参数
            //获取虚拟按键高度
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
            linearParams.height = mVirtualBarHeigh;// 占位视图高度设为虚拟按键高度
            mEnuiStubView.setLayoutParams(linearParams); // 使设置好的布局参数应用到占位视图
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_pack_strategy;
    }

    @Override
    protected void beforeLayout() {
        setFullScreen();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        doSpecialiSomethingAsVirtualBar();
        String param = intent.getStringExtra("param");
        if(!TextUtils.isEmpty(param)){
            url = param;
        }
        // Must run after url is settled, because initWeb loads whatever url holds at that moment.
        initWeb();
        toolbarBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_logo:
                // Picking a platform in the popup calls back into onShareListener on this
                // activity.
                new SharePopUpWindow(this, webView1, this);
                break;
        }
    }

    private void initWeb() {
        //兼容5.0加载https网页
        WebSettings settings = webView1.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);//适配页面
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        webView1.setBackgroundColor(0);
        webView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setDomStorageEnabled(true);
        // Zoom is enabled here and again below, but the later false calls win, so zoom ends up
        // disabled.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 去除滚动条
        webView1.setVerticalScrollBarEnabled(false);
        webView1.setVerticalScrollbarOverlay(false);
        webView1.setHorizontalScrollBarEnabled(false);
        webView1.setHorizontalScrollbarOverlay(false);
        // 支持缩放
        settings.setSupportZoom(true);

        webView1.requestFocusFromTouch();
        // 优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //添加js监听 这样js就能调到安卓里面的代码了
        webView1.addJavascriptInterface(new JS(), "getMessage");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        //开启应用缓存
        settings.setAppCacheEnabled(true);
        // 是否保存表单数据
        settings.setSaveFormData(false);

        // 开启自动加载图片资源
        settings.setLoadsImagesAutomatically(true);
        // 设置UA信息
        settings.setUserAgentString("MyApp/2.0");

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // 加载时更改渲染顺序
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 先不去加载图片
        settings.setBlockNetworkImage(true);
        try {
            // Repeats the layer-type call reflectively; any exception is only printed and setup
            // carries on.
            Method method = WebView.class.getMethod("setLayerType", new Class[]{Integer.TYPE, Paint.class});
            method.setAccessible(true);
            method.invoke(webView1, new Object[]{Integer.valueOf(2), null});
        } catch (Exception e) {
            e.printStackTrace();
        }

        //延迟一秒后再加载图片资源
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                settings.setBlockNetworkImage(false);
            }
        }, 1000);
        // Only http or https addresses are loaded; anything else, including null, leaves the
        // WebView blank.
        if (isWebUrl(url)) {
            webView1.loadUrl(url);
        }
        //设置Web视图
        webView1.setWebViewClient(new WebViewClient() {
            //https
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so a page with a bad certificate never shows.
                handler.cancel(); // 证书无效时停止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for null lets the WebView handle the request itself.
                if (url == null) {
                    return false;
                }
                try {
                    // Web links stay inside this WebView; other schemes such as "tel:123" go to an
                    // ACTION_VIEW Intent. If no app can handle it, startActivity throws, and the
                    // catch still returns true, so the WebView never tries to load that scheme.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including redirects, and calls the page's
                // showproduct() only when both AppUtil checks pass.
                if (AppUtil.isExamine(instance) && AppUtil.getUserPartnerType(instance).equals("2")) {
                    webView1.loadUrl("javascript:showproduct()");
                }
            }
        });
    }

    private static boolean isWebUrl(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        String scheme = Uri.parse(address).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Each outcome except onStart becomes a what 300 message, so the toast is shown on mHandler's
     * looper whatever thread the callback ran on.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Message obtain = Message.obtain();
            obtain.what = 300;
            obtain.obj = "分享成功";
            mHandler.sendMessage(obtain);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Message obtain = Message.obtain();
            obtain.what = 300;
            obtain.obj = "分享失败";
            mHandler.sendMessage(obtain);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Message obtain = Message.obtain();
            obtain.what = 300;
            obtain.obj = "分享取消";
            mHandler.sendMessage(obtain);
        }
    };

    @Override
    public void onShareListener(SHARE_MEDIA share) {
        // 分享的链接
        if(TextUtils.isEmpty(url)){
            return;
        }

        String shareurl = "";
        // When the check passes, the user's invite code is appended as a query after the #
        // fragment.
        if (AppUtil.isExamine(this)) {
            shareurl = "https://m.partner-shop.example/#/partnerindex?inviteUserCode=" + AppUtil.getInviteCode(this);
        } else {
            shareurl = "https://m.partner-shop.example/#/partnerindex";
        }
        UMWeb web = new UMWeb(shareurl);
        web.setTitle("加入星汇合伙人，返现佣金赚不停！"); // 标题
        web.setThumb(new UMImage(this, R.mipmap.hehuoren_share_img)); // 缩略图
        web.setDescription("立享分享佣金权益，刻不容缓！"); // 描述
        new ShareAction(this).setPlatform(share).withMedia(web).setCallback(umShareListener).share();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only with no history left does the default
        // handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView1.canGoBack()) {
            webView1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //js通信接口
    class JS {
        /**
         * The page calls this as getMessage.skipToProduct; bridge methods run on a WebView
         * background thread, so the parsed model is handed to mHandler rather than acted on here.
         */
        @JavascriptInterface
        public void skipToProduct(String result) {
            CommonOfficeSkipProductModel object = GsonUtils.getObject(result, CommonOfficeSkipProductModel.class);
            Message obtain = Message.obtain();
            obtain.what = 400;
            obtain.obj = object;
            mHandler.sendMessage(obtain);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; the share listener above
     * only uses it at call time, so declaration order does not matter.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 300) {
                //分享结果
                ToastUtils.showToast(instance, (String) msg.obj);
            } else if (msg.what == 400 && UrlParse.sameHost(url, webView1.getUrl())) {
                //跳转
                CommonOfficeSkipProductModel model = (CommonOfficeSkipProductModel) msg.obj;
                // Passes the model's four target fields straight through; CommonSkipUtils decides
                // which screen opens.
                CommonSkipUtils.getInstance().openType(instance, model.getTarget_type(), model.getTarget_module(),
                        model.getTarget_param(), model.getTarget_title());
            }
        }
    };
}
