/*
 * Runs the app's main screen: a bottom bar of five tabs whose fragments share the single
 * main_frame container. A tab click, or a pending jump in the static position field, calls setBg
 * to animate the chosen tab's look and a setTo… method that hides every fragment made so far and
 * then shows the chosen one, or adds it the first time. Static back2Main helpers store a tab index
 * before starting this activity, and onResume applies that index once and resets it. Startup also
 * requests storage permission, registers for EventBus events, fetches user info, schedules a
 * delayed version check, and asks for new-user points on every resume.
 */
package com.selrotix.template.develop.main.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.AnimalUtil;
import com.selrotix.core.utils.AppManager;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.develop.main.model.NewUserModel;
import com.selrotix.template.develop.main.view.fragment.CommunityFragment;
import com.selrotix.template.develop.main.view.fragment.HomeFragment;
import com.selrotix.template.develop.main.view.fragment.MyFragment;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.develop.product.fragment.PurchaseClassifyFra;
import com.selrotix.template.develop.shoppingcart.view.fragment.ShoppingCartFragment;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.event.ShowHiddeTop;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.UpdateDialog;
import com.selrotix.template.view.dialog.NewUserDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * Answers the HttpActivity hooks: no loading indicator at any stage, and location and storage
 * handling switched on.
 */
