/*
 * Collects and submits a refund request for an order, as either a procurement order (type "CG",
 * one row per SKU) or a single item. The two static launchers pack the order into Intent extras.
 * initView reads them according to type, fills the display and pre-fills the refund amount, while
 * a TextWatcher trims input that exceeds the order amount or has more than two decimals. On
 * submit, the reason and amount are checked, each picked photo is compressed and uploaded, and
 * finishUpload joins the returned URLs. applyRefund then calls the cash or points endpoint based
 * on payType and, on success, finishes with result code 1006.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.FileUploadModel;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.view.adapter.AddRelogindFiveAdapter;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpUploadFileManager;
import com.selrotix.template.utils.AndroidBug5497Workaround;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CompressUtil;
import com.selrotix.template.utils.EditTextUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PhoneSystemManager;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.CommonWheelViewDialog;
import com.selrotix.template.view.SpacesItemDecoration;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends HttpActivity {

    /**
     * Request code that both launchers pass to startActivityForResult; the calling activity has to
     * match it in its own onActivityResult.
     */
    private static final int REQUEST_APPLY_REFUND_CODE = 1005;
    /**
     * Result code set after a successful submit; it is not RESULT_OK, so callers must test for
     * 1006.
     */
    private static final int APPLY_REFUND_RESULT_CODE = 1006;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.iv_work_ok_thing) //工位商品图片
            ImageView ivWorkOkThing;
    @BindView(R.id.work_ok_name) //工位商品名
            TextView workOkName;
    @BindView(R.id.work_ok_cont) //规格
            TextView workOkCont;
    @BindView(R.id.work_ok_price) //现价
            TextView workOkPrice;
    @BindView(R.id.work_ok_kind) // 工位布局
            TextView workOkKind;
    @BindView(R.id.rl_work_ok_05)
    RelativeLayout rlWorkOk05;
    @BindView(R.id.tv_product_num)  //商品数量
            TextView tvProductNum;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;  //配置退款金额数量
    @BindView(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason; //退款原因布局
    @BindView(R.id.iv_arrow_refund)
    ImageView ivArrowRefund;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.et_refund_mark)
    EditText etRefundMark;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.tv_submit_bottom)
    TextView tvSubmitBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_assemble)
    TextView tvAssemble;
    @BindView(R.id.ll_container)  //采购订单退款
    LinearLayout llContainer;

    /**
     * Shows phoneList as thumbnails plus an add tile; its delete and add callbacks, set in
     * initAdapter, edit phoneList.
     */
    private AddRelogindFiveAdapter mAdapter;

    /**
     * Local paths of the picked photos. It is replaced by the picker result, passed back to the
     * picker as the preselection, and its size is the total for each upload batch.
     */
    private ArrayList<String> phoneList = new ArrayList<>();
    private int count; //上传图片的次数
    //当前批次图片是否仍在上传
    private boolean uploading;
    /**
     * Server URLs from successful uploads, in the order the responses arrive; finishUpload
     * compares its size with phoneList to tell whether every upload succeeded.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Upper bound the TextWatcher enforces on the refund amount. Double.parseDouble reads it on
     * each edit, so it must hold a number before the field is first set.
     */
    private String amount;
    /**
     * Sent with the refund request; in the "CG" flow it comes from the first payment entry of
     * orderInfoBean.
     */
    private String paymentId;
    private String orderId;
    private String skuPrice; //工位价格
    private String title; //工位标题
    private String property;  //工位规制
    private String skuUrl; //工位链接
    private String productUrl; //工位图片路径
    private String productCount; //工位数量
    /**
     * "CG" selects the procurement layout; in the single-item layout, "ZX" or "SB" locks the
     * amount field.
     */
    private String type;
    /**
     * In the single-item layout, "1" locks the amount field and shows tvAssemble.
     */
    private String orderType;
    /**
     * Only read from the Intent when type is "CG"; otherwise it stays null.
     */
    private OfficeProcirementOrderDetailModel.OrderInfoBean orderInfoBean;
    private String payType = "1";//支付方式：非"1"时走积分退款
    @BindView(R.id.work_ok_price_state)
    TextView workOkPriceState;
    /**
     * Launcher for the single-item flow. The count argument travels under the key "count" and
     * lands in productCount; amount must be a numeric string because initShow and the TextWatcher
     * parse it.
     */
    public static void actionApplyRefundActivity(Activity activity, String orderType,
                                                 String skuPrice, String type,
                                                 String skuUrl,
                                                 String title,
                                                 String property,
                                                 String amount,
                                                 String productUrl,
                                                 String count,
                                                 String orderId,
                                                 String paymentId) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("skuPrice", skuPrice);
        intent.putExtra("type", type);
        intent.putExtra("skuUrl", skuUrl);
        intent.putExtra("title", title);
        intent.putExtra("property", property);
        intent.putExtra("productUrl", productUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("count", count);

        intent.putExtra("paymentId", paymentId);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, REQUEST_APPLY_REFUND_CODE);
    }

    /**
     * Launcher for procurement orders. initView reads orderInfo back with getSerializableExtra, so
     * the bean must travel as Serializable; the order data is only read when type is "CG".
     */
    public static void actionApplyRefundActivity(Activity activity, String type, OfficeProcirementOrderDetailModel.OrderInfoBean orderInfoBean, String payType) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfoBean);
        intent.putExtra("payType", payType);
        activity.startActivityForResult(intent, REQUEST_APPLY_REFUND_CODE);
    }

    private FrameLayout content;
    private boolean mHasNavigationBar;
    private View mEnuiStubView;
    private boolean mLayoutComplete;
    /**
     * Stays 0 when the device reports no navigation bar.
     */
    private int mVirtualBarHeigh = 0;

    /**
     * Applies the keyboard-resize helper. On devices with a navigation bar, it inflates view_stub
     * and sizes its enuiNatView spacer to the bar height, padding the bottom of the layout. The
     * cast requires the spacer's parent to be a LinearLayout.
     */
    private void doSpecialiSomethingAsVirtualBar() {
        AndroidBug5497Workaround.assistActivity(this);
        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            mHasNavigationBar = true;
            // 调整底部的导航条
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
            ((ViewStub) findViewById(R.id.view_stub)).inflate();
            // The spacer only exists after the ViewStub is inflated, so this lookup must follow
            // inflate().
            mEnuiStubView = findViewById(R.id.enuiNatView);
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) mEnuiStubView.getLayoutParams();
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
            layoutparams.height = mVirtualBarHeigh;
            mEnuiStubView.setLayoutParams(layoutparams);
        }

    }

    /**
     * type is read before the branch below because it decides which extras are loaded and which
     * layout part is shown.
     */
    @Override
    protected void initView() {
        doSpecialiSomethingAsVirtualBar();
        toolbar.setTitle("申请退款");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        // Caps the remark at 200 characters.
        EditTextUtil.limitTextAddress(this, etRefundMark, 200);

        // Each setText inside this watcher fires it again, so every correction is re-checked
        // against the new text.
        etRefundMoney.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //用于判断是否输入了小数点，并且小数点后面有几位，如果大于两位就会将删除标志位置为true
                if (s.toString().contains(".")) {
                    // True when more than two digits follow the last dot: "12.345" gives 6 - 2 =
                    // 4, so the flag is set; "12.34" gives 3, so it is cleared. Text without a dot
                    // leaves the previous value in place.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // For a trailing dot, the number before it is compared with amount. With amount
                // "50.00", "60." parses 60 > 50 and the dot is removed; "5." parses 5 and passes.
                if (etRefundMoney.getText().toString().endsWith(".")) {
                    // A lone "." is left as typed; the submit check rejects it.
                    if (".".equals(etRefundMoney.getText().toString())) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder(etRefundMoney.getText().toString());
                    double v = Double.parseDouble(builder.deleteCharAt(builder.length() - 1)+"");
                    if (v > Double.parseDouble(amount)) {
                        etRefundMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                        etRefundMoney.setSelection(etRefundMoney.getText().length());
                        return;
                    }
                } else {
                    // An empty field is allowed while typing; submit rejects it.
                    if ("".equals(etRefundMoney.getText().toString())) {
                        return;
                    }
                    // With amount "50.00", typing "501" gives 501 > 50, so the last character is
                    // removed, leaving "50".
                    if (Double.parseDouble(etRefundMoney.getText().toString()) > Double.parseDouble(amount)) {
                        etRefundMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                        etRefundMoney.setSelection(etRefundMoney.getText().length());
                        return;
                    }
                }

                // Drops the third decimal flagged in onTextChanged, so "1.234" becomes "1.23".
                if (deleteLastChar) {
                    etRefundMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    etRefundMoney.setSelection(etRefundMoney.getText().length());
                }
                // A leading dot gets a zero: ".5" becomes "0.5".
                if (s.toString().startsWith(".")) {
                    etRefundMoney.setText("0" + s);
                    etRefundMoney.setSelection(etRefundMoney.getText().length());
                }
            }
        });
        // Procurement orders show the SKU list container and hide the single-item row.
        if ("CG".equals(type)) {
            rlWorkOk05.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
            orderInfoBean = (OfficeProcirementOrderDetailModel.OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
            payType = getIntent().getStringExtra("payType");
            initProcirementShow();
        } else {
            rlWorkOk05.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);
            title = getIntent().getStringExtra("title");
            orderType=getIntent().getStringExtra("orderType");
            skuPrice = getIntent().getStringExtra("skuPrice");
            property = getIntent().getStringExtra("property");
            skuUrl = getIntent().getStringExtra("skuUrl");
            productUrl = getIntent().getStringExtra("productUrl");
            amount = getIntent().getStringExtra("amount");
            productCount = getIntent().getStringExtra("count");

            paymentId = getIntent().getStringExtra("paymentId");

            orderId = getIntent().getStringExtra("orderId");
            initShow();
        }


        initAdapter();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 SDK 版本 >= 23

            verifyStoragePermissions(this);

        }

    }

    /**
     * Builds one row per SKU in llContainer and prefills the refund amount. It takes amount and
     * paymentId from the first payment entry, so paymentList must not be empty. amount is set
     * before the field's text because the TextWatcher compares against it.
     */
    private void initProcirementShow() {
        llContainer.removeAllViews();
        amount = orderInfoBean.getPaymentList().get(0).getAmount();
        orderId = orderInfoBean.getId() + "";
        paymentId = orderInfoBean.getPaymentList().get(0).getId() + "";
        for (int i = 0; i < orderInfoBean.getSkuDetails().size(); i++) {

            View itemView = View.inflate(this, R.layout.officeprocurement_product_item, null);
            // The tag holds the SKU index, which the click listener uses to pick which product
            // detail to open.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.start(ApplyRefundActivity.this, orderInfoBean.getSkuDetails().get(Integer.parseInt(itemView.getTag() + "")).getProductId());
                }
            });
            ImageView imgPathItem = itemView.findViewById(R.id.iv_cart_item_img);
            TextView tvItemTitle = itemView.findViewById(R.id.tv_confirm_order_item_title);
            ImageView ivItemPartner = itemView.findViewById(R.id.iv_partner_img);
            TextView ivItemAssemble = itemView.findViewById(R.id.tv_confirm_order_assemble);

            // orderType "2" shows the partner badge, and "1" shows the assemble label.
            if ("2".equals(orderInfoBean.getOrderType())) {
                ivItemPartner.setVisibility(View.VISIBLE);
            } else {
                ivItemPartner.setVisibility(View.GONE);
            }

            if ("1".equals(orderInfoBean.getOrderType())) {
                ivItemAssemble.setVisibility(View.VISIBLE);
            } else {
                ivItemAssemble.setVisibility(View.GONE);
            }

            TextView tvItemParam = itemView.findViewById(R.id.tv_confirm_order_product_param_title);
            TextView tvItemAmount = itemView.findViewById(R.id.tv_item_confirm_order_amount);
            TextView tvItemCount = itemView.findViewById(R.id.tv_item_confirm_order_count);

            //商品名
            if (!"".equals(orderInfoBean.getSkuDetails().get(i).getSkuName())) {
                tvItemTitle.setText(orderInfoBean.getSkuDetails().get(i).getSkuName());
            }

            //参数
            if (!"".equals(orderInfoBean.getSkuDetails().get(i).getSkuProperty())) {
                tvItemParam.setText(orderInfoBean.getSkuDetails().get(i).getSkuProperty());
            }
            //价格
            tvItemAmount.setText("¥" + orderInfoBean.getSkuDetails().get(i).getSkuPrice());
            //商品数量
            tvItemCount.setText("X " + orderInfoBean.getSkuDetails().get(i).getSkuNum());
            //商品图片
            if (!TextUtils.isEmpty(orderInfoBean.getSkuDetails().get(i).getSkuImgUrl())) {
                // skuImgUrl may hold several comma-separated URLs; only the first is shown.
                String[] split = orderInfoBean.getSkuDetails().get(i).getSkuImgUrl().split(",");
                ImageLoader.getInstance().initGlide(this);
                ImageLoader.loadRoundImage(this, split[0], imgPathItem, 2);
            }
            llContainer.addView(itemView);
        }

        // Unless deliveryStatus is "2" or "3", the full payment amount is prefilled and stays
        // editable; for those two statuses the field is "0" and cannot take focus.
        if(!"2".equals(orderInfoBean.getDeliveryStatus())&& !"3".equals(orderInfoBean.getDeliveryStatus())){
            etRefundMoney.setText(orderInfoBean.getPaymentList().get(0).getAmount());

        }else{
            etRefundMoney.setText("0");
            etRefundMoney.setFocusable(false);
            etRefundMoney.setFocusableInTouchMode(false);

        }
        etRefundMoney.setSelection(etRefundMoney.getText().length());
        // orderType "1" disables editing of whatever amount was prefilled above.
        if ("1".equals(orderInfoBean.getOrderType()))
        {
            etRefundMoney.setEnabled(false);

        }else{
            etRefundMoney.setEnabled(true);

        }
    }

    /**
     * Fills the single-item row and prefills the amount. amount from the Intent must parse as a
     * double; a null or non-numeric value throws here.
     */
    private void initShow() {
        ImageLoader.getInstance().initGlide(this)
                .loadImage(productUrl, ivWorkOkThing);
        workOkName.setText(title);
        workOkCont.setText(property);
        workOkPrice.setText("¥" + skuPrice);
        // Reformats amount before it is written into the field, so the TextWatcher fired by
        // setText already compares against the formatted value.
        amount=PriceFormatUtils.priceFormat(new BigDecimal(Double.parseDouble(amount)));
        etRefundMoney.setText(amount);
        etRefundMoney.setSelection(etRefundMoney.getText().length());
        rlWorkOk05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.startofUrl(ApplyRefundActivity.this, skuUrl);
            }
        });
        // For "ZX" and "SB", the quantity and assemble label are hidden, the amount is locked, and
        // the price state label is shown.
        if ("ZX".equals(type) || "SB".equals(type)) {
            tvProductNum.setVisibility(View.GONE);
            etRefundMoney.setEnabled(false);
            tvAssemble.setVisibility(View.GONE);
            workOkPriceState.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(orderType)) {
                etRefundMoney.setEnabled(false);
                tvAssemble.setVisibility(View.VISIBLE);
            } else {
                etRefundMoney.setEnabled(true);
                tvAssemble.setVisibility(View.GONE);
            }
            workOkPriceState.setVisibility(View.GONE);
        }
        // Sets the quantity text even where it is hidden above.
        tvProductNum.setText("X " + productCount);
    }

    /**
     * Request code for the storage permission prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 125;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 检查是否有读写SD卡的权限
     */
    public void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both read and write are requested together
        // when it is missing.
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 如果没有读写SD卡的权限，就申请
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 233 is the code the photo picker is started with in initAdapter; 666 is accepted too. The
     * result replaces phoneList wholesale because the picker was given the current selection as
     * preselected; with no list, phoneList is just emptied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            ArrayList<String> list = data != null ? data.getStringArrayListExtra("SELECTED_PHOTOS") : null;
            phoneList.clear();
            if (list != null) {
                phoneList.addAll(list);
                mAdapter.setList(phoneList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets up a four-column photo grid with spacing; delete and add taps from the adapter go back
     * through phoneList.
     */
    private void initAdapter() {

        mAdapter = new AddRelogindFiveAdapter(this, true);
        SpacesItemDecoration decoration = new SpacesItemDecoration(4);
        rvRefund.addItemDecoration(decoration);
        rvRefund.setLayoutManager(new GridLayoutManager(this, 4));
        rvRefund.setAdapter(mAdapter);

        mAdapter.setOnClickDeletePic(new AddRelogindFiveAdapter.IdeletePicCallBack() {
            @Override
            public void getPicPathCount(View view, int position) {
                // Removes the photo at the tapped position, then hands the same list back so the
                // grid reorders.
                phoneList.remove(position);
                //刷新视图顺序
                mAdapter.setList(phoneList);
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemAddClickListener(new AddRelogindFiveAdapter.OnItemAddClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择图片
                PhotoPicker.builder()
                        .setPhotoCount(3)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .setSelected(phoneList)
                        .start(ApplyRefundActivity.this, 233);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the reason row and the submit button.
     */
    @OnClick({R.id.rl_refund_reason, R.id.tv_submit_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_refund_reason:
                //退款原因
                CommonWheelViewDialog instance = CommonWheelViewDialog.getInstance();
                instance.setData(getResources().getStringArray(R.array.cancel_order_cause));
                instance.setTitle("退款原因");
                instance.setRightTxt("确定");
                instance.show(getSupportFragmentManager(), "CommonWheelViewDialog");
                instance.setConfirmListener(new CommonWheelViewDialog.ConfirmListener() {
                    @Override
                    public void confirm(String data, int positon) {
                        tvRefundReason.setText(data);
                    }
                });
                break;
            case R.id.tv_submit_bottom:
                //提交按钮
                if (TextUtils.isEmpty(tvRefundReason.getText().toString()) || "请选择".equals(tvRefundReason.getText().toString())) {
                    ToastUtils.showToast(this, "请选择退款原因");
                    return;
                }

                // Only empty or a lone dot are rejected; any other text reaching here has passed
                // the TextWatcher.
                if (TextUtils.isEmpty(etRefundMoney.getText().toString()) || ".".equals(etRefundMoney.getText().toString())) {
                    ToastUtils.showToast(this, "退款金额不能为空");
                    return;
                }
                // With no photos, finishUpload runs straight away: both lists are empty, so the
                // sizes match and applyRefund gets "".
                if (phoneList != null && phoneList.size() > 0) {
                    upLoadPic();
                } else {
                    finishUpload();
                }
                break;
        }
    }

    /**
     * uploading stops a second tap from starting a second batch while one is in flight;
     * finishUpload clears it.
     */
    private void upLoadPic() {
        if (uploading) {
            return;
        }
        uploading = true;
        // count is reset for each batch and goes up on both success and error. That way
        // finishUpload runs once, after the last upload of the batch answers, whatever the outcome.
        count = 0;
        imgUrls.clear();
        final int total = phoneList.size();
        for (int i = 0; i < total; i++) {
            // Each compressed copy is named after the current time in milliseconds inside the
            // download folder; the path that compressImage returns is what gets uploaded.
            String path = Environment.getExternalStorageDirectory() + "/download/" + System.currentTimeMillis() + ".jpg";
            path = CompressUtil.compressImage(phoneList.get(i), path, 50);
            File file = new File(path);
            HttpUploadFileManager.getInstance().upFile(file)
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FileUploadModel>() {
                        @Override
                        public void onNext(FileUploadModel fileUploadModel) {
                            // Each photo is sent in its own request, and every success and error
                            // increments count.
                            loadingFinished();
                            count++;
                            imgUrls.add(fileUploadModel.getImgUrl());
                            // total is fixed before the loop. For example, with 3 photos, 2
                            // successes and 1 error, count reaches 3 on the last answer, imgUrls
                            // holds 2 URLs, and finishUpload shows the failure toast.
                            if (count == total) {
                                finishUpload();
                            }
                        }

                        @Override
                        public void onError(String e) {
                            count++;
                            if (count == total) {
                                finishUpload();
                            }
                        }
                    }, this));
        }

    }

    /**
     * Clears the uploading flag, then submits only when every photo produced a URL. ["a","b"] is
     * joined as "a,b" after the trailing comma is removed.
     */
    private void finishUpload() {
        uploading = false;
        if (phoneList.size() == imgUrls.size()) {
            StringBuilder sb = new StringBuilder();
            if (phoneList.size() > 0) {
                for (String url : imgUrls) {
                    sb.append(url).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                applyRefund(sb.toString());
            } else {
                applyRefund("");
            }

        } else {
            ToastUtils.showToast(this, "图片上传失败!");
        }
    }

    //申请退款
    private void applyRefund(String urls) {
        if ("1".equals(payType)) {
            HttpNewManager.getInstance().applyRefund(Double.parseDouble(etRefundMoney.getText().toString()), tvRefundReason.getText().toString(),
                    etRefundMark.getText().toString(), orderId, AppUtil.getUserId(this), paymentId, urls)
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                        @Override
                        public void onNext(NullObjectModel nullObjectModel) {
                            loadingFinished();
                            ToastUtils.showToast(ApplyRefundActivity.this, "退款申请提交成功");
                            // Returns the launching Intent as the result data, together with code
                            // 1006.
                            Intent intent = getIntent();
                            setResult(APPLY_REFUND_RESULT_CODE, intent);
                            finish();
                        }
                    }, this));
        } else {
            applyPointRefund(urls);
        }

    }

    /**
     * Sends the same fields as applyRefund to the points refund endpoint and finishes the same way
     * on success.
     */
    private void applyPointRefund(String urls) {
        HttpNewManager.getInstance().applyPointRefund(Double.parseDouble(etRefundMoney.getText().toString()), tvRefundReason.getText().toString(),
                etRefundMark.getText().toString(), orderId, AppUtil.getUserId(this), paymentId, urls)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        ToastUtils.showToast(ApplyRefundActivity.this, "退款申请提交成功");
                        Intent intent = getIntent();
                        setResult(APPLY_REFUND_RESULT_CODE, intent);
                        finish();
                    }
                }, this));
    }

    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }


}
