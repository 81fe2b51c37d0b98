/*
 * Shows a partner invite screen: it renders a QR code for a registration link and fills in the
 * user's name, the grade passed by the caller and a rounded avatar. Four clicks lead to back,
 * share, poster and rule actions. Sharing opens AssembleSharePopUpWindow, which calls
 * onShareListener with the chosen platform. That method builds a web share for ShareAction, and
 * the outcome comes back through umShareListener, which posts a message to mHandler so a toast
 * shows the result. The QR link and the shared link are built separately, each adding the invite
 * code only when AppUtil.isExamine is true.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.QRCodeUtil.QRCodeUtil;

public class PartnerInviteActivity extends HttpActivity implements AssembleSharePopUpWindow.OnShareListener{
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_partner_invite_user_name)
    TextView tvPartnerInviteUserName;
    @BindView(R.id.tv_partner_invite_level)
    TextView tvPartnerInviteLevel;
    @BindView(R.id.iv_partner_invite_code)
    ImageView ivPartnerInviteCode;
    @BindView(R.id.iv_partner_invite_code_header)
    ImageView ivPartnerInviteCodeHeader;

    /**
     * Holds the QR bitmap drawn in initView for the life of the activity.
     */
    private Bitmap mCodeBitmap;
    /**
     * Entry point for other screens: grade travels as the "grade" extra and is shown later as the
     * level text.
     */
    public static void actionPartnerInviteActivity(Activity context,String grade){
        Intent intent = new Intent(context, PartnerInviteActivity.class);
        intent.putExtra("grade",grade);
        context.startActivity(intent);
    }

    @Override
    protected void beforeLayout() {
        setFullScreen();
    }

    @Override
    protected void initView() {
        // The invite code is only appended while AppUtil.isExamine is true
        String url = AppUtil.isExamine(instance) ? "https://h5.partner-app.example/appregister.html?inviteUserCode="+AppUtil.getInviteCode(instance) : "https://h5.partner-app.example/appregister.html";
        // This link is built independently of the one in onShareListener, which points at a
        // differently named page, so each must be changed on its own.
        mCodeBitmap = QRCodeUtil.createQRCodeBitmap(url
                , 400, "UTF-8", "H", "0"
                , Color.BLACK, Color.WHITE
                , null, null, 2);
        ivPartnerInviteCode.setImageBitmap(mCodeBitmap);

        tvPartnerInviteUserName.setText(AppUtil.getUserName(this));
        // Reads the extra set by actionPartnerInviteActivity; if the screen is started any other
        // way, the extra is absent.
        tvPartnerInviteLevel.setText(getIntent().getStringExtra("grade"));

        // initGlide is called before loadRoundImage so the loader is set up before the avatar
        // request.
        ImageLoader.getInstance().initGlide(this);
        ImageLoader.loadRoundImage(this, AppUtil.getUserImage(this), ivPartnerInviteCodeHeader, 4, R.mipmap.zhuce_erwiema_touxiang);
    }

    @OnClick({R.id.iv_partner_invite_back, R.id.btn_partner_invite, R.id.btn_partner_save_poster, R.id.iv_partner_rule})
    public void onViewClicked(View view) {
        // Dispatches by id; the four ids match the @OnClick list, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_partner_invite_back:
                finish();
                break;
            case R.id.btn_partner_invite:
                //合伙人邀请
                new AssembleSharePopUpWindow(this,"好友通过您的专属邀请链接完成注册后,下单购买的返现商品您均可赚取返现",rlRoot, this);
                break;
            case R.id.btn_partner_save_poster:
                //保存海报
                PartnerInvitePosterActivity.actionPartnerInvitePosterActivity(this);
                break;
            case R.id.iv_partner_rule:
                //合伙人规则
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.partner-app.example/ative/partnerpact.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onShareListener(SHARE_MEDIA share_media) {
        // The title includes the current user name, and the result is reported through
        // umShareListener rather than returned here.
        String urlAdress = AppUtil.isExamine(instance) ? "https://h5.partner-app.example/appregisters.html?inviteUserCode="+AppUtil.getInviteCode(instance): "https://h5.partner-app.example/appregisters.html";

        UMWeb umWeb = new UMWeb(urlAdress);
        umWeb.setTitle("我是" + AppUtil.getUserName(instance) + "  来云享帮我助力一下吧～");
        umWeb.setThumb(new UMImage(instance, R.mipmap.zhuan_share_img));
        umWeb.setDescription("云享企业服务平台，下单就能赚钱，这个秘密我只告诉你！");
        new ShareAction(instance)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Success, error and cancel each post the same message code that mHandler checks, with a
     * different text; onStart reports nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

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
    };

    /**
     * Created during field initialization, which for an activity runs on the main thread, so
     * Looper.myLooper() gives the main looper and toasts appear there. Messages with any code
     * other than 300 are ignored. It is declared after umShareListener, but the listener reads it
     * only inside callbacks, after construction.
     */
    Handler mHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 300) {
                ToastUtils.showToast(instance, (String) msg.obj);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_invite;
    }
}
