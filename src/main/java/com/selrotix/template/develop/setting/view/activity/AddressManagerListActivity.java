/*
 * Shows the signed-in user's addresses in a list and acts on a tap according to the "type" extra
 * the caller passed. Called from order confirmation or invoice application, it returns the chosen
 * address as a result and closes; otherwise it opens AddressDetailNewActivity to edit that
 * address. initView reads the extras, then initListener builds mAdapter before initData fetches,
 * because the fetch callback fills mAdapter. The bottom button opens the same detail screen in
 * create mode, and each return from a detail screen calls initData again so the list shows the
 * edits.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.setting.view.adapter.AddressManagerListAdapter;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;

/**
 * 地址管理
 */
public class AddressManagerListActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.address_management_recycle)
    RecyclerView addressManagementRecycle;
    @BindView(R.id.bottom)
    TextView bottom;

    //订单提交的key值
    public static final String TYPE_FROM_CONFIRM_ORDER = "1";
    //发票申请地址管理
    public static final String TYPE_FROM_APPLY_INVOICE = "5";
    //来源标识
    private String fromType = "";
    //回传码
    public static final int RESULT_CODE_HAVE_ADS = 101;
    public static final int RESULT_CODE_NO_ADS = 105;
    //所选地址id
    private String confirmOrderAddressId = "";
    //适配器
    private AddressManagerListAdapter mAdapter;

    @Override
    protected void initView() {
        fromType = getIntent().getStringExtra("type");
        confirmOrderAddressId = getIntent().getStringExtra("address_id");
        toolbar.setTitle("联系地址");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        initListener();
        initData();
    }

    public void initListener() {

        CommonEmptyView commonEmptyView = new CommonEmptyView(this);

        // The empty view is shown by the adapter while its data is empty, which includes the time
        // before the first response arrives.
        mAdapter = new AddressManagerListAdapter();
        mAdapter.setEmptyView(commonEmptyView);
        addressManagementRecycle.setLayoutManager(new LinearLayoutManager(this));

        addressManagementRecycle.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the adapter's own data, the list initData installed, so
                // position maps straight to an AddressListBean.
                final AddressNewModel.AddressListBean addressBean = (AddressNewModel.AddressListBean) adapter.getData().get(position);

                if (TYPE_FROM_CONFIRM_ORDER.equals(fromType)) {
                    // Name and phone are joined with "&" so the caller can split them, e.g. name N
                    // and phone P give "N&P"; the address runs province, city, district and detail
                    // together with no separator.
                    String user = addressBean.getName() + "&" + addressBean.getPhone();
                    String address = addressBean.getProvName() + addressBean.getCityName() + addressBean.getDistName() + addressBean.getDetail();
                    String cityName = addressBean.getCityName();
                    Intent intent = new Intent();
                    intent.putExtra("user", user);
                    intent.putExtra("address", address);
                    intent.putExtra("cityName", cityName);
                    // The id is sent as a String; prefixing "" converts whatever getId returns.
                    intent.putExtra("id", "" + addressBean.getId());
                    setResult(RESULT_CODE_HAVE_ADS, intent);
                    finish();
                    //发票申请地址管理时
                } else if (TYPE_FROM_APPLY_INVOICE.equals(fromType)) {
                    String user = addressBean.getName() + "&" + addressBean.getPhone();
                    String address = addressBean.getProvName() + addressBean.getCityName() + addressBean.getDistName() + addressBean.getDetail();
                    String cityName = addressBean.getCityName();
                    Intent intent = new Intent();
                    intent.putExtra("user", user);
                    intent.putExtra("address", address);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("id", "" + addressBean.getId());
                    // Same extras as the order branch, but result code 710 instead of
                    // RESULT_CODE_HAVE_ADS, so the caller tells the two flows apart only by code.
                    setResult(710, intent);
                    finish();
                }else {

                    // Edit mode copies every field into the extras with "title" set to "update";
                    // request code 1 matches the create button, and onActivityResult does not
                    // check it.
                    Intent intent = new Intent(AddressManagerListActivity.this, AddressDetailNewActivity.class);
                    intent.putExtra("name", addressBean.getName());
                    intent.putExtra("phone", addressBean.getPhone());
                    intent.putExtra("detail", addressBean.getDetail());
                    intent.putExtra("province", addressBean.getProvName());
                    intent.putExtra("cityname", addressBean.getCityName());
                    intent.putExtra("distract", addressBean.getDistName());
                    intent.putExtra("isdef", addressBean.isIsdef());
                    intent.putExtra("title", "update");
                    intent.putExtra("id", ""+addressBean.getId());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_management;
    }

    private void initData() {

        HttpReleaseManager.getInstance().getAddressList(AppUtil.getUserId(this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<AddressNewModel>(new HttpOnNextListener<AddressNewModel>() {
                    @Override
                    public void onNext(AddressNewModel addressNewModel) {
                        loadingFinished();
                        // setNewInstance replaces the whole data list rather than appending, so
                        // reloading after each return never duplicates rows.
                        mAdapter.setNewInstance(addressNewModel.getAddressList());
                    }
                }, this));

    }

    @OnClick({R.id.bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom:
                // Create mode sets only "title" to "new", so the detail screen gets no address
                // fields.
                Intent intent = new Intent(AddressManagerListActivity.this, AddressDetailNewActivity.class);
                intent.putExtra("title", "new");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, even when the user left
        // the detail screen without saving.
        initData();
    }
}
