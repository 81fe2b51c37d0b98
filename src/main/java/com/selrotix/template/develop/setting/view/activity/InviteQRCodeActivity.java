/*
 * Builds the invite card in initView and, only when the intent's "type" extra equals VISIT_TYPE,
 * also wires the visit form, starts a location request and asks for permissions. A location fix is
 * drawn on the map and reverse geocoded, and the first nearby place fills the location texts; a
 * place picked in the map search later overwrites them. submitVisit checks the place, company,
 * customer and phone, turns the radio buttons and check boxes into numeric strings with yesNo,
 * choice and requireWays, and posts them, and success closes the screen. The QR bitmap in
 * mCodeBitmap is shared by the card and the poster and is recycled in onDestroy.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.selrotix.template.develop.location.function.AppStaticVariable;
import com.selrotix.template.develop.location.function.MapPositioning;
import com.selrotix.template.develop.location.view.activity.MapSearchActivity;
import com.selrotix.template.develop.location.view.activity.VisitRecordActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.SharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.QRCodeUtil.QRCodeUtil;
import com.selrotix.template.utils.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's invite card: avatar, greeting and a QR code of the registration link, with sharing
 * of the link and saving of the card as a poster. With the "type" extra "2" (opened from the
 * salesman's entries) the visit form is shown under the card: the current place on the map
 * (changeable through the map search), the company and customer details and the visit outcome,
 * sent as a visit record.
 */
public class InviteQRCodeActivity extends HttpActivity implements SharePopUpWindow.OnShareListener {
    /**
     * Compared as VISIT_TYPE.equals(extra), so a missing extra (null) simply means invite-only
     * mode.
     */
    private static final String VISIT_TYPE = "2";