public class MainActivity extends HttpActivity {

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.tab_one_img)
    ImageView tabOneImg;
    @BindView(R.id.tab_one_txt)
    TextView tabOneTxt;
    @BindView(R.id.tab_one)
    LinearLayout tabOne;
    @BindView(R.id.tab_two_img)
    ImageView tabTwoImg;
    @BindView(R.id.tab_two_txt)
    TextView tabTwoTxt;
    @BindView(R.id.tab_two)
    LinearLayout tabTwo;
    @BindView(R.id.tab_three_img)
    ImageView tabThreeImg;
    @BindView(R.id.tab_three_txt)
    TextView tabThreeTxt;
    @BindView(R.id.tab_three)
    LinearLayout tabThree;
    @BindView(R.id.tab_four_img)
    ImageView tabFourImg;
    @BindView(R.id.tab_four_txt)
    TextView tabFourTxt;
    @BindView(R.id.tab_four)
    LinearLayout tabFour;
    @BindView(R.id.tabs)
    LinearLayout tabs;
    @BindView(R.id.tab_classify_img)
    ImageView tabClassifyImg;
    @BindView(R.id.tab_classify_txt)
    TextView tabClassifyTxt;
    @BindView(R.id.tab_classify)
    LinearLayout tabClassify;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    // 定义fragment
    private HomeFragment mHomeFragment;
    /**
     * Each fragment field stays null until its tab is first opened; once set, hideAll hides it on
     * every later switch.
     */
    private PurchaseClassifyFra mPurchaseClassifyFra;
    private CommunityFragment mCommunityFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private MyFragment myFragment;
    /**
     * Assigned in initView; every setTo… method uses it, so none of them may run before initView.
     */
    private FragmentManager fm;
    /**
     * True during the two seconds after a first back press, when a second press exits the app.
     */
    private boolean isExit = false;

    private UpdateDialog updateDialog;

    /**
     * Static, so the back2Main helpers can set it before any instance exists; 0, 1 and 2 pick the
     * home, mine and discover tabs in onResume, and any other value leaves the tab as it is.
     */
    private static int position = -1;//跳入标识

    public static final int ORDER_SKIP_MAIN = 1002;
    private static final int REQUEST_READ = 1009;

    String[] tabsTitle = {"首页", "分类", "发现", "采购车", "我的"};

    /**
     * Kept so onDestroy can release the status-bar setup made in initView.
     */
    private ImmersionBar mImmersionBar;// 状态栏沉浸

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected boolean isFirstShowLoading() {
        return false;
    }

    @Override
    protected boolean hasLocation() {
        return true;
    }

    @Override
    protected boolean hasReadStroage() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nulls the saved fragment state under the key the fragment library restores from, before
        // super.onCreate reads it, so no earlier fragments come back; the fragment fields start
        // null and would not point at restored copies.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        checkPermission();
        // Registration pairs with the unregister in onDestroy; showTopIcon receives events only
        // while registered.
        EventBus.getDefault().register(this);
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: back2Main(ctx, 1) sets position to 1, so the next resume highlights "我的" and
        // shows MyFragment.
        switch (position) {
            case 1://我的
                setBg("我的");
                setToMineFragment();
                break;
            case 2://社区
                setBg("发现");
                setToTopicFragment();
                break;
            case 0://首页
                setBg("首页");
                setToHomeFragment();
                break;
            default:
                break;
        }
        // Reset so a later resume, such as returning from a child screen, does not switch tabs
        // again.
        position = -1;
        // Runs on every resume, so the new-user request repeats each time the screen comes back to
        // the front.
        getFirstLoginPoint();
    }

    private void checkPermission() {
        // 申请存储读写权限
        AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(data -> {
                })
                .onDenied(data -> {
                })
                .start();

    }

    @Override
    protected void initView() {
        setShowErrorMsg(false);
        // Must be assigned before setToHomeFragment on the next lines, which uses it right away.
        fm = getSupportFragmentManager();
        // Home is the default tab; onResume may switch away from it afterwards when position was
        // set.
        setBg("首页");
        setToHomeFragment();
        initAppVersion();
        // Makes the status bar transparent; the bar object is destroyed in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent).init();
        addPermissByPermissionList(this);
    }

    /**
     * 检查版本更新
     */
    private void initAppVersion() {

        // Posts the version request to the main-thread handler with a 2000 ms delay instead of
        // sending it during view setup.
        MyApplication.getmMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpNewManager.getInstance()
                        .getAppVersion()
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AppVersionModel>() {
                            @Override
                            public void onNext(AppVersionModel appVersionModel) {
                                loadingFinished();
                                // Both version strings are parsed as integers. Installed "12" and
                                // server "13" give 12 < 13, so the update dialog opens; equal or
                                // lower values show nothing. A string that is not a number makes
                                // parseInt throw.
                                if (Integer.parseInt(AppUtil.getVersionCode(MainActivity.this)) < Integer.parseInt(appVersionModel.getAndroidVersion())) {
                                    updateDialog = new UpdateDialog(MainActivity.this);
                                    updateDialog.setInfo(appVersionModel);
                                    updateDialog.show();
                                }
                            }
                        }, MainActivity.this));
            }
        }, 2000);// 2秒后执行Runnable中的run方法
    }

    /**
     * 新用户登录返回分享点数
     */
    public void getFirstLoginPoint() {
        HttpNewManager.getInstance()
                .getFirstLoginPoint()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NewUserModel>() {
                    @Override
                    public void onNext(NewUserModel newuserModel) {
                        loadingFinished();
                        // The dialog appears only for a non-null reply whose status is exactly
                        // "1"; any other status, or no model, shows nothing.
                        if (newuserModel != null && "1".equals(newuserModel.getStatus())) {
                            NewUserDialog newUserDialog = NewUserDialog.getInstance();
                            newUserDialog.setPoint(newuserModel.getPointNum());
                            newUserDialog.show(getSupportFragmentManager(), "newsuer");
                        }
                    }
                }, null));
    }

    private void getUserInfo() {
        // Reads the stored user id and requests that user's info once, from onCreate; the reply
        // handler does nothing with the model.
        String userId = AppUtil.getUserId(MyApplication.getApplication());
        HttpNewManager.getInstance().getUserInfo(userId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel userInfoModel) {

                    }
                }, null));
    }

    /**
     * The view ids do not follow the tab order: tab_two opens "我的", tab_three the purchase cart,
     * and tab_four "发现".
     */
    @OnClick({R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four, R.id.tab_classify})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tab_one:
                // The label is "置顶" only after showTopIcon received type 1. Tapping then posts
                // "scrolltop" and still reselects home, and setBg puts the "首页" label back.
                if ("置顶".equals(tabOneTxt.getText())) {
                    EventBus.getDefault().post(new BaseEvent("scrolltop"));
                }
                setBg("首页");
                setToHomeFragment();
                break;
            case R.id.tab_classify:
                setBg("分类");
                setToClassifyFragment();
                break;
            case R.id.tab_two:
                setBg("我的");
                setToMineFragment();
                break;
            case R.id.tab_three:
                // The cart opens only when AppUtil.isExamine is true; otherwise the phone login
                // screen starts and the tab highlight stays as it was.
                if (!AppUtil.isExamine(this)) {
                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    startActivity(intent);
                }else {
                    setBg("采购车");
                    setShoppingCart();
                }
                break;
            case R.id.tab_four:
                setBg("发现");
                setToTopicFragment();
                break;
            default:
                break;
        }

    }

    /**
     * 首页
     */
    private void setToHomeFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        // Every switch pushes a back-stack entry, so the stack grows by one for each tab change.
        transaction.addToBackStack(null);
        // Hiding every existing fragment first leaves the chosen fragment as the only visible one
        // in main_frame.
        hideAll(transaction);
        if (mHomeFragment != null) {
            transaction.show(mHomeFragment);
        } else {
            mHomeFragment = new HomeFragment();
            // Created once and added with a tag; later switches only show this same instance.
            transaction.add(R.id.main_frame, mHomeFragment, "mHomeFragment");
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the risk that the change is lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result only to the home fragment, which initView always creates first;
        // super is not called.
        mHomeFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void setToClassifyFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (mPurchaseClassifyFra != null) {
            transaction.show(mPurchaseClassifyFra);
        } else {
            // Made by the fragment's own factory with argument 1 and tagged "CompanyPurchaseFra".
            mPurchaseClassifyFra = PurchaseClassifyFra.getInstance(1);
            transaction.add(R.id.main_frame, mPurchaseClassifyFra, "CompanyPurchaseFra");
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 发现
     */
    public void setToTopicFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (mCommunityFragment != null) {
            transaction.show(mCommunityFragment);
        } else {
            mCommunityFragment = new CommunityFragment();
            transaction.add(R.id.main_frame, mCommunityFragment, "mCommunityFragment");
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 我的
     */
    private void setToMineFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (myFragment != null) {
            transaction.show(myFragment);
        } else {
            myFragment = new MyFragment();
            transaction.add(R.id.main_frame, myFragment, "myFragment1");
        }
        transaction.commitAllowingStateLoss();
    }

    private void setShoppingCart() {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.addToBackStack(null);
        hideAll(transaction);
        if (mShoppingCartFragment != null) {
            transaction.show(mShoppingCartFragment);
        } else {
            mShoppingCartFragment = ShoppingCartFragment.getInstance(1);
            transaction.add(R.id.main_frame, mShoppingCartFragment, "ShoppingCartFragment");
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the fragments already created; a null field means that tab was never opened.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (mCommunityFragment != null) {
            transaction.hide(mCommunityFragment);
        }
        if (mShoppingCartFragment != null) {
            transaction.hide(mShoppingCartFragment);
        }
        if (mPurchaseClassifyFra != null) {
            transaction.hide(mPurchaseClassifyFra);
        }
    }

    /**
     * Turns a title into a tab index, then animates that tab. Example: "我的" gives index 4, so
     * tabTwoImg animates with home_tab__icon2_2 for 200, and the finish callback greys every tab
     * and colors tabTwoTxt. An unknown title gives -1, and nothing changes.
     */
    public void setBg(String title) {
        int index;
        switch (title) {
            case "首页":
                index = 0;
                break;
            case "分类":
                index = 1;
                break;
            case "发现":
                index = 2;
                break;
            case "我的":
                index = 4;
                break;
            case "采购车":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        // Each case greys all tabs only in the animation's finish callback, so the old highlight
        // stays until the animation ends.
        switch (index) {
            case 1:
                AnimalUtil.QTanAnimal(tabClassifyImg, R.mipmap.home_tab_classify_selected, 200, new AnimalUtil.OnAnimalFinished() {
                    @Override
                    public void doSomething() {
                        setAllToGrey();
                        tabClassifyTxt.setTextColor(getResources().getColor(R.color.tabcolor));
                    }
                });
                break;
            case 2:
                AnimalUtil.QTanAnimal(tabFourImg, R.mipmap.home_tab_icon4_2, 200, new AnimalUtil.OnAnimalFinished() {
                    @Override
                    public void doSomething() {
                        setAllToGrey();
                        tabFourTxt.setTextColor(getResources().getColor(R.color.tabcolor));
                    }
                });
                break;
            case 3:
                AnimalUtil.QTanAnimal(tabThreeImg, R.mipmap.home_tab_icon3_2, 200, new AnimalUtil.OnAnimalFinished() {
                    @Override
                    public void doSomething() {
                        setAllToGrey();
                        tabThreeTxt.setTextColor(getResources().getColor(R.color.tabcolor));
                    }
                });
                break;
            case 4:
                AnimalUtil.QTanAnimal(tabTwoImg, R.mipmap.home_tab__icon2_2, 200, new AnimalUtil.OnAnimalFinished() {
                    @Override
                    public void doSomething() {
                        setAllToGrey();
                        tabTwoTxt.setTextColor(getResources().getColor(R.color.tabcolor));
                    }
                });
                break;
            case 0:
                AnimalUtil.QTanAnimal(tabOneImg, R.mipmap.home_tab__icon1_1, 200, new AnimalUtil.OnAnimalFinished() {
                    @Override
                    public void doSomething() {
                        setAllToGrey();
                        // Restores the "首页" label, because showTopIcon may have changed it to
                        // "置顶".
                        tabOneTxt.setText("首页");
                        tabOneTxt.setTextColor(getResources().getColor(R.color.tabcolor));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Resets all five icons and labels to the unselected look; setBg then colors the chosen label.
     */
    private void setAllToGrey() {
        tabOneImg.setImageResource(R.mipmap.home_tab__icon1);
        tabFourImg.setImageResource(R.mipmap.home_tab_icon4);
        tabThreeImg.setImageResource(R.mipmap.home_tab_icon3);
        tabTwoImg.setImageResource(R.mipmap.home_tab__icon2);
        tabClassifyImg.setImageResource(R.mipmap.home_tab_classify_unselected);
        tabOneTxt.setTextColor(getResources().getColor(R.color.textDarkGray));
        tabFourTxt.setTextColor(getResources().getColor(R.color.textDarkGray));
        tabThreeTxt.setTextColor(getResources().getColor(R.color.textDarkGray));
        tabTwoTxt.setTextColor(getResources().getColor(R.color.textDarkGray));
        tabClassifyTxt.setTextColor(getResources().getColor(R.color.textDarkGray));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press logic: the first press sets isExit, shows a toast and returns false; a second
        // press within 2000 ms calls AppExit and then falls through to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!isExit) {
                isExit = true;
                ToastUtils.showToast(MainActivity.this, "再按一次退出程序");
                // 2秒后重置退出标识
                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        isExit = false;
                    }
                });
                return false;
            } else {
                // After AppExit, control still reaches the super.onKeyDown call below.
                AppManager.AppExit(MainActivity.this);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null check guards the case where initView never ran, leaving the field null.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * 跳入MainActivity
     *
     * @param oneLevel position
     * @param twoLevel type
     */
    public static void back2Main2orderList(Activity context, int oneLevel, String twoLevel) {
        // Starts MainActivity and right away starts an order list on top of it, chosen by
        // twoLevel: "ZX" or "SB" opens the decoration list, "CG" the office procurement list, and
        // any other value, null included, the all-parts list. twoLevel is passed as the "type"
        // extra in each case.
        position = oneLevel;
        context.startActivity(new Intent(context, MainActivity.class));
        if ("ZX".equals(twoLevel) || "SB".equals(twoLevel)) {
            Intent intent = new Intent(context, MyDecorationOrderListActivity.class);
            intent.putExtra("type", twoLevel);
            context.startActivity(intent);
        } else if ("CG".equals(twoLevel)) {
            Intent intent = new Intent(context, OfficeProcirementOrderListActivity.class);
            intent.putExtra("type", twoLevel);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MyAllPartOrderListActivity.class);
            intent.putExtra("type", twoLevel);
            context.startActivity(intent);
        }
    }

    /**
     * 跳入MainActivity
     *
     * @param oneLevel position
     * @param twoLevel type
     */
    public static void back2Main2person(Activity context, int oneLevel, String twoLevel) {
        // twoLevel is not used; this simply calls back2Main.
        back2Main(context, oneLevel);
    }

    /**
     * 跳入MainActivity
     */
    public static void back2Main(Activity context, int oneLevel) {
        // Must be set before startActivity, because onResume of the started activity reads and
        // clears it.
        position = oneLevel;
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Runs on the main thread because it changes views. Type 1 swaps the home tab to the
     * scroll-top icon and "置顶", which onclick checks; any other type restores the home icon and
     * label. Events with a different tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTopIcon(ShowHiddeTop showTop) {
        if ("showscrolltopicon".equals(showTop.getTag())) {
            if (showTop.getType() == 1) {
                tabOneImg.setImageResource(R.mipmap.ic_scrolltop);
                tabOneTxt.setText("置顶");
            } else {
                tabOneImg.setImageResource(R.mipmap.home_tab__icon1_1);
                tabOneTxt.setText("首页");
            }
        }
    }

}
