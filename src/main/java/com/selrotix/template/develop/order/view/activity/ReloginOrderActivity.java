/*
 * Lets the user pick up to five photos, compresses and uploads each one, and once the whole batch
 * has reported back submits a payment application with the joined image URLs. Where the order
 * allows it, a row also opens a cash-on-delivery popup, and the agreement link fetches a service
 * phone number and dials it after the call permission is granted. phoneList is shared by the
 * adapter, the photo picker's preselection and the upload loop, while count, imgUrls and uploading
 * track one upload batch. The no and yes listeners are built during setup but reach the popup only
 * through deliveryPop, which is set when the row is clicked.
 */
package com.selrotix.template.develop.order.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.PhoneCallModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.model.FileUploadModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.view.adapter.AddRelogindFiveAdapter;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.http.HttpUploadFileManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CompressUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.view.dialog.CommonTipDialog;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 其它支付页面
 */
public class ReloginOrderActivity extends HttpActivity {

    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 125;

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_relogin)
    RecyclerView rvRelogin;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private AddRelogindFiveAdapter mAdapter;
    //图片计数
    private int count;
    //当前批次图片是否仍在上传
    private boolean uploading;
    /**
     * Local paths of the selected images, used for display, picker preselection and upload; the
     * picker result replaces its contents and the delete callback removes single entries.
     */
    private ArrayList<String> phoneList = new ArrayList<>();
    //压缩上传后，返回的图片地址
    private ArrayList<String> imgUrls = new ArrayList<>();
    //支付编号
    private String paymentId;
    //订单编号
    private String orderNum;
    private String stageId;
    //类型
    private String type;
    //是列表点击
    private int isList;
    //发票id
    private String invoiceId;
    //开户银行
    private String bankName;
    //银行账号
    private String bankNo;
    //公司名称
    private String companyName;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_delivery_top)
    RelativeLayout rlDeliveryTop;
    //true 时不显示货到付款选项
    private boolean isPayondelivery;
    @BindView(R.id.ll_payondeliverytip)
    LinearLayout llPayondeliverytip;
    /**
     * Built once in initPopListener and reused by every TextPopUpWindow created on a row click.
     */
    private View.OnClickListener no;
    private View.OnClickListener yes;
    /**
     * -1 is the default when the extra is absent; initView treats both -1 and 0 as having no
     * order.
     */
    private int orderId = -1;//货到付款编号
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * 获取当前布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_relogin_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 参数设置
     */
    @Override
    protected void initView() {
        paymentId = getIntent().getStringExtra("paymentId");
        // The delivery row is visible only when all three checks below pass, e.g. orderId 12,
        // isPayondelivery false and type "CG" shows it, but the same order with type "HY" hides
        // it; the tip layout is only ever hidden here.
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId == -1 || orderId == 0) {
            rlDeliveryTop.setVisibility(View.GONE);
        } else {
            rlDeliveryTop.setVisibility(View.VISIBLE);
        }
        type = getIntent().getStringExtra("type");
        isList = getIntent().getIntExtra("isList", 0);
        invoiceId = getIntent().getStringExtra("invoiceId");
        isPayondelivery = getIntent().getBooleanExtra("isPayondelivery", false);
        if (isPayondelivery) {
            //若在线货到付款为true ，不显示货到付款选项。
            rlDeliveryTop.setVisibility(View.GONE);
            llPayondeliverytip.setVisibility(View.GONE);
        }
        if (!"CG".equals(type)) {
            //若当前类型不是CG，不显示货到付款选项。
            rlDeliveryTop.setVisibility(View.GONE);
            llPayondeliverytip.setVisibility(View.GONE);
        }
        // An invoice id of "0" becomes null, so applyRepair receives null instead of that string.
        if ("0".equals(invoiceId)) {
            invoiceId = null;
        }
        toolbar.setTitle("其它支付");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        initList();
        orderNum = getIntent().getStringExtra("orderNum");
        stageId = getIntent().getStringExtra("stageId");

        initPopListener();

        // Granting storage access has no extra effect; a denial only shows an explanatory dialog,
        // and the screen stays open.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> { // Storage permission are allowed.
                }).onDenied(permissions -> { // Storage permission are not allowed.
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                }).start();
    }

    private void initPopListener() {
        no = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliveryPop != null) {
                    deliveryPop.dismiss();
                }
            }
        };
        yes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers the order for cash on delivery with the current user's id. On success
                // it closes the popup and opens DeliveryFinishActivity with the same type, and
                // this screen stays on the back stack.
                HttpNewManager.getInstance().getOrderCashOnDelivery(AppUtil.getUserId(ReloginOrderActivity.this), orderId)
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber(new HttpOnNextListener<NullObjectModel>() {
                            @Override
                            public void onNext(NullObjectModel model) {
                                loadingFinished();
                                if (deliveryPop != null) {
                                    deliveryPop.dismiss();
                                }
                                Intent intent = new Intent(ReloginOrderActivity.this, DeliveryFinishActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);

                            }
                        }, ReloginOrderActivity.this));

            }
        };
    }

    private TextPopUpWindow deliveryPop;

    /**
     * 初始化图片列表
     */
    private void initList() {
        mAdapter = new AddRelogindFiveAdapter(this);
        // Four columns with spacing 4 between the image cells.
        SpacesItemDecoration decoration = new SpacesItemDecoration(4);
        rvRelogin.addItemDecoration(decoration);
        rvRelogin.setLayoutManager(new GridLayoutManager(this, 4));
        rvRelogin.setAdapter(mAdapter);
        mAdapter.setOnClickDeletePic(new AddRelogindFiveAdapter.IdeletePicCallBack() {
            @Override
            public void getPicPathCount(View v, int pos) {
                // pos must be an index into phoneList; the same list is then passed to the adapter
                // again and redrawn.
                phoneList.remove(pos);
                mAdapter.setList(phoneList);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemAddClickListener(new AddRelogindFiveAdapter.OnItemAddClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Passing phoneList as the selection means reopening the picker keeps the current
                // choice, and the limit of 5 applies to the total.
                PhotoPicker.builder()
                        .setPhotoCount(5)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .setSelected(phoneList)
                        .start(ReloginOrderActivity.this, PhotoPicker.REQUEST_CODE);
            }
        });
    }

    /**
     * 请求码返回设置
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the picker's request code or 666. phoneList is cleared first, so the returned
        // selection replaces the earlier one instead of adding to it.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == 666)) {// 修改图片
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            phoneList.clear();
            if (photos != null) {
                phoneList.addAll(photos);

                mAdapter.setList(phoneList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ACTION_CALL dials directly instead of opening the dialer. A SecurityException is only
     * printed, so without permission nothing visible happens, and an empty number dials the fixed
     * number below instead.
     */
    public void call(String phone) {
        if (!"".equals(phone)) {
            final Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            final Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:0571-00000000");
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_agreement)
    public void onAgreement(View view) {
        CommonTipDialog instance = CommonTipDialog.getInstance();
        instance.setContent("请联系客服，申请成为协议客户!");
        instance.setDialogType("multioperate");
        instance.show(getSupportFragmentManager(), "CommonTipDialog");
        instance.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
            @Override
            public boolean onCommit() {
                // Fetches the service number first and asks for CALL_PHONE only after it arrives,
                // so the permission prompt appears after the network reply.
                HttpReleaseManager.getInstance().getCusServicePhone()
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber(new HttpOnNextListener<PhoneCallModel>() {
                            @Override
                            public void onNext(PhoneCallModel phoneCallModel) {
                                loadingFinished();
                                String phone = phoneCallModel.getPhone();
                                AndPermission.with(ReloginOrderActivity.this)
                                        .runtime()
                                        .permission("android.permission.CALL_PHONE")
                                        .onGranted(permissions -> {
                                            call(phone);
                                        })
                                        .onDenied(permissions -> {
                                            ToastUtils.showToast(ReloginOrderActivity.this, "没有拨打电话权限,请前往设置打开权限");

                                        })
                                        .start();
                            }
                        }, ReloginOrderActivity.this));


                return false;
            }
        });
    }

    @OnClick({R.id.rl_delivery_top, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Taps less than 2000 ms after the previous one are ignored.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                }
                //提交图片
                if (phoneList != null && phoneList.size() > 0) {
                    upLoadPic();
                } else {
                    ToastUtils.showToast(this, "请选择图片");
                }

                break;
            case R.id.rl_delivery_top:
                // A new popup is created on each click, and its reference is kept so the no and
                // yes listeners can dismiss it.
                deliveryPop = new TextPopUpWindow(rlMain, this, "选择货到付款，可在服务完成后当面交付货款！", "不必了", no, "货到付款", yes);
                break;
        }
    }

    /**
     * 开始压缩，上传
     */
    private void upLoadPic() {
        // A tap while a batch is still running is ignored; the flag is cleared only in
        // finishUpload.
        if (uploading) {
            return;
        }
        uploading = true;
        count = 0;
        imgUrls.clear();
        // The size is captured once and every request starts inside this loop without waiting, so
        // replies can arrive in any order.
        final int total = phoneList.size();
        for (int i = 0; i < total; i++) {
            // Each compressed copy is named after the current time in milliseconds under the
            // download folder and compressed at quality 50.
            String outputImagePath = Environment.getExternalStorageDirectory() + "/download/" + System.currentTimeMillis() + ".jpg";
            final String dir = CompressUtil.compressImage(phoneList.get(i), outputImagePath, 50);
            File newFile = new File(dir);
            HttpUploadFileManager.getInstance()
                    .upFile(newFile)
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber(new HttpOnNextListener<FileUploadModel>() {
                        @Override
                        public void onNext(FileUploadModel bean) {
                            loadingFinished();
                            // Successes and failures both advance count. Once it reaches
                            // the batch's size, every request has reported and finishUpload runs a
                            // single time.
                            count++;
                            //存图片地址
                            imgUrls.add(bean.getImgUrl());
                            if (count == total) {//循环结束，提交
                                finishUpload();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            count++;
                            if (count == total) {//循环结束，提交
                                finishUpload();
                            }
                        }
                    }, ReloginOrderActivity.this));
        }
    }

    /**
     * 图片全部上传结束后，全部成功则提交申请
     */
    private void finishUpload() {
        uploading = false;
        // Success means every selected image returned a URL; e.g. with 3 images and 1 failed
        // upload, imgUrls has 2 entries and only the toast appears.
        if (phoneList.size() == imgUrls.size()) {//全部上传成功，提交申请
            StringBuilder builder = new StringBuilder();
            for (String s : imgUrls) {
                builder.append(s);
                builder.append(",");
            }
            // Removes the trailing comma, e.g. u1,u2, becomes u1,u2. A submit needs at least one
            // image, so the builder is never empty here.
            builder.deleteCharAt(builder.length() - 1);
            relogin(builder.toString());
        } else {//有一张失败
            ToastUtils.showToast(this, "图片上传失败!");
        }
    }

    /**
     * 提交支付申请
     */
    private void relogin(String path) {

        // Sends the payment id, the comma-joined URLs and the invoice id, which may be null.
        HttpReleaseManager.getInstance().applyRepair(paymentId, path, invoiceId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel model) {
                        loadingFinished();
                        ToastUtils.showToast(ReloginOrderActivity.this, "支付申请提交成功！");
                        // Returns result code 9 and the selected paths on the launching intent
                        // before leaving the screen.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("phoneList", phoneList);
                        intent.putExtras(bundle);
                        setResult(9, intent);
                        // These seven type codes return to the main screen's order list, tab 1.
                        // Any other type closes the water-fee detail screen, if its static
                        // instance is set, and then this screen.
                        if ("HY".equals(type) || "CS".equals(type) || "FW".equals(type) || "YD".equals(type)
                                || "SB".equals(type) || "ZX".equals(type) || "CG".equals(type)) {
                            //跳回首页订单列表
                            MainActivity.back2Main2orderList(ReloginOrderActivity.this, 1, type);
                        } else {//否则关闭水费详情页和当前页
                            if (WaterFeeDetailActivity.instance != null) {
                                WaterFeeDetailActivity.instance.finish();
                            }
                            finish();
                        }
                    }
                }, ReloginOrderActivity.this));

    }

}