    @BindView(R.id.ll_perch)
    LinearLayout llPerch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_invite_content)
    LinearLayout llInviteContent;
    @BindView(R.id.ll_contentbottom)
    LinearLayout LLContentBottom;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;
    @BindView(R.id.iv_invite_qr_code)
    ImageView ivInviteQrCode;
    @BindView(R.id.iv_invite_back)
    ImageView ivInviteBack;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.btn_save_poster)
    Button btnSavePoster;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_location_address_detail)
    TextView tvLocationAddressDetail;
    @BindView(R.id.tv_change_location)
    TextView tvChangeLocation;
    @BindView(R.id.am_map)
    MapView amMap;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_property1)
    RadioButton rbProperty1;
    @BindView(R.id.rb_property2)
    RadioButton rbProperty2;
    @BindView(R.id.rg_property1)
    RadioGroup rgProperty1;
    @BindView(R.id.rb_property3)
    RadioButton rbProperty3;
    @BindView(R.id.rb_property4)
    RadioButton rbProperty4;
    @BindView(R.id.rg_property2)
    RadioGroup rgProperty2;
    @BindView(R.id.rb_scope1)
    RadioButton rbScope1;
    /**
     * Root layout used as the anchor when the share pop-up is opened.
     */
    @BindView(R.id.rl_main)
    LinearLayout rlMain;
    @BindView(R.id.rb_scope2)
    RadioButton rbScope2;
    @BindView(R.id.rg_scope)
    RadioGroup rgScope;
    @BindView(R.id.et_company_remark)
    EditText etCompanyRemark;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.rb_register1)
    RadioButton rbRegister1;
    @BindView(R.id.rb_register2)
    RadioButton rbRegister2;
    @BindView(R.id.rg_register)
    RadioGroup rgRegister;
    @BindView(R.id.rb_public1)
    RadioButton rbPublic1;
    @BindView(R.id.rb_public2)
    RadioButton rbPublic2;
    @BindView(R.id.rg_public)
    RadioGroup rgPublic;
    @BindView(R.id.rb_download1)
    RadioButton rbDownload1;
    @BindView(R.id.rb_download2)
    RadioButton rbDownload2;
    @BindView(R.id.rg_download)
    RadioGroup rgDownload;
    @BindView(R.id.rb_require1)
    RadioButton rbRequire1;
    @BindView(R.id.rb_require2)
    RadioButton rbRequire2;
    @BindView(R.id.rg_require)
    RadioGroup rgRequire;
    @BindView(R.id.cb_check1)
    CheckBox cbCheck1;
    @BindView(R.id.cb_check2)
    CheckBox cbCheck2;
    @BindView(R.id.cb_check3)
    CheckBox cbCheck3;
    @BindView(R.id.cb_check4)
    CheckBox cbCheck4;
    @BindView(R.id.ll_requireway)
    LinearLayout llRequireway;
    @BindView(R.id.et_require_remark)
    EditText etRequireRemark;
    @BindView(R.id.ll_require_remark)
    LinearLayout llRequireRemark;
    @BindView(R.id.tv_submit_bottom)
    TextView tvSubmitBottom;
    @BindView(R.id.tv_check_record)
    TextView tvCheckRecord;
    @BindView(R.id.iv_public)
    ImageView ivPublic;

    /**
     * Set once in initView from the intent. It gates the map, the locator and the form, and
     * onDestroy relies on it to know whether mGeoCoder exists.
     */
    private boolean isVisit;
    /**
     * Created once in initInviteCard. The poster draws the same bitmap, so it is recycled only in
     * onDestroy.
     */
    private Bitmap mCodeBitmap;
    /**
     * Both map objects are created by initMap in visit mode only and stay null otherwise.
     */
    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCoder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_qr_code;
    }

    @Override
    protected void beforeLayout() {
        setFullScreen();
    }

    @Override
    protected boolean hasLocation() {
        // Reports visit mode; until initView has read the intent this is false.
        return isVisit;
    }

    @Override
    protected void initView() {
        // The layout runs under the status bar; the perch view takes its height.
        StatusBarUtil.setPaddingTop(this, llPerch);
        // Must be set before the visibility calls below and before onDestroy can run its
        // visit-only cleanup.
        isVisit = VISIT_TYPE.equals(getIntent().getStringExtra("type"));
        initInviteCard();

        // Invite-only mode hides the form, the submit button and the record link, so none of them
        // can be tapped.
        findViewById(R.id.ll_visit_form).setVisibility(isVisit ? View.VISIBLE : View.GONE);
        tvSubmitBottom.setVisibility(isVisit ? View.VISIBLE : View.GONE);
        tvCheckRecord.setVisibility(isVisit ? View.VISIBLE : View.GONE);
        if (isVisit) {
            initVisitForm();
            initMap();
            addPermissByPermissionList(this);
        }
    }

    private void initInviteCard() {
        String userName = AppUtil.getUserName(this);
        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), ivUserHeader, R.mipmap.default_header_img);
        tvInviteTitle.setText("我是" + userName + ",\r\n诚邀您注册云帆，我将为您提供\r\n一对一优质企业管家服务~");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        // The link from inviteUrl is encoded together with the logo bitmap. onShareListener shares
        // the link from the same method, so the code and the share follow the same rule.
        mCodeBitmap = QRCodeUtil.createQRCodeBitmap(inviteUrl(), 400, "UTF-8", "H",
                "2", Color.BLACK, Color.WHITE, null, logo, 2F);
        ivInviteQrCode.setImageBitmap(mCodeBitmap);
    }

    /**
     * The registration link; it carries the invite code only for an examined user.
     */
    private String inviteUrl() {
        if (AppUtil.isExamine(this)) {
            return "https://h5.service.example/appregister.html?inviteUserCode=" + AppUtil.getInviteCode(this);
        }
        return "https://h5.service.example/appregister.html";
    }

    private void initVisitForm() {
        tvUserName.setText(AppUtil.getUserName(this));
        // The time is formatted once when the form opens, as year-month-day hours:minutes, and is
        // not refreshed while the screen stays open.
        tvCurrentTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // The four company types sit in two rows (two groups) but form one choice: a check in one
        // row clears the other row.
        rgProperty1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checkedId != -1 test stops a loop: clearCheck on the other group fires that
                // group's listener with -1, which then does nothing. For example, checking
                // rbProperty3 clears rbProperty1 in rgProperty1, whose listener gets -1 and leaves
                // rgProperty2 alone.
                if (checkedId != -1 && rgProperty2.getCheckedRadioButtonId() != -1) {
                    rgProperty2.clearCheck();
                }
            }
        });
        rgProperty2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1 && rgProperty1.getCheckedRadioButtonId() != -1) {
                    rgProperty1.clearCheck();
                }
            }
        });
        // The ways of meeting the need and its remark only apply when the customer has one.
        rgRequire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check other than rb_require1, including -1 after a clear, hides both parts.
                int visibility = checkedId == R.id.rb_require1 ? View.VISIBLE : View.GONE;
                llRequireway.setVisibility(visibility);
                llRequireRemark.setVisibility(visibility);
            }
        });
        // The listener fires only on later changes, so the layout's initial check is applied here
        // once.
        int requireVisibility = rbRequire1.isChecked() ? View.VISIBLE : View.GONE;
        llRequireway.setVisibility(requireVisibility);
        llRequireRemark.setVisibility(requireVisibility);
        tvChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InviteQRCodeActivity.this, MapSearchActivity.class);
                // The current place name is handed to the search; the chosen place comes back in
                // onActivityResult under MAP_SEARCH_CODE.
                intent.putExtra("location", tvLocationName.getText().toString());
                startActivityForResult(intent, AppStaticVariable.MAP_SEARCH_CODE);
            }
        });
        tvSubmitBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVisit();
            }
        });
    }

    /**
     * Locates the device once; the fix is shown on the map and named through reverse geocoding.
     */
    private void initMap() {
        mBaiduMap = amMap.getMap();
        amMap.showZoomControls(false);
        amMap.showScaleControl(false);
        // The my-location layer must be enabled for the data set in showOnMap to be drawn.
        mBaiduMap.setMyLocationEnabled(true);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Forward geocoding is never requested here, so this callback has nothing to do.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The nearest place names the location; without one the texts stay as they are.
                if (result != null && result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                    PoiInfo poi = result.getPoiList().get(0);
                    tvLocationName.setText(poi.name);
                    tvLocationAddressDetail.setText(poi.address);
                }
            }
        });
        MapPositioning.getInstance().setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                // Each fix both moves the map and starts a reverse geocode, whose answer arrives
                // in the listener above and fills the location texts.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                showOnMap(latLng);
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public void locFailure(int errorCode, String message) {
                // A failed fix only shows the message; the location texts and the map stay as they
                // were, and a place can still be picked through the map search.
                ToastUtils.showToast(InviteQRCodeActivity.this, message);
            }
        });
        MapPositioning.getInstance().start();
    }

    /**
     * Used both for a located fix and for a place from the map search. It sets the my-location
     * point and animates the camera to zoom level 18 on it.
     */
    private void showOnMap(LatLng latLng) {
        mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                .accuracy(0)
                .direction(0)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude).build());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0F));
    }

    private void submitVisit() {
        String company = etCompanyName.getText().toString().trim();
        String customer = etCustomerName.getText().toString().trim();
        String phone = etCustomerPhone.getText().toString().trim();
        // Checks run in screen order and stop at the first failure with one toast. The company
        // address, the remarks and the options are not checked and go out as typed, or as "" when
        // left empty.
        if (TextUtils.isEmpty(tvLocationName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请选择拜访地点");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast(this, "请填写企业名称");
            return;
        }
        if (TextUtils.isEmpty(customer)) {
            ToastUtils.showToast(this, "请填写客户姓名");
            return;
        }
        // The phone must be exactly 11 digits starting with 1. A 1 followed by ten digits passes,
        // while ten digits in total, or any space or dash inside, fails. The text is trimmed
        // first, so spaces at either end are ignored.
        if (!phone.matches("^1\\d{10}$")) {
            ToastUtils.showToast(this, "请填写正确的客户电话");
            return;
        }
        // The require remark and ways are sent only when the customer has a need, matching the
        // views that are hidden otherwise, so input left over from before a switch to "no" is
        // dropped.
        boolean hasRequire = rbRequire1.isChecked();
        // All values are positional strings, so their order has to follow the parameters of
        // getUserAddVisit exactly; a swap would send one answer under another field without any
        // error.
        HttpNewManager.getInstance().getUserAddVisit(AppUtil.getUserId(this),
                etCompanyAddress.getText().toString().trim(),
                company,
                customer,
                phone,
                yesNo(rbDownload1, rbDownload2),
                yesNo(rbPublic1, rbPublic2),
                yesNo(rbRegister1, rbRegister2),
                yesNo(rbRequire1, rbRequire2),
                choice(rbType1, rbType2),
                tvLocationName.getText().toString(),
                tvLocationAddressDetail.getText().toString(),
                etCompanyRemark.getText().toString().trim(),
                hasRequire ? etRequireRemark.getText().toString().trim() : "",
                hasRequire ? requireWays() : "",
                choice(rbScope1, rbScope2),
                choice(rbProperty1, rbProperty2, rbProperty3, rbProperty4))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        loadingFinished();
                        ToastUtils.showToast(InviteQRCodeActivity.this, "提交成功");
                        finish();
                    }
                }, this));
    }

    /**
     * "1" when yes is checked, "0" when no is, "" when neither.
     */
    private static String yesNo(RadioButton yes, RadioButton no) {
        // For example, rbDownload1 checked gives "1", rbDownload2 checked gives "0", and an
        // untouched group gives "".
        if (yes.isChecked()) {
            return "1";
        }
        return no.isChecked() ? "0" : "";
    }

    /**
     * The 1-based number of the checked option, "" when none is checked.
     */
    private static String choice(RadioButton... options) {
        // The first checked option wins. With rbProperty3 checked among the four property buttons
        // the result is "3", which is how the two property groups map onto one value.
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /**
     * The checked ways as their numbers joined by commas, e.g. "1,3".
     */
    private String requireWays() {
        CheckBox[] ways = {cbCheck1, cbCheck2, cbCheck3, cbCheck4};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ways.length; i++) {
            if (ways[i].isChecked()) {
                // A comma goes only before the second and later numbers, so none checked yields ""
                // and only cbCheck2 checked yields "2".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(i + 1);
            }
        }
        return builder.toString();
    }

    @OnClick({R.id.iv_invite_back, R.id.btn_invite, R.id.btn_save_poster, R.id.tv_check_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invite_back:
                finish();
                break;
            case R.id.btn_invite:
                // This activity is passed as the pop-up's listener, so the picked platform comes
                // back through onShareListener.
                new SharePopUpWindow(this, rlMain, this);
                break;
            case R.id.btn_save_poster:
                savePoster();
                break;
            case R.id.tv_check_record:
                startActivity(new Intent(this, VisitRecordActivity.class));
                break;
        }
    }

    @Override
    public void onShareListener(SHARE_MEDIA platform) {
        // The shared page is the same link as in the QR code, with a fixed thumbnail and
        // description.
        UMWeb web = new UMWeb(inviteUrl());
        web.setTitle(AppUtil.getUserName(this) + "邀您注册云帆，为您提供优质企业管家服务~");
        web.setThumb(new UMImage(this, R.mipmap.share_img));
        web.setDescription("提高办事效率 节约运营成本");
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Initialized together with the object, so it exists before any share starts; each result
     * callback toasts through showToastOnUi.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToastOnUi("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToastOnUi("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToastOnUi("分享取消");
        }
    };

    /**
     * runOnUiThread runs the toast on the main thread, and runs it at once when it is already
     * there.
     */
    private void showToastOnUi(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(InviteQRCodeActivity.this, text);
            }
        });
    }

    /**
     * Draws the invite poster (view_invite_qrcode_poster) off screen and saves it as a JPEG in the
     * qwDownloadImg folder of the external storage. Without the storage permission it only asks
     * for it; the user saves again once it is granted.
     */
    private void savePoster() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            checkPermissionData(this);
            return;
        }
        // Inflated without a parent, so it is never attached to the window and exists only to be
        // drawn into a bitmap; it copies the card's title text and the same QR bitmap.
        View posterView = LayoutInflater.from(this).inflate(R.layout.view_invite_qrcode_poster, null);
        ((TextView) posterView.findViewById(R.id.tv_invite_title_poster)).setText(tvInviteTitle.getText());
        ((ImageView) posterView.findViewById(R.id.iv_invite_qr_code_poster)).setImageBitmap(mCodeBitmap);
        // The avatar gets its own copy of the header's drawable; one drawable can't serve two views.
        Drawable header = ivUserHeader.getDrawable();
        // A drawable without a constant state can't be copied, so in that case the poster keeps
        // the avatar image its layout sets.
        if (header != null && header.getConstantState() != null) {
            ((ImageView) posterView.findViewById(R.id.iv_user_header_poster)).setImageDrawable(header.getConstantState().newDrawable());
        }
        // A detached view has no size until it is measured and laid out at its natural size.
        posterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
        // Math.max(1, ...) keeps both sizes at least 1, since Bitmap.createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, posterView.getMeasuredWidth()),
                Math.max(1, posterView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        posterView.draw(new Canvas(bitmap));
        // save2Album recycles this bitmap when it is done. It is a fresh bitmap, so mCodeBitmap,
        // which was drawn into it, stays usable.
        save2Album(this, bitmap);
    }

    private static void save2Album(Activity activity, Bitmap bitmap) {
        // The result of mkdirs is not checked; if the folder can't be made, opening the file
        // throws an IOException and the failure toast is shown.
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Prefixing the current time in milliseconds gives each save its own file name instead of
        // overwriting the last poster.
        File file = new File(appDir, System.currentTimeMillis() + "temp.jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The media scanner indexes the file so that the gallery shows it.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showToast(activity, "保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "保存失败");
        } finally {
            // Recycled in finally, so the poster's pixel memory is freed on success and on failure
            // alike.
            bitmap.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picked in the map search replaces the located one.
        if (requestCode == AppStaticVariable.MAP_SEARCH_CODE && resultCode == RESULT_OK && data != null) {
            tvLocationName.setText(data.getStringExtra(AppStaticVariable.MAP_SEARCH_NAME));
            tvLocationAddressDetail.setText(data.getStringExtra(AppStaticVariable.MAP_SEARCH_ADDRESS));
            // Missing coordinates fall back to 0, so the map would then move to latitude 0,
            // longitude 0.
            showOnMap(new LatLng(data.getDoubleExtra(AppStaticVariable.MAP_SEARCH_LATITUDE, 0),
                    data.getDoubleExtra(AppStaticVariable.MAP_SEARCH_LONGITUDE, 0)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy forwarded to it. This is
        // done in both modes, since the view is in the layout either way.
        amMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        amMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map and the locator are released before super unbinds the views.
        if (isVisit) {
            // Guarded by isVisit because mGeoCoder is created only in visit mode; without the
            // guard an invite-only screen would throw on close.
            MapPositioning.getInstance().onExit();
            mGeoCoder.destroy();
        }
        amMap.onDestroy();
        // The null check covers a code bitmap that was never created.
        if (mCodeBitmap != null) {
            mCodeBitmap.recycle();
        }
        super.onDestroy();
    }
}
