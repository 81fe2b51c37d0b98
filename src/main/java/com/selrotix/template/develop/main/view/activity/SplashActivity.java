/*
 * Runs the launch screen: it shows a placeholder fragment and requests a splash ad. After a
 * two-second timer it routes the user to the guide, the ad fragment or MainActivity. Deep-link
 * callbacks set up by initMW replace that timer decision with mcFinish. mcFinish parses the link
 * into an MCModel and can jump through commonSkip to a target screen or a checkout screen. State
 * shared across the callbacks is the ad model, the link model and the link-received flag. The
 * public finishGuide, clickContinue and clickAd methods pick up routing from those fields after
 * the guide or ad step.
 */
package com.selrotix.template.develop.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.model.MCModel;
import com.selrotix.template.develop.main.model.SYTModel;
import com.selrotix.template.develop.main.model.SplashAdModel;
import com.selrotix.template.develop.main.view.fragment.ActionFragment;
import com.selrotix.template.develop.main.view.fragment.GuideFragment;
import com.selrotix.template.develop.main.view.fragment.SplashFragment;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.waterandelec.model.BillInfoDetailModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends HttpActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Key under which the second deep-link callback is registered.
     */
    private static final String MC_KEY = "QBPUSH";
    /**
     * Intent extra keys passed to PhoneLoginActivity; both are set to true on the first-launch
     * route.
     */
    public static final String IS_FIRST_ACTION_APP = "IS_FIRST_ACTION_APP";
    public static final String IS_FIRST_IN = "isfirstin";
    @BindView(R.id.activity_splash)
    FrameLayout flContainer;
    private SplashFragment mSplashFragment;
    private ActionFragment mActionFragment;
    /**
     * Tracks the fragment that switchFragment last showed.
     */
    private Fragment mCurrentFragment;

    private FragmentManager fm;

    /**
     * Returns null until the ad request delivers a model with a non-empty target type.
     */
    public SplashAdModel getSplashAdModel() {
        return mSplashAdModel;
    }

    private SplashAdModel mSplashAdModel;

    /**
     * Back presses are swallowed, so the user cannot leave before routing finishes.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Hides every fragment that exists, then shows or adds the one for type: 1 is the action
     * fragment, 2 the splash ad, 3 the guide, and any other value the action fragment. Each
     * fragment is created at most once and reused. commitAllowingStateLoss lets this run from the
     * timer callback even after state is saved, at the cost of the change possibly being lost on
     * restore.
     */
    private void switchFragment(int type) {
        FragmentTransaction ft = fm.beginTransaction();
        if (mActionFragment != null) {
            ft.hide(mActionFragment);
        }
        if (mGuideFragment != null) {
            ft.hide(mGuideFragment);
        }
        if (mSplashFragment != null) {
            ft.hide(mSplashFragment);
        }
        switch (type) {
            case 1:
                if (mActionFragment != null) {
                    ft.show(mActionFragment);
                } else {
                    mActionFragment = new ActionFragment();
                    ft.add(R.id.activity_splash, mActionFragment);
                }
                mCurrentFragment = mActionFragment;
                break;
            case 2:
                if (mSplashFragment != null) {
                    ft.show(mSplashFragment);
                } else {
                    mSplashFragment = new SplashFragment();
                    ft.add(R.id.activity_splash, mSplashFragment);
                }
                mCurrentFragment = mSplashFragment;
                break;
            case 3:
                if (mGuideFragment != null) {
                    ft.show(mGuideFragment);
                } else {
                    mGuideFragment = new GuideFragment();
                    ft.add(R.id.activity_splash, mGuideFragment);
                }
                mCurrentFragment = mGuideFragment;
                break;
            default:
                if (mActionFragment != null) {
                    ft.show(mActionFragment);
                } else {
                    mActionFragment = new ActionFragment();
                    ft.add(R.id.activity_splash, mActionFragment);
                }
                mCurrentFragment = mActionFragment;
                break;
        }
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        // fm must be set before switchFragment uses it. The timer starts before the ad request, so
        // an ad arriving within two seconds can still be shown; a later one is not used by the
        // timer route.
        fm = getSupportFragmentManager();
        switchFragment(1);
        delayFinish(false, null);
        initAd();
    }

    private void initAd() {
        HttpNewManager.getInstance().getAdvScreen()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<SplashAdModel>() {
                    @Override
                    public void onNext(SplashAdModel o) {
                        loadingFinished();
                        // An ad with an empty target type counts as no ad, so mSplashAdModel stays
                        // null.
                        if (!TextUtils.isEmpty(o.getTarget_type())) {
                            mSplashAdModel = o;
                        }
                    }
                }, this));
    }

    /**
     * Waits 2000 ms off the main thread, then delivers on the main thread because fragment and
     * activity calls need it. With fromMW true it routes by the link map through mcFinish.
     * Otherwise it routes normally: for example, on a second launch where the ad arrived at 1.2 s,
     * it shows the ad fragment at 2 s.
     */
    private void delayFinish(final boolean fromMW, final Map<String, String> map) {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (fromMW) {
                            SplashActivity.this.mcFinish(map);
                        } else {
                            // A received link has scheduled its own delayFinish(true, ...) call,
                            // which will route; returning here avoids opening a second screen.
                            if (mHasGetMWMSG) {
                                return;
                            }
                            // The "first_time" preference reads as true when it has never been
                            // stored, so a fresh install sees the guide.
                            if ((boolean) SharedPreferencesUtils.get(SplashActivity.this, "first_time", true)) {
                                switchFragment(3);
                            } else if (mSplashAdModel != null) {
                                switchFragment(2);
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void beforeLayout() {
        // Fades this activity in and gives the outgoing screen no animation.
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected boolean isFirstShowLoading() {
        return false;
    }

    /**
     * Turns on SDK logging, initialises the deep-link SDK, then registers the callbacks;
     * registering needs the SDK initialised first.
     */
    private void initMW() {
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(true);
        MagicWindowSDK.initSDK(config);

        register(this);
    }

    /**
     * Registers a default callback for any link and one for the MC_KEY key. Each callback
     * schedules a link-driven route and sets mHasGetMWMSG at once, well before that route's
     * two-second timer fires.
     */
    private void register(Context context) {
        MLinkAPIFactory
                .createAPI(context)
                .registerDefault(new MLinkCallback() {
                    @Override
                    public void execute(Map<String, String> map, Uri uri, Context context) {
                        delayFinish(true, map);
                        mHasGetMWMSG = true;
                    }
                });

        MLinkAPIFactory
                .createAPI(context)
                .register(MC_KEY, new MLinkCallback() {
                    @Override
                    public void execute(Map<String, String> paramsMap, Uri uri, Context context) {
                        delayFinish(true, paramsMap);
                        mHasGetMWMSG = true;
                    }
                });
    }

    private boolean mHasGetMWMSG;

    /**
     * Parses brace-wrapped "key=value, key=value" text into a map. It drops the first and last
     * characters, splits on commas, and splits each piece at its first '='. For example,
     * "{target_type=5, target_title=A}" gives target_type→"5" and target_title→"A". Null, empty or
     * the literal "null" give null; the last case covers a caller that passes String.valueOf of a
     * missing value.
     */
    private Map<String, String> getPara(String params_OBJ) {
        if (params_OBJ == null || params_OBJ.length() < 1 || "null".equals(params_OBJ)) {
            return null;
        }
        params_OBJ = params_OBJ.substring(1, params_OBJ.length() - 1);
        String[] split = params_OBJ.split(",");
        Map<String, String> jsObject = new HashMap<>();
        for (String str : split) {
            int i = str.indexOf("=");
            String key = str.substring(0, i).trim();
            String value = str.substring(i + 1).trim();
            jsObject.put(key, value);
        }
        return jsObject;
    }

    private MCModel mMcModel;

    /**
     * The link's "param" entry is JSON. Its "userid" becomes MyApplication.inviteCode, and its own
     * "param" text is parsed into mMcModel. Routing then tries the guide on first launch, then the
     * ad, then the link target, and otherwise MainActivity. mMcModel stays set so finishGuide or
     * clickContinue can still follow the link after the guide or ad.
     */
    private void mcFinish(Map<String, String> paramsMap) {
        String params = TextUtils.isEmpty(paramsMap.get("param")) ? "" : paramsMap.get("param");
        Map object = GsonUtils.getObject(params, Map.class);
        // String.valueOf turns a missing userid into the text "null".
        MyApplication.inviteCode = String.valueOf(object.get("userid"));

        Map<String, String> para = getPara(String.valueOf(object.get("param")));
        if (para != null) {
            MCModel mcModel = new MCModel();
            mcModel.setTarget_module(para.get("target_module"));
            mcModel.setTarget_param(para.get("target_param"));
            mcModel.setTarget_title(para.get("target_title"));
            mcModel.setTarget_type(para.get("target_type"));
            mMcModel = mcModel;
        } else {
            mMcModel = null;
        }
        if ((boolean) SharedPreferencesUtils.get(this, "first_time", true)) {
            switchFragment(3);
        } else if (mSplashAdModel != null) {
            switchFragment(2);
        } else if (mMcModel != null) {
            commonSkip();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }

    }

    /**
     * Type "5" with an http parameter is URL-decoded ("%3A" becomes ":"), then MainActivity is
     * started beneath the target so back returns to it. Type "102" goes to the checkout lookup
     * when AppUtil.isExamine passes; otherwise it opens MainActivity with PhoneLoginActivity on
     * top, carrying the link's type, parameter and module. Every other type opens the target
     * directly, with no MainActivity beneath.
     */
    private void commonSkip() {
        if (mMcModel.getTarget_type().equals("5") && !TextUtils.isEmpty(mMcModel.getTarget_param()) && mMcModel.getTarget_param().startsWith("http")) {
            try {
                mMcModel.setTarget_param(URLDecoder.decode(mMcModel.getTarget_param(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // If decoding fails, the parameter stays encoded and is still used.
                e.printStackTrace();
            }
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            CommonSkipUtils.getInstance().openType(this, mMcModel.getTarget_type(),
                    mMcModel.getTarget_module(), mMcModel.getTarget_param(),
                    mMcModel.getTarget_title());
            finish();
        } else if (mMcModel.getTarget_type().equals("102")) {
            if (AppUtil.isExamine(this)) {
                skipSYT(mMcModel.getTarget_param(), mMcModel.getTarget_module());
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                Intent intent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
                intent.putExtra("type", mMcModel.getTarget_type());
                intent.putExtra("param", mMcModel.getTarget_param());
                intent.putExtra("target_module", mMcModel.getTarget_module());
                startActivity(intent);
                finish();
            }

        } else {
            CommonSkipUtils.getInstance().openType(this, mMcModel.getTarget_type(),
                    mMcModel.getTarget_module(), mMcModel.getTarget_param(),
                    mMcModel.getTarget_title());
            finish();
        }
    }

    /**
     * The parameter is JSON for SYTModel; if parsing yields null, only MainActivity opens. The
     * order is looked up only when the link's inviting user matches the local invite code,
     * otherwise MainActivity opens. Module "JF" fetches a bill detail and any other module fetches
     * an office procurement order. On success MainActivity opens with CheckStandActivity on top;
     * on error only MainActivity opens.
     */
    private void skipSYT(String paramString, String target_module) {
        final SYTModel sytModel = GsonUtils.getObject(paramString, SYTModel.class);
        if (sytModel == null) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            if (AppUtil.getInviteCode(SplashActivity.this).equals(sytModel.getInviteUserId())) {
                // The link's user id is stored under "userId" before the requests below, which
                // pass AppUtil.getUserId as the user.
                SharedPreferencesUtils.put(SplashActivity.this, "userId", sytModel.getUserId());

                if ("JF".equals(target_module)) {
                    HttpNewManager.getInstance().billInfoDetail(AppUtil.getUserId(SplashActivity.this), sytModel.getOrderId(), "1")
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BillInfoDetailModel>() {
                                @Override
                                public void onNext(BillInfoDetailModel o) {
                                    loadingFinished();
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    String invoice;
                                    // The checkout is told "nobill" when the link has no invoice
                                    // id and "needbill" otherwise.
                                    if (TextUtils.isEmpty(sytModel.getInvoiceId())) {
                                        invoice = "nobill";
                                    } else {
                                        invoice = "needbill";
                                    }
                                    CheckStandActivity.actionCheckStandActivity("0", o.getPaymentId(), SplashActivity.this,
                                            target_module, o.getName(), o.getAmount(),invoice,
                                            sytModel.getOrderId(),sytModel.getInvoiceId());
                                    SplashActivity.this.finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    SplashActivity.this.finish();
                                }
                            }, SplashActivity.this));
                } else {

                    HttpNewManager.getInstance().getOfficeProcirementOrderDetail(AppUtil.getUserId(SplashActivity.this), sytModel.getOrderId())
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OfficeProcirementOrderDetailModel>() {
                                @Override
                                public void onNext(OfficeProcirementOrderDetailModel o) {
                                    loadingFinished();
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    OfficeProcirementOrderDetailModel.OrderInfoBean orderInfo = o.getOrderInfo();
                                    // The checkout shows the first SKU's name, the first payment's
                                    // amount formatted through a BigDecimal, and the total SKU
                                    // count.
                                    CheckStandActivity.actionCheckStandActivity(orderInfo.getId(),
                                            orderInfo.getOrderType(), SplashActivity.this,
                                            1, target_module,
                                            orderInfo.getSkuDetails().get(0).getSkuName(),
                                            PriceFormatUtils.priceFormat(new BigDecimal(orderInfo.getPaymentList().get(0).getAmount())),
                                            sytModel.getPaymentId(), orderInfo.getSkuDetails().size(), false);
                                    SplashActivity.this.finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    SplashActivity.this.finish();
                                }
                            }, SplashActivity.this));

                }

            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }

    }

    private GuideFragment mGuideFragment;

    /**
     * After the guide, it shows the ad if one exists, then follows the link target, and otherwise
     * opens PhoneLoginActivity with both first-launch flags set.
     */
    public void finishGuide() {
        if (mSplashAdModel != null) {
            switchFragment(2);
        } else if (mMcModel != null) {
            commonSkip();
        } else {
            Intent intent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
            intent.putExtra(IS_FIRST_IN, true);
            intent.putExtra(IS_FIRST_ACTION_APP, true);
            if (mMcModel != null && mMcModel.getTarget_type().equals("102")) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                intent.putExtra("type", mMcModel.getTarget_type());
                intent.putExtra("param", mMcModel.getTarget_param());
                intent.putExtra("target_module", mMcModel.getTarget_module());
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * While "first_time" is still true, it opens PhoneLoginActivity with the first-launch flags;
     * for a type "102" link it also starts MainActivity beneath it and passes the link extras.
     * Otherwise it follows the link target or opens MainActivity.
     */
    public void clickContinue() {
        if ((boolean) SharedPreferencesUtils.get(SplashActivity.this, "first_time", true)) {
            Intent intent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
            intent.putExtra(IS_FIRST_IN, true);
            intent.putExtra(IS_FIRST_ACTION_APP, true);
            if (mMcModel != null && mMcModel.getTarget_type().equals("102")) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                intent.putExtra("type", mMcModel.getTarget_type());
                intent.putExtra("param", mMcModel.getTarget_param());
                intent.putExtra("target_module", mMcModel.getTarget_module());
            }
            startActivity(intent);
            finish();
        } else {
            if (mMcModel != null) {
                commonSkip();
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    public void clickAd() {

        // MainActivity starts first so the ad's target opens above it; with no ad, only
        // MainActivity opens.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));

        if (mSplashAdModel != null) {
            CommonSkipUtils.getInstance().openType(this, mSplashAdModel.getTarget_type(),
                    mSplashAdModel.getTarget_module(),
                    mSplashAdModel.getTarget_param(),
                    mSplashAdModel.getTarget_title());
        }
        finish();
    }
}
