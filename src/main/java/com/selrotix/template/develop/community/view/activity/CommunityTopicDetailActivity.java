/*
 * Shows a community post by fetching its detail from HttpNewManager, filling the like and comment
 * counters, and loading the post's share URL into a WebView on the first successful fetch. Page
 * scripts call the JS bridge: most calls are parsed and forwarded as Message codes to mHandler on
 * the main looper, while image downloads run on the calling thread. Sending a comment, liking, and
 * returning from the comments screen all re-run initDetail, which by then refreshes only the
 * counters. A global-layout listener, attached in onResume and detached in onPause, detects the
 * soft keyboard and either shifts the bottom bar or opens login, gated by mHasCheckLogin. Sharing
 * and image saving both go through one storage-permission check, which stores the pending action
 * in mIsShare and mPendingBitmap until the permission result arrives.
 */
package com.selrotix.template.develop.community.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.community.model.PraiseEvent;
import com.selrotix.template.develop.community.model.TopicDetailModel;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.product.activity.ImagePagerActivity;
import com.selrotix.template.develop.product.model.CommonOfficeSkipProductModel;
import com.selrotix.template.develop.product.model.HeightDetailModel;
import com.selrotix.template.develop.product.model.HtmlDetailModel;
import com.selrotix.template.develop.product.model.ProductDetailBannerModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.HomeIconPopWindow;
import com.selrotix.template.share.ShareDialogFra;
import com.selrotix.template.share.wechat.WechatShareModel;
import com.selrotix.template.share.wechat.WechatShareTools;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.utils.UrlParse;
import com.selrotix.template.utils.VirtuaBarUtil;
import com.selrotix.template.view.BasicDialog;
import com.selrotix.template.view.NewWebView;
import com.selrotix.template.wheel.SimpleTextWatcher;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommunityTopicDetailActivity extends HttpActivity implements ShareDialogFra.OnShareListener {

    /**
     * Request code passed to TotalCommentsActivity and matched in onActivityResult to trigger a
     * refresh.
     */
    private static final int REQUEST_CODE_REFRESH_COMMENTS = 0x22;
    /**
     * Request code matched in onRequestPermissionsResult to resume the pending share or save.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 0x7D;
    /**
     * Both storage permissions are requested together, but only the first grant result (READ) is
     * checked when the answer comes back.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.iv_topic_detail_back)
    ImageView ivTopicDetailBack;
    @BindView(R.id.iv_topic_detail_share)
    ImageView ivTopicDetailShare;
    @BindView(R.id.iv_topic_detail_menu)
    ImageView ivTopicDetailMenu;
    @BindView(R.id.ll_topic_detail_top)
    LinearLayout lltopbar;
    @BindView(R.id.nwv_topic_detail)
    NewWebView nwvTopicDetail;
    @BindView(R.id.et_topic_detail)
    EmojiconEditText etTopicDetail;
    @BindView(R.id.ll_topic_detail_comments)
    LinearLayout llTopicDetailComments;
    @BindView(R.id.iv_topic_detail_comments)
    ImageView ivTopicDetailComments;
    @BindView(R.id.tv_topic_detail_comments)
    TextView tvTopicDetailComments;
    @BindView(R.id.ll_topic_detail_praise)
    LinearLayout llTopicDetailPraise;
    @BindView(R.id.iv_topic_detail_praise)
    ImageView ivTopicDetailPraise;
    @BindView(R.id.tv_topic_detail_praise)
    TextView tvTopicDetailPraise;
    @BindView(R.id.ll_topic_detail_bottom)
    LinearLayout llTopicDetailBottom;
    @BindView(R.id.ll_topic_detail_empty)
    LinearLayout llTopicDetailEmpty;
    @BindView(R.id.tv_topic_detail_empty)
    TextView tvTopicDetailEmpty;
    @BindView(R.id.rl_topic_detail)
    RelativeLayout rlTopicDetail;

    /**
     * Popup built fresh on each menu tap; it is kept so topClickListener can dismiss it after the
     * call dialog opens.
     */
    private HomeIconPopWindow mHomeIconPopWindow;
    private UMWeb web;
    private UMImage image;
    /**
     * Post identifier sent with every detail, comment and like request; a "postId" entry in the
     * "param" extra overrides the plain extra.
     */
    private String postId;
    /**
     * Refreshed from AppUtil.isExamine in initView and again on every onResume; when false, typing
     * or opening the keyboard redirects to login instead of allowing a comment.
     */
    private boolean mExamine;

    /**
     * Starts true so the first layout passes cannot open login; it is cleared 500 ms after
     * initView, and again each time the keyboard is seen as hidden, and set back to true once
     * login has been launched or a share callback fires.
     */
    private boolean mHasCheckLogin = true;
    /**
     * Stays 0 when the device reports no navigation bar; the keyboard listener subtracts it so the
     * bar alone is not mistaken for a keyboard.
     */
    private int mVirtualBarHeigh = 0;
    /**
     * Set only on the first successful detail fetch, so later initDetail calls never reload the
     * WebView; share callbacks build their link from it.
     */
    private String mDetailUrl;
    /**
     * Created on the first page start and reused; dismissed on page finish and in onDestroy.
     */
    private CustomProgressDialog pd;

    /**
     * Null until the first detail fetch succeeds; share, like and the unavailable-button handler
     * check it before use.
     */
    private TopicDetailModel mTopicDetailModel;
    private ImmersionBar mImmersionBar;
    /**
     * List index of the post in the caller, or -1 when unknown; like changes are broadcast as
     * PraiseEvent only when it is not -1.
     */
    private int mPosition = -1;
    /**
     * Defaults to true when the extra is missing; it decides whether the unavailable button
     * finishes this screen or returns to the main screen.
     */
    private boolean fromCommunity;

    @BindView(R.id.btn_topic_unaviable)
    Button btnTopicUnaviable;
    /**
     * Remembers whether the pending permission request was for sharing (true) or for saving an
     * image (false).
     */
    private boolean mIsShare;
    /**
     * Bitmap waiting for the storage permission; it is saved and cleared once the permission is
     * granted.
     */
    private Bitmap mPendingBitmap;

    /**
     * Starts this screen with the post id, its list position (-1 if none) and whether it was
     * opened from the community list.
     */
    public static void actionCommunityTopicDetailActivity(Activity activity, String postId, int position, boolean fromCommunity) {
        Intent intent = new Intent(activity, CommunityTopicDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("position", position);
        intent.putExtra("fromCommunity", fromCommunity);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Tears down the status-bar helper and closes any progress dialog still showing, since the
        // dialog may outlive a page load that never finished.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (pd != null)
            pd.dismiss();
    }

    /**
     * Every outcome shows a toast and re-arms mHasCheckLogin, so the keyboard listener will not
     * open login until it next sees the keyboard hidden.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(CommunityTopicDetailActivity.this, "分享成功");
            mHasCheckLogin = true;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(CommunityTopicDetailActivity.this, "分享失败");
            mHasCheckLogin = true;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(CommunityTopicDetailActivity.this, "分享取消");
            mHasCheckLogin = true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_topic_detail;
    }

    @Override
    protected boolean isShowLoading() {
        // Turns off the base activity's loading indicator; each request callback calls
        // loadingFinished itself.
        return false;
    }

    @Override
    protected void initView() {
        // The post id can come from the plain extra or from a URL-style "param" string; when the
        // parsed map has a "postId" key, that value wins and the loop stops at it.
        mExamine = AppUtil.isExamine(this);

        Intent intent = getIntent();
        postId = intent.getStringExtra("postId");
        fromCommunity = intent.getBooleanExtra("fromCommunity", true);
        mPosition = intent.getIntExtra("position", -1);
        String param = intent.getStringExtra("param");
        if (!TextUtils.isEmpty(param)) {
            Map<String, String> params = UrlParse.getUrlParams(param);
            for (Map.Entry<String, String> map : params.entrySet()) {
                if (map.getKey().equals("postId")) {
                    postId = map.getValue();
                    break;
                }
            }
        }

        // The status bar is made transparent, so the top bar gets top padding equal to the
        // status-bar height to keep its icons below the bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent).init();
        initDetail();
        //获取底部虚拟导航栏高度
        if (VirtuaBarUtil.checkDeviceHasNavigationBar(this)) {
            mVirtualBarHeigh = VirtuaBarUtil.getVirtualBarHeigh(this);
        }
        int STATUS_HEIGHT = StatusBarUtil.getStatusBarHeight(this);
        lltopbar.setPadding(0, STATUS_HEIGHT, 0, 0);

        // Menu popup actions: the top entry opens the call dialog and closes the popup, and the
        // bottom entry returns to tab 0 of the main screen.
        topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialog();
                if (mHomeIconPopWindow != null) {
                    mHomeIconPopWindow.dismiss();
                }
            }
        };

        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.back2Main(CommunityTopicDetailActivity.this, 0);
            }
        };

        // Keyboard height is the root view height minus the bottom of the visible frame. For
        // example, with a root of 2340 and r.bottom of 1500 the height is 840; if the navigation
        // bar is 126 the bottom bar moves by -714 in examine mode. A height equal to the
        // navigation bar (126 here) counts as hidden and gives a translation of 0.
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算键盘高度
                int keyboardHeight = screenHeight - r.bottom;

                if (keyboardHeight > 0 && keyboardHeight != mVirtualBarHeigh) {//键盘高度大于0且不等于虚拟导航栏高度时视为键盘弹出
                    if (mExamine) {
                        llTopicDetailBottom.setTranslationY(-keyboardHeight + mVirtualBarHeigh);
                    } else {
                        // Opens login only once per keyboard appearance; mHasCheckLogin stays true
                        // until a later pass sees the keyboard hidden.
                        if (!mHasCheckLogin) {
                            PhoneLoginActivity.actionLoginActivity(CommunityTopicDetailActivity.this);
                            mHasCheckLogin = true;
                        }
                    }
                } else {
                    // Runs on every pass where the keyboard counts as hidden, so it resets the bar
                    // offset and re-arms the login check.
                    int translationY = keyboardHeight == 0 ? 0 : -keyboardHeight + mVirtualBarHeigh;
                    llTopicDetailBottom.setTranslationY(translationY);
                    mHasCheckLogin = false;
                }
            }
        };
        // Returns true only for an empty comment, which consumes the send action so the keyboard
        // stays open; a non-empty comment is sent with an empty comment id and the action is not
        // consumed.
        etTopicDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = etTopicDetail.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtils.showToast(CommunityTopicDetailActivity.this, "请输入评论内容!");
                        flag = true;
                    } else {
                        comment(comment, "");
                    }
                }
                return flag;
            }
        });

        // When AppUtil.isExamine is false, any non-blank input opens login and clears the box; the
        // clear calls this watcher again with empty text, which does nothing, so there is no loop.
        etTopicDetail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTopicDetail.getText().toString().trim())) {
                    if (!mExamine) {
                        PhoneLoginActivity.actionLoginActivity(CommunityTopicDetailActivity.this);
                        etTopicDetail.setText("");
                    }
                }
            }
        });

        // Keeps mHasCheckLogin true during the first layout passes after opening, so the initial
        // layout cannot launch login.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHasCheckLogin = false;
            }
        }, 500);
    }

    /**
     * Posts a comment or a reply, depending on commentId. On success it tells the page script to
     * refresh through vum.commitInfo, clears the input and re-fetches the detail; since mDetailUrl
     * is already set, that fetch only updates the counters.
     */
    private void comment(String contentString, String commentId) {
        HttpNewManager.getInstance().sendComment(AppUtil.getUserId(this), commentId, contentString, postId)
                .compose(this.<Object>bindRecycler()).subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                loadingFinished();
                nwvTopicDetail.loadUrl("javascript:vum.commitInfo()");
                etTopicDetail.setText("");
                initDetail();
            }
        }, this));
    }

    /**
     * Keyboard-detection listener built in initView; it lives only between onResume and onPause.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so the keyboard logic runs only
        // while the screen is in the foreground.
        mExamine = AppUtil.isExamine(this);
        llTopicDetailBottom.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal needs the same listener instance that onResume added.
        llTopicDetailBottom.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        //关闭webview中的视频
        nwvTopicDetail.loadUrl("javascript:vum.playvideo()");
    }

    /**
     * On success it hides the empty view, shows the WebView, stores the model and updates the
     * counters; the icon is lit only when isLiked is exactly "1". The WebView loads the share URL
     * only while mDetailUrl is still empty. On error it shows the hint, swapping in a fixed
     * message when the hint contains the expired marker, and shows the unavailable button while
     * hiding share when the hint mentions a post.
     */
    private void initDetail() {
        HttpNewManager.getInstance().getTopicDetail(AppUtil.getUserId(this), postId).compose(this.<TopicDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<TopicDetailModel>(new HttpOnNextListener<TopicDetailModel>() {
                    @Override
                    public void onNext(TopicDetailModel topicDetailModel) {
                        loadingFinished();
                        llTopicDetailEmpty.setVisibility(View.GONE);
                        nwvTopicDetail.setVisibility(View.VISIBLE);
                        mTopicDetailModel = topicDetailModel;

                        tvTopicDetailPraise.setText(topicDetailModel.getLikeCount());
                        ivTopicDetailPraise.setImageResource(topicDetailModel.getIsLiked().equals("1") ? R.mipmap.find_liked_lightup_icon : R.mipmap.find_liked_icon);
                        tvTopicDetailComments.setText(topicDetailModel.getCommentCount());

                        if (TextUtils.isEmpty(mDetailUrl)) {
                            mDetailUrl = topicDetailModel.getShareUrl();
                            initWeb(mDetailUrl);
                        }
                    }

                    @Override
                    public void onError(String hint) {
                        llTopicDetailEmpty.setVisibility(View.VISIBLE);
                        nwvTopicDetail.setVisibility(View.INVISIBLE);
                        tvTopicDetailEmpty.setText(hint.contains("失效") ? "内容已失效，逛逛其它的吧" : hint);
                        btnTopicUnaviable.setVisibility(hint.contains("帖子") ? View.VISIBLE : View.GONE);
                        ivTopicDetailShare.setVisibility(hint.contains("帖子") ? View.INVISIBLE : View.VISIBLE);
                    }
                }, this));
    }

    @OnClick({R.id.iv_topic_detail_menu, R.id.iv_topic_detail_back, R.id.ll_topic_detail_comments, R.id.ll_topic_detail_praise, R.id.ll_topic_detail_empty, R.id.iv_topic_detail_share, R.id.btn_topic_unaviable})
    public void onViewClicked(View view) {
        // Handles clicks for every view listed in @OnClick. The empty view retries the fetch, and
        // share opens only after the detail has loaded.
        switch (view.getId()) {
            case R.id.btn_topic_unaviable:
                // Before closing, sends the current like state with the final flag set to true so
                // the community list can act on it; if the model never loaded, it only finishes.
                // Otherwise it goes to tab 2 of the main screen.
                if (fromCommunity) {
                    if (mTopicDetailModel != null) {
                        EventBus.getDefault().post(new PraiseEvent(mTopicDetailModel.getIsLiked(), mTopicDetailModel.getLikeCount(), mPosition, true));
                    }
                    finish();
                } else {
                    MainActivity.back2Main(this, 2);
                }
                break;
            case R.id.iv_topic_detail_menu:
                mHomeIconPopWindow = new HomeIconPopWindow(CommunityTopicDetailActivity.this, ivTopicDetailMenu, topClickListener, bottomClickListener);
                break;
            case R.id.iv_topic_detail_back:
                finish();
                break;
            case R.id.iv_topic_detail_share:
                if (mTopicDetailModel != null)
                    verifyStoragePermissions(this, null, true);
                break;
            case R.id.ll_topic_detail_comments:
                TotalCommentsActivity.actionTotalCommentsActivityForResult(this, postId, REQUEST_CODE_REFRESH_COMMENTS);
                break;
            case R.id.ll_topic_detail_praise:
                praise();
                break;
            case R.id.ll_topic_detail_empty:
                initDetail();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both this screen's request code and TotalCommentsActivity's own code lead to the same
        // refresh: the page script reloads its comments and the counters are fetched again.
        if (REQUEST_CODE_REFRESH_COMMENTS == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                nwvTopicDetail.loadUrl("javascript:vum.commitInfo()");
                initDetail();
            }
        } else if (TotalCommentsActivity.REQUEST_CODE_REFRESH_COMMENTS == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                nwvTopicDetail.loadUrl("javascript:vum.commitInfo()");
                initDetail();
            }
        }
    }

    /**
     * Skipped when AppUtil.isExamined is false or the detail has not loaded. The new state is the
     * opposite of the current one: a liked post ("1") sends "0".
     */
    private void praise() {
        if (!AppUtil.isExamined(this) || mTopicDetailModel == null) {
            return;
        }
        String type = mTopicDetailModel.getIsLiked().equals("1") ? "0" : "1";
        HttpNewManager.getInstance().praise(AppUtil.getUserId(this), type, postId).compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();

                        // The count is adjusted locally rather than re-fetched. For example, "12"
                        // with type "1" becomes "13", and "12" with type "0" becomes "11". The
                        // like count must parse as an int.
                        mTopicDetailModel.setIsLiked(type);
                        int praiseCount = Integer.parseInt(mTopicDetailModel.getLikeCount());
                        praiseCount = mTopicDetailModel.getIsLiked().equals("1") ? praiseCount + 1 : praiseCount - 1;
                        mTopicDetailModel.setLikeCount(praiseCount + "");
                        tvTopicDetailPraise.setText(mTopicDetailModel.getLikeCount());
                        ivTopicDetailPraise.setImageResource(mTopicDetailModel.getIsLiked().equals("1") ? R.mipmap.find_liked_lightup_icon : R.mipmap.find_liked_icon);

                        // PraiseEvent with false as its last flag lets the list screen update the
                        // row at mPosition.
                        if (mPosition != -1) {
                            EventBus.getDefault().post(new PraiseEvent(mTopicDetailModel.getIsLiked(), mTopicDetailModel.getLikeCount(), mPosition, false));
                        }
                    }
                }, this));
    }

    /**
     * Sets up the WebView once, from the first successful detail fetch, then loads url.
     */
    private void initWeb(String url) {
        final WebSettings settings = nwvTopicDetail.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        nwvTopicDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handle, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handle.cancel();
            }

            // http and https links open inside this WebView. Any other scheme is handed to the
            // system as ACTION_VIEW; if that throws, for example when no app handles the scheme,
            // it returns false and the WebView handles the URL itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pd == null) {
                    pd = CustomProgressDialog.createDialog(CommunityTopicDetailActivity.this);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pd != null)
                    pd.dismiss();
            }
        });
        // Several settings are set twice, and the later call takes effect: zoom and built-in zoom
        // controls end up disabled.
        settings.setUseWideViewPort(true);//大视图模式
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //透明背景
        nwvTopicDetail.setBackgroundColor(0);
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setDomStorageEnabled(true);//设置适应Html5
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        nwvTopicDetail.setVerticalScrollBarEnabled(false);
        nwvTopicDetail.setVerticalScrollbarOverlay(false);
        nwvTopicDetail.setHorizontalScrollBarEnabled(false);
        nwvTopicDetail.setHorizontalScrollbarOverlay(false);

        settings.setSupportZoom(true);
        nwvTopicDetail.requestFocusFromTouch();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        //设置是否允许WebView使用File协议
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置 缓存模式
        settings.setSaveFormData(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setAppCacheEnabled(true);//开启Application Caches功能
        settings.setUserAgentString("MyApp/2.0");

        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        //解决web与js交互
        nwvTopicDetail.addJavascriptInterface(new JS(), "getMessage");

        //设置优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //先阻塞网络图片加载，稍后再放开
        settings.setBlockNetworkImage(true);
        // Calls setLayerType through reflection to request hardware layering; any failure is only
        // printed and the WebView keeps its default layer.
        try {
            Method method = WebView.class.getMethod("setLayerType",
                    new Class[]{int.class, Paint.class});
            method.setAccessible(true);
            method.invoke(nwvTopicDetail, new Object[]{View.LAYER_TYPE_HARDWARE, null});
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                settings.setBlockNetworkImage(false);
            }
        }, 1000);

        // Long-pressing an image or image link shows a confirm/cancel dialog and consumes the
        // press; any other hit returns false so the WebView handles it normally.
        nwvTopicDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult htr = nwvTopicDetail.getHitTestResult();
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    BasicDialog.Builder builder = new BasicDialog.Builder(CommunityTopicDetailActivity.this);
                    builder.setMessage("保存图片到系统相册!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            }).start();
                                            dialog.dismiss();
                                        }
                                    }
                            ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        nwvTopicDetail.loadUrl(url);
    }

    /**
     * Runs on the caller's thread and does blocking network I/O, so it must not be called on the
     * main thread; the JS bridge calls it from the WebView's script thread. The buffer is sized to
     * the content length when the server reports a positive value. A stream that does not decode
     * gives a null bitmap and nothing happens; exceptions show a failure toast on the UI thread.
     */
    public void url2bitmap(String url) {
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            final Bitmap bmImg;
            try {
                int length = conn.getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                try {
                    //注意不要内存溢出
                    bmImg = BitmapFactory.decodeStream(bis);
                } finally {
                    bis.close();
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
            if (bmImg != null) {
                // From Android M on, storage access is a runtime permission, so saving goes
                // through the permission check; older versions save directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyStoragePermissions(CommunityTopicDetailActivity.this, bmImg, false);
                } else {
                    save2Album(bmImg);
                }
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommunityTopicDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, readPermission holds the WRITE permission status. When it is missing, the
     * bitmap and mode are kept and both permissions are requested, and onRequestPermissionsResult
     * resumes the action. When it is granted, it either shows the share dialog (with a null
     * bitmap) or saves straight away.
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap, boolean isShare) {
        mIsShare = isShare;
        // Check if we have write permission
        int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            mPendingBitmap = bitmap;
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            if (mIsShare) {
                ShareDialogFra instance = ShareDialogFra.getInstance();
                instance.show(getSupportFragmentManager(), "ShareDialogFraFra");
                instance.setOnShareListener(this);
            } else {
                save2Album(bitmap);
            }
        }
    }

    /**
     * Writes a full-quality JPEG named from the current epoch millis plus "temp.jpg" into a folder
     * under external storage; it may run off the main thread, so all UI feedback is posted with
     * runOnUiThread.
     */
    private void save2Album(Bitmap bmImg) {
        //文件夹
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "temp.jpg";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmImg.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);
        } catch (final IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommunityTopicDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * The media-scanner broadcast makes the new file appear in the gallery; the toast runs on the
     * UI thread because the caller may be a background thread.
     */
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //通知系统相册刷新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                Toast.makeText(CommunityTopicDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // A grant resumes whichever action verifyStoragePermissions stored: the share dialog,
            // or saving the pending bitmap, which is then cleared.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mIsShare) {
                    ShareDialogFra instance = ShareDialogFra.getInstance();
                    instance.show(getSupportFragmentManager(), "ShareDialogFraFra");
                    instance.setOnShareListener(this);
                } else if (mPendingBitmap != null) {
                    save2Album(mPendingBitmap);
                    mPendingBitmap = null;
                }
            } else {
                // shouldShowRequestPermissionRationale returns false after the user chose not to
                // be asked again, so the explanation dialog appears only when the system will no
                // longer prompt.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this).setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        }
    }

    /**
     * Reached only from the share dialog, which opens after the detail has loaded, so
     * mTopicDetailModel is non-null. Title, subtitle and image come from the model, and the link
     * is derived from mDetailUrl by ShareUtil.
     */
    @Override
    public void onShareWechat() {
        String url = ShareUtil.getShareUrl(mDetailUrl);
        String title = mTopicDetailModel.getTitle();
        String content = mTopicDetailModel.getSubTitle();
        String img = mTopicDetailModel.getImg();
        WechatShareTools.shareURL(new WechatShareModel(url,
                title, img, content, "", url), WechatShareTools.SharePlace.Friend);
    }

    /**
     * Same payload as onShareWechat, sent to SharePlace.Zone instead of Friend.
     */
    @Override
    public void onShareWechatCircle() {
        String url = ShareUtil.getShareUrl(mDetailUrl);
        String title = mTopicDetailModel.getTitle();
        String content = mTopicDetailModel.getSubTitle();
        String img = mTopicDetailModel.getImg();
        WechatShareTools.shareURL(new WechatShareModel(url,
                title, img, content, "", url), WechatShareTools.SharePlace.Zone);
    }

    class JS {
        @JavascriptInterface
        public void downLoadPic(String imgRul) {
            // An empty URL is ignored, and a non-empty one is downloaded and saved.
            if (!"".equals(imgRul)) {
                url2bitmap(imgRul);
            }
        }

        @JavascriptInterface
        public void skipToProduct(String obj) {
            // The JSON is parsed here on the script thread, and only the resulting model is passed
            // to the main thread as code 500.
            Gson gson = new Gson();
            CommonOfficeSkipProductModel model = gson.fromJson(obj, CommonOfficeSkipProductModel.class);
            Message message = Message.obtain();
            message.what = 500;
            message.obj = model;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void callPhotoView(String obj) {
            // The raw JSON string is passed as code 200 and parsed by the handler on the main
            // thread.
            Message message = Message.obtain();
            message.what = 200;
            message.obj = obj;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void setScrollEnable(String obj) {
            // Parsed into HeightDetailModel and sent as code 400; handleMessage has branches only
            // for 100, 200 and 500.
            Gson gson = new Gson();
            HeightDetailModel model = gson.fromJson(obj, HeightDetailModel.class);
            Message message = Message.obtain();
            message.what = 400;
            message.obj = model;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void getProductDetail(String obj) {
            // Sent as code 100, which the handler stores in htmlDetailModel.
            Gson gson = new Gson();
            HtmlDetailModel model = gson.fromJson(obj, HtmlDetailModel.class);
            Message message = Message.obtain();
            message.what = 100;
            message.obj = model;
            mHandler.sendMessage(message);
        }
    }

    //处理js接口发来的消息
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100)//产品详情信息，保存在全局变量里
            {
                htmlDetailModel = (HtmlDetailModel) msg.obj;
            } else if (msg.what == 200) {
                // Opens the image pager at the page-supplied index only when the JSON parses and
                // contains at least one image.
                ProductDetailBannerModel banner = GsonUtils.getObject((String) msg.obj, ProductDetailBannerModel.class);
                if (banner != null)
                    if (banner.getImages().size() > 0)
                        ImagePagerActivity.startImagePagerActivity(CommunityTopicDetailActivity.this, banner.getImages(), banner.getIndex());
            } else if (msg.what == 500) {
                CommonOfficeSkipProductModel model = (CommonOfficeSkipProductModel) msg.obj;
                // Passes the page's target type, param and title, together with this post's id, to
                // the shared navigation helper.
                CommonSkipUtils.getInstance().openType(CommunityTopicDetailActivity.this, model.getTarget_type(), postId, model.getTarget_param(), model.getTarget_title());

            }
        }
    };

    /**
     * Last product detail the page sent with code 100.
     */
    private HtmlDetailModel htmlDetailModel;
    private View.OnClickListener topClickListener;
    private View.OnClickListener bottomClickListener;
}
