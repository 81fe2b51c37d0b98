/*
 * Shows an after-sale request form for one order, where the user writes a problem description and
 * picks up to three photos. The photos are compressed, uploaded with one request per photo, and
 * then submitted together with the order details. Order id and number come from the launching
 * Intent. The photo picker's result replaces datalist, which feeds both the adapter's thumbnails
 * and the visibility of the add-photo tile. On submit the form is checked, upLoadPic starts
 * uploads that share count and picUrls, and the last response to arrive calls finishUpload, which
 * either posts the request through applyAfterSale or reports the failure.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.selrotix.template.develop.order.orderdetail.view.adapter.ApplyCustomServiceAdapter;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.http.HttpUploadFileManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CompressUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 申请售后
 */
public class ApplyCustomServiceActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et_descript_question)
    EditText etDescriptQuestion;
    @BindView(R.id.rv_img_service)
    RecyclerView rvImgService;

    @BindView(R.id.tv_service_img_one)
    ImageView tvServiceImgOne;
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    @BindView(R.id.tv_submit_apply_custom)
    TextView tvSubmitApplyCustom;

    private ArrayList<String> datalist = new ArrayList<String>();
    private ApplyCustomServiceAdapter adapter;
    private ArrayList<String> selectedPhotos;
    private ArrayList<String> picUrls = new ArrayList<String>();
    /**
     * Counts finished uploads, failed ones included, and is compared against the batch size.
     */
    private int count;
    //当前批次图片是否仍在上传
    private boolean uploading;
    private int orderId;
    private String orderNum;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // orderNum is null and orderId falls back to 0 when the launcher leaves out these extras;
        // both are sent unchanged by applyAfterSale.
        orderNum = intent.getStringExtra("orderNum");
        orderId = intent.getIntExtra("orderId", 0);
        toolbar.setTitle("申请售后");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightText("查看售后");
        tvServiceImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelected passes the current list, so the picker opens with those photos
                // already checked and returns the whole new selection, at most three.
                PhotoPicker.builder()
                        .setPhotoCount(3)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(datalist)
                        .start(ApplyCustomServiceActivity.this);
            }
        });
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                Intent intent = new Intent(ApplyCustomServiceActivity.this, CheckCustonServiceActivity.class);
                // The id travels as a String extra, so 42 becomes "42", the same form used after a
                // successful submit.
                intent.putExtra("orderId", orderId + "");
                startActivity(intent);
            }
        });
        // The thumbnails shown come from datalist, handed to the adapter through setData after
        // each pick or delete.
        adapter = new ApplyCustomServiceAdapter(selectedPhotos, ApplyCustomServiceActivity.this);
        rvImgService.setLayoutManager(new LinearLayoutManager(ApplyCustomServiceActivity.this, RecyclerView.HORIZONTAL, false));
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rvImgService.addItemDecoration(decoration);
        rvImgService.setAdapter(adapter);
        adapter.setOndeleteImageListener(new ApplyCustomServiceAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // The photo is removed by adapter position, so positions must match datalist
                // order. Deleting one of three photos leaves two, so the add tile is shown again.
                datalist.remove(position);
                adapter.setData(datalist);
                adapter.notifyDataSetChanged();
                if (datalist.size() < 3) {
                    tvServiceImgOne.setVisibility(View.VISIBLE);
                } else {
                    tvServiceImgOne.setVisibility(View.GONE);
                }
            }
        });
        initSize();
    }

    /**
     * The hint is set through a span so the 13 size, in dip units because of the true flag,
     * applies to the hint text only.
     */
    private void initSize() {
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString("请描述您的问题");
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);
        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        etDescriptQuestion.setHint(new SpannedString(ss));
    }

    /**
     * Opens the same picker as the add-photo tile; it runs on a click on the ll_chose row.
     */
    private void initData() {
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .setSelected(datalist)
                .start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_custom_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick carrying the picker's own request code is handled; cancelled or
        // unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // The picker returns the whole selection, not just what was added, so datalist is
            // cleared and refilled. Three photos hide the add tile and fewer show it.
            selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            datalist.clear();
            datalist.addAll(selectedPhotos);
            if (datalist.size() < 3) {
                tvServiceImgOne.setVisibility(View.VISIBLE);
            } else {
                tvServiceImgOne.setVisibility(View.GONE);
            }
            adapter.setData(datalist);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts one upload per photo, all at once. A submit while a batch is still uploading is
     * ignored; count and picUrls are reset for each new batch.
     */
    private void upLoadPic() {
        if (uploading) {
            return;
        }
        uploading = true;
        count = 0;
        picUrls.clear();
        final int total = datalist.size();
        for (int i=0; i<total; i++) {
            // Each photo is compressed into a new file under the external storage download folder,
            // named by the current time, and the path that compressImage returns is the one
            // uploaded.
            final String imgPath = Environment.getExternalStorageDirectory() + "/download/" + System.currentTimeMillis() + ".jpg";
            String path = CompressUtil.compressImage(datalist.get(i), imgPath, 50);
            File file = new File(path);
            HttpUploadFileManager.getInstance().upFile(file)
                    .compose(this.<FileUploadModel>bindRecycler())
                    .subscribe(new BaseSubscriber<FileUploadModel>(new HttpOnNextListener<FileUploadModel>() {
                        @Override
                        public void onNext(FileUploadModel fileUploadModel) {
                            loadingFinished();
                            // URLs are appended in the order the responses arrive, which need not
                            // match the order of datalist.
                            count++;
                            picUrls.add(fileUploadModel.getImgUrl());
                            if (count == total) {
                                finishUpload();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // A failed upload still counts toward total so the batch can end, but
                            // it adds no URL, which finishUpload detects by comparing sizes.
                            count++;
                            if (count == total) {
                                finishUpload();
                            }
                        }
                    }, this));
        }
    }

    private void finishUpload() {
        // The flag is cleared first so that after a failed batch, pressing submit again starts a
        // fresh batch.
        uploading = false;
        // Equal sizes mean every photo returned a URL. For URLs a and b the builder holds "a,b,"
        // and deleteCharAt drops the trailing comma, giving "a,b".
        if (datalist.size() == picUrls.size()) {
            StringBuilder sb = new StringBuilder();
            for(String s : picUrls) {
                sb.append(s);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length()-1);
            applyAfterSale(sb.toString());
        } else {
            ToastUtils.showToast(ApplyCustomServiceActivity.this,"图片上传失败!");
        }
    }

    @OnClick({R.id.ll_chose, R.id.tv_submit_apply_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chose:
                initData();
                break;
            case R.id.tv_submit_apply_custom:
                // The checks run in order: an empty description is reported before missing photos,
                // and uploading starts only when both checks pass.
                if (TextUtils.isEmpty(etDescriptQuestion.getText())) {
                    ToastUtils.showToast(this, "问题描述不能为空！");
                    return;
                }
                if (datalist == null || datalist.size() == 0) {
                    ToastUtils.showToast(this, "请选择图片！");
                    return;
                }
                upLoadPic();
                break;
        }
    }

    private void applyAfterSale(String afterSaleImgUrl) {
        // Sends the comma-joined URLs, the description as currently typed, the order id and number
        // from the Intent, and the current user id.
        HttpReleaseManager.getInstance().applyAfterSale(
                afterSaleImgUrl,
                etDescriptQuestion.getText().toString(),
                orderId,
                orderNum,
                AppUtil.getUserId(this))
                .compose(this.<String>bindRecycler())
                .subscribe(new BaseSubscriber<String>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        loadingFinished();
                        ToastUtils.showToast(ApplyCustomServiceActivity.this, "成功提交售后申请！");
                        Intent intent = new Intent(ApplyCustomServiceActivity.this, CheckCustonServiceActivity.class);
                        intent.putExtra("orderId", orderId + "");
                        startActivity(intent);
                        // Finishing removes the form, so pressing Back from the view screen does
                        // not return to a request that was already submitted.
                        finish();
                    }
                }, this));
    }
}
