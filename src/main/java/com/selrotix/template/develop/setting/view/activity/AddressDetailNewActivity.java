/*
 * Runs a screen that creates or edits a shipping contact: a name, an 11-digit mobile number, a
 * picked region and a detail line, plus a default flag. initView reads the "title" extra once.
 * "update" selects edit mode, which fills the form from intent extras and shows delete, and any
 * other value selects create mode. Submit runs validates() first and then either an add or an
 * update request. On success, that request, like the confirmed delete, returns result code 1 and
 * closes the screen. Region names reach the activity either from the extras or from a Handler
 * message with what == 1. A static instance field exposes the live activity while it exists.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.AddAddressPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.EditTextUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;

public class AddressDetailNewActivity extends HttpActivity{

    private String title;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    private String id;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.go)
    ImageView go;
    @BindView(R.id.address_re)
    RelativeLayout addressRe;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Region names start empty and change only through the edit prefill or the handler message.
     * Validation checks the displayed region text, not these fields.
     */
    private String province = "";
    private String citis = "";
    private String district = "";
    private String provinceId = "0";
    private String cityId = "0";
    private String districtId = "0";
    private View parent;
    private String defAddress;
    /**
     * Set once in initView, this flag alone decides whether onSubmit sends an add or an update
     * request.
     */
    private boolean isEdit;
    private boolean isDefault = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }


    @Override
    protected void initView() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        // A missing title extra gives null, which the "update".equals check handles and treats as
        // create mode.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        if("update".equals(title)) {
            isEdit = true;
            toolbar.setTitle("编辑地址");
            tvSubmit.setText("保存");
            AddressDetail();
        } else {
            isEdit = false;
            toolbar.setTitle("新建地址");
            tvSubmit.setText("新建地址");
        }

        // Publishes this activity statically. onDestroy clears the reference only while it still
        // points here, so an older instance's destroy cannot unpublish a newer one.
        instance = this;
        parent = findViewById(R.id.parent);

        // Caps the contact name at 10 and the detail address at 50, through the shared EditText
        // helpers.
        EditTextUtil.limitText(this,name, 10);
        EditTextUtil.limitTextAddress(this,addressDetail, 50);
    }

    @OnClick({ R.id.tv_submit})
    public void onSubmit(View view) {
        // No request is sent unless every field check passes, and a failing check has already
        // shown its own toast.
        if(validates()) {
            if(isEdit) {
                AddressEdit();
            } else {
                AddAddress();
            }
        }

    }

    @OnClick({ R.id.address_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_re:
                // Opens the region picker with the region names currently held, which are empty
                // strings in create mode until one is chosen.
                new AddAddressPopUpWindow(this,parent,province,citis,district,false,"");
                break;
        }
    }

    @OnClick(R.id.ll_default)
    public void onDefault(View view) {
        // Toggling changes only the local flag and its icon. The server learns the value only when
        // it is sent with add or update.
        isDefault = !isDefault;
        setDefaultView();
    }

    public void setDefaultView() {
        if(isDefault) {
            ivDefault.setImageResource(R.mipmap.shoppingcart_selected);
        } else {
            ivDefault.setImageResource(R.mipmap.order_contract_unselected);
        }
    }

    @OnClick(R.id.tv_delete)
    public void onDelete() {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.setDialogType("multioperate");
        dialog.setContent("您确定要删除该地址吗？");
        dialog.show(getSupportFragmentManager(),"CommonTipDialog");
        // deleteAddress runs only from the confirm callback, so dismissing the dialog sends
        // nothing.
        dialog.setCommonTipCommitClick(() -> {
            deleteAddress();
            return false;
        });
    }

    /**
     * Checks run in order and stop at the first failure: name, phone empty, phone too long, phone
     * format, region, detail.
     */
    private boolean validates() {
        if (name.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写联系人!", Toast.LENGTH_SHORT).show();
            return false;
        }
        String _phone = phone.getText().toString();
        if (_phone.length() == 0) {
            Toast.makeText(this, "请填写联系电话!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The length check catches long input before the pattern does. For example, "138123456789"
        // (12 digits) stops here with the too-long toast.
        if(_phone.length() > 11){
            Toast.makeText(this, "联系电话超出最大长度!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Requires exactly 11 digits starting with 1. "13812345678" passes, while "1381234567" (10
        // digits) and "23812345678" both fail here.
        if (!_phone.matches("^1\\d{10}$")) {
                Toast.makeText(this, "电话号码格式错误!", Toast.LENGTH_SHORT).show();
              return false;
            }
        // The region is checked through the displayed text, which the prefill or the handler
        // message fills in.
        if(addressTxt.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写所在区域!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(addressDetail.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写详细地址!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void AddressDetail() {
        tvDelete.setVisibility(View.VISIBLE);
        name.setText(getIntent().getStringExtra("name"));
        phone.setText(getIntent().getStringExtra("phone"));
        // The three region extras are joined with no separator for display. The same extras are
        // then stored separately as the names sent with the update.
        addressTxt.setText(getIntent().getStringExtra("province")+ getIntent().getStringExtra("cityname") + getIntent().getStringExtra("distract"));
        addressDetail.setText(getIntent().getStringExtra("detail"));
        province = getIntent().getStringExtra("province");
        citis = getIntent().getStringExtra("cityname");
        district = getIntent().getStringExtra("distract");
        // The default flag defaults to false when the "isdef" extra is missing, and the icon is
        // refreshed to match.
        isDefault = getIntent().getBooleanExtra("isdef",false);
        setDefaultView();
    }

    private void AddAddress() {
        // Sends the user id, form text, region names with their ids and the default flag. The
        // success path closes the screen, so it runs at most once per activity.
        HttpReleaseManager.getInstance().addressAdd(AppUtil.getUserId(this), name.getText().toString(),
                phone.getText().toString(),
                province,provinceId,
                citis,cityId,
                district,districtId,
                addressDetail.getText().toString(),
                isDefault)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel addres) {
                        loadingFinished();
                        ToastUtils.showToast(AddressDetailNewActivity.this, "添加成功！");
                        // Result code 1 with the launching intent tells the caller that the
                        // address list changed. finish() follows so the screen closes only after a
                        // success.
                        setResult(1,getIntent());
                        finish();
                    }
                },this));
    }

    private void AddressEdit() {
        // Like the add request, but it also carries the id taken from the intent extras in
        // initView, which identifies the address being edited.
        HttpReleaseManager.getInstance().addressUpdate(AppUtil.getUserId(this),id, name.getText().toString(),
                phone.getText().toString(),
                province,provinceId,
                citis,cityId,
                district,districtId,
                addressDetail.getText().toString(),
                isDefault)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel addres) {
                        loadingFinished();
                        ToastUtils.showToast(AddressDetailNewActivity.this, "更新成功！");
                        setResult(1,getIntent());
                        finish();
                    }
                },this));
    }

    private void setDefAddress() {
        // Sends only the address id. On success it shows a toast and leaves the screen open,
        // unlike add, update and delete.
        HttpReleaseManager.getInstance().addressSetDefault(id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel addres) {
                        loadingFinished();
                        ToastUtils.showToast(AddressDetailNewActivity.this, "已设置为默认地址！");
                    }
                },this));
    }

    private void deleteAddress() {
        // Uses the user id and the id extra. On success it reports result code 1 and closes, the
        // same as add and update.
        HttpReleaseManager.getInstance().addressDelete(AppUtil.getUserId(this),id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel orgObjectModel) {
                        loadingFinished();
                        ToastUtils.showToast(AddressDetailNewActivity.this, "删除成功！");
                        setResult(1,getIntent());
                        finish();
                    }
                },this));
    }

    public static AddressDetailNewActivity instance;

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * A Handler built with no arguments attaches to the looper of the thread that runs this field
     * initializer, so messages are handled on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The string is split on single spaces and needs at least three parts. "A B C"
                // gives province A, city B and district C, while fewer parts throw at result[2].
                String[] result = msg.obj.toString().split("\\ ");
                AddressDetailNewActivity.this.province = result[0];
                AddressDetailNewActivity.this.citis = result[1];
                AddressDetailNewActivity.this.district = result[2];
                // Only province and city are displayed, joined by a space. The district is kept
                // for the requests but not shown.
                addressTxt.setText(AddressDetailNewActivity.this.province + " " + AddressDetailNewActivity.this.citis);
            }
        }
    };
}
