/*
 * Screen for adding (intent extra type "1") or editing (type "2") the user's company details:
 * city, park, company name, address and job title. initView starts the background city parse,
 * fills fields from the stored location or from intent extras, requests the park list and attaches
 * text watchers. Typing a name runs a company search whose popup can pick an existing company and
 * set companyId. The city and park pickers reset companyId and parkId as the selection changes,
 * and validateText keeps submit enabled only while every field is filled. On submit, an empty
 * companyId sends the typed name through updateOrAddCompany; otherwise the picked companyId goes
 * through addOrUpdateCompany, and success returns result code 100.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.personalcenter.ParseCityJsonManager;
import com.selrotix.template.develop.personalcenter.model.City;
import com.selrotix.template.develop.personalcenter.model.CompanyNameModel;
import com.selrotix.template.develop.personalcenter.model.CompanyParkModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.AddressSelectorPopWindow;
import com.selrotix.template.popwindow.CompanyNamePopupWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PhoneSystemManager;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.TipCloseDialog;

import java.util.ArrayList;
import java.util.List;

public class AddCompanyInfoActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et_company_name)
    ClearEditText etCompanyName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_company_address)
    ClearEditText etCompanyAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.rl_park)
    RelativeLayout rlPark;
    @BindView(R.id.et_work)
    ClearEditText etWork;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sent with every submit. It stays empty in add mode and comes from the intent in edit mode.
     */
    private String companyInfoId = "";
    /**
     * "0" stands for the fixed first park entry and is the default until a listed park is chosen.
     * It is also passed to the company search.
     */
    private String parkId = "0";
    /**
     * Non-empty only after a company is picked from the search popup or supplied in edit mode.
     * Whether it is empty decides which submit call is made, and it is cleared when the name text,
     * city or park changes.
     */
    private String companyId = "";
    /**
     * Parks grouped by city from getGion. It is null until that request succeeds, and while it is
     * null the park row offers only the fixed entry.
     */
    private List<CompanyParkModel> companyParkList;
    /**
     * Set true once a company is picked from the search popup. While it is true, later search
     * results do not open the popup; typing an empty name or choosing a city or park sets it back
     * to false.
     */
    private boolean isChose = false;
    /**
     * Backing list for the park picker. It is rebuilt each time the picker opens, with the fixed
     * entry at index 0, and the picker's positions index into it.
     */
    private List<CompanyParkModel.ParkBean> parkBeenList = new ArrayList<>();
    private CompanyNamePopupWindow popName;
    /**
     * Filled asynchronously by ParseCityJsonManager. It is null until parsing completes, and
     * tapping the city row does nothing until then.
     */
    private ArrayList<City> citys;
    private String cityName = "";
    /**
     * Latest search results, refilled in place. The popup callbacks resolve the picked position
     * against this list to get companyId.
     */
    ArrayList<CompanyNameModel> companyNameList = new ArrayList<>();
    /**
     * Set true when the current city is found in companyParkList and cleared on city change. The
     * single-entry fallback picker opens only while it is false.
     */
    private boolean isHas;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Only set in edit mode, from the city extra.
     */
    private String city;//编辑时用

    @Override
    protected boolean isShowLoading () {
        return false;
    }

    @Override
    protected int getLayoutId () {
        return R.layout.activity_add_company_info;
    }

    /**
     * Navigation bar height, or 0 when the device reports none. It is handed to the city picker.
     */
    private int mVirtualBarHeigh = 0;

    private void doSpecialiSomethingAsVirtualBar () {
        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            mVirtualBarHeigh = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
        }
    }

    @Override
    protected void initView () {
        // Measured before any picker can open, so the city popup receives the height.
        doSpecialiSomethingAsVirtualBar();
        // The application context is passed because the manager keeps it in a static field. The
        // callback only fills citys.
        ParseCityJsonManager.getInstance(getApplicationContext()).parse(new ParseCityJsonManager.ParseListener() {
            @Override
            public void complete (ArrayList<City> datas) {
                citys = datas;
            }
        });

        //type==1,是添加企业信息
        if ("1".equals(getIntent().getStringExtra("type"))) {
            toolbar.setTitle("添加企业");
            cityName = (String) SharedPreferencesUtils.get(this, "location_city", "全国");//获取当前所在城市
            if ("全国".equals(cityName))
                tvCity.setText("请选择");
            else
                tvCity.setText(cityName);
            //type==2，是编辑企业信息
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            toolbar.setTitle("编辑企业");
            city = getIntent().getStringExtra("city");
            companyId = getIntent().getStringExtra("companyId");
            //编辑数据
            editInfoData();
            //更新按钮颜色
            validateText();
        }
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft () {
                AddCompanyInfoActivity.this.finish();
            }
        });
        // The park list is requested once per screen; the park picker uses whatever has arrived by
        // the time it is tapped.
        initGion();

        // The watchers are attached after the edit-mode prefill, so filling the fields from the
        // intent does not start a company search.
        etCompanyName.setOnTextWatchListener(watchListener);
        etCompanyAddress.setOnTextWatchListener(addressWatchListener);
        etWork.setOnTextWatchListener(workWatchListener);
        etCompanyName.showClearIcon(false);
        etCompanyAddress.showClearIcon(false);
        etWork.showClearIcon(false);
    }

    /**
     * 编辑时的数据显示
     */
    private void editInfoData () {
        parkId = getIntent().getStringExtra("parkId");
        companyInfoId = getIntent().getStringExtra("companyInfoId");
        tvCity.setText(getIntent().getStringExtra("city"));
        tvPark.setText(getIntent().getStringExtra("park"));
        String companyName = getIntent().getStringExtra("companyName");
        etCompanyName.setText(companyName);
        etCompanyName.setSelection(companyName.length());

        String companyAddress = getIntent().getStringExtra("companyAddress");
        etCompanyAddress.setText(companyAddress);
        etCompanyAddress.setSelection(etCompanyAddress.length());
        String job = getIntent().getStringExtra("job");
        etWork.setText(job);
        etWork.setSelection(job.length());
    }

    /**
     * 获取园区的列表
     */
    private void initGion () {
        HttpNewManager.getInstance().getGion()
            .compose(bindRecycler())
            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CompanyParkModel>>() {
                @Override
                public void onNext (List<CompanyParkModel> datas) {
                    loadingFinished();
                    companyParkList = datas;
                }
            }, this));
    }

    /**
     * Address and job edits only refresh the submit button state.
     */
    private ClearEditText.OnTextWatchListener addressWatchListener = new ClearEditText.OnTextWatchListener() {
        @Override
        public void textChange () {
            validateText();
        }
    };
    private ClearEditText.OnTextWatchListener workWatchListener = new ClearEditText.OnTextWatchListener() {
        @Override
        public void textChange () {
            validateText();
        }
    };

    /**
     * Any change to the name clears companyId, because the text may no longer match a picked
     * company. A non-empty name then searches by the city text, parkId and the typed name.
     */
    private ClearEditText.OnTextWatchListener watchListener = new ClearEditText.OnTextWatchListener() {
        @Override
        public void textChange () {
            companyId = "";//当从popwidow选择了之后companyId=需要id
            if (etCompanyName.getText().length() != 0) {
                HttpNewManager.getInstance().searchCompany(AppUtil.getUserId(AddCompanyInfoActivity.this),
                    tvCity.getText().toString(), parkId, etCompanyName.getText().toString())
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ArrayList<CompanyNameModel>>() {
                        @Override
                        public void onNext (ArrayList<CompanyNameModel> datas) {
                            loadingFinished();
                            // Refilled in place rather than replaced, so the popup callbacks index
                            // the current results by position.
                            companyNameList.clear();
                            companyNameList.addAll(datas);
                            // The popup is created on the first non-empty result and reused
                            // afterwards through setRealList. An empty result, or an earlier pick
                            // (isChose), hides it instead.
                            if (companyNameList.size() != 0 && !isChose) {
                                if (null == popName) {
                                    popName = new CompanyNamePopupWindow(AddCompanyInfoActivity.this, etCompanyName, companyNameList);
                                    // Picking fills the name and address, blocks further popups
                                    // through isChose and takes companyId from the same position
                                    // in companyNameList.
                                    popName.setCompanyNameListenr((name, address, position) -> {
                                        etCompanyName.setText(name);
                                        etCompanyAddress.setText(address);
                                        isChose = true;
                                        companyId = companyNameList.get(position).getCompanyId();
                                        popName.dismiss();
                                    });
                                } else {
                                    popName.setRealList(datas, etCompanyName);
                                    popName.setCompanyNameListenr((name, address, position) -> {
                                        etCompanyName.setText(name);
                                        isChose = true;
                                        etCompanyAddress.setText(address);
                                        companyId = companyNameList.get(position).getCompanyId();
                                        popName.dismiss();
                                    });
                                }
                            } else {
                                if (null != popName)
                                    popName.dismiss();
                            }
                        }
                    }, AddCompanyInfoActivity.this));
            } else {
                // An empty name re-enables the popup for the next typed text and hides any open
                // one.
                isChose = false;
                if (null != popName)
                    popName.dismiss();
            }
            // Runs on every change, without waiting for the asynchronous search result.
            validateText();
        }
    };

    @OnClick({R.id.rl_address, R.id.rl_city, R.id.rl_park, R.id.tv_submit, R.id.rl_work, R.id.rl_name})
    public void onViewClicked (View view) {

        switch (view.getId()) {
            // Tapping the name, address or job row moves that field's cursor to the end of its
            // text.
            case R.id.rl_name:
                etCompanyName.setSelection(etCompanyName.getText().length());
                break;
            case R.id.rl_address:
                etCompanyAddress.setSelection(etCompanyAddress.getText().length());
                break;
            case R.id.rl_work:
                etWork.setSelection(etWork.getText().length());
                break;
            case R.id.rl_city:
                // Nothing opens until citys has been parsed. Choosing a city resets the park to
                // the placeholder, which disables submit through validateText, and clears
                // companyId and isHas so the park list is searched again for the new city.
                if (null != citys) {
                    AddressSelectorPopWindow addressSelectorPopWindow = new AddressSelectorPopWindow(this, mVirtualBarHeigh, llMain, citys, new AddressSelectorPopWindow.OnChooseListener() {
                        @Override
                        public void choose (City ct, City.CityBean c) {
                            isChose = false;//设置未选择
                            tvCity.setText(c.name);
                            cityName = c.name;
                            tvPark.setText("请选择");
                            isHas = false;
                            companyId = "";//重置企业的id
                            validateText();//更新submit按钮状态
                        }
                    });
                }
                break;
            case R.id.rl_park:
                //城市为空或未选择时，提示先选择城市
                if (!"".equals(tvCity.getText().toString()) && !"请选择".equals(tvCity.getText().toString())) {
                    if (null != companyParkList) {
                        // Linear search for the city by name. The first match builds the picker
                        // list with the fixed entry first, then that city's parks, and returns
                        // from the click handler.
                        for (int i = 0; i < companyParkList.size(); i++) {
                            if (tvCity.getText().equals(companyParkList.get(i).getCityName())) {
                                isHas = true;
                                parkBeenList.clear();
                                CompanyParkModel.ParkBean parkBean = new CompanyParkModel.ParkBean();
                                parkBean.setParkName("非青网园区");
                                parkBeenList.add(parkBean);
                                parkBeenList.addAll(companyParkList.get(i).getPark());
                                CompanyNamePopupWindow popParkName = new CompanyNamePopupWindow(AddCompanyInfoActivity.this, "园区选择", llMain, parkBeenList);
                                popParkName.setCompanyInfoName(new CompanyNamePopupWindow.CompanyInfoNameListener() {
                                    @Override
                                    public void getName (String name, int position) {
                                        tvPark.setText(name);
                                        isChose = false;
                                        validateText();
                                        //当之前选择了园区，然后再点击，而不是点击之前的园区，就需要置换id--公司的id
                                        if (!parkId.equals("非青网园区".equals(parkBeenList.get(position).getParkName()) ? "0" : parkBeenList.get(position).getParkId()))
                                            companyId = "";
                                        // The fixed entry has no park id of its own, so it maps to
                                        // "0".
                                        if ("非青网园区".equals(parkBeenList.get(position).getParkName()))
                                            parkId = "0";
                                        else
                                            parkId = parkBeenList.get(position).getParkId();
                                        popParkName.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                    }
                    // Fallback when the city has no parks or the park list has not loaded: only
                    // the fixed entry is offered. Choosing it clears companyId unless parkId was
                    // already "0".
                    if (!isHas) {
                        parkBeenList.clear();
                        CompanyParkModel.ParkBean parkBean = new CompanyParkModel.ParkBean();
                        parkBean.setParkName("非青网园区");
                        parkBeenList.add(parkBean);
                        CompanyNamePopupWindow popParkName = new CompanyNamePopupWindow(AddCompanyInfoActivity.this, "所在园区", llMain, parkBeenList);
                        popParkName.setCompanyInfoName(new CompanyNamePopupWindow.CompanyInfoNameListener() {
                            @Override
                            public void getName (String name, int position) {
                                tvPark.setText(name);
                                validateText();
                                if (!"0".equals(parkId))
                                    companyId = "";
                                isChose = false;
                                parkId = "0";
                                popParkName.dismiss();
                            }
                        });
                        return;
                    }

                } else {
                    ToastUtils.showToast(this, "请先选择城市，再选择所在城市对应的园区");
                }
                break;
            case R.id.tv_submit:
                // validate shows a dialog for the first missing field and stops the submit.
                if (validate()) {
                    // Add and edit take the same two paths. An empty companyId means the name was
                    // typed, so updateOrAddCompany sends the name text; otherwise
                    // addOrUpdateCompany sends the picked companyId in place of the name. Success
                    // returns result code 100 with the original intent and closes the screen.
                    if ("1".equals(getIntent().getStringExtra("type"))) {
                        if ("".equals(companyId)) {
                            HttpNewManager.getInstance().updateOrAddCompany(AppUtil.getUserId(AddCompanyInfoActivity.this), companyInfoId,
                                tvCity.getText().toString(), etCompanyName.getText().toString(),
                                parkId, etCompanyAddress.getText().toString(), etWork.getText().toString())
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext (String datas) {
                                        loadingFinished();
                                        Intent intent = getIntent();
                                        setResult(100, intent);
                                        finish();
                                    }
                                }, this));
                        } else {
                            HttpNewManager.getInstance().addOrUpdateCompany(AppUtil.getUserId(AddCompanyInfoActivity.this), companyInfoId,
                                tvCity.getText().toString(), companyId, parkId, etCompanyAddress.getText().toString(), etWork.getText().toString())
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext (String datas) {
                                        loadingFinished();
                                        Intent intent = getIntent();
                                        setResult(100, intent);
                                        finish();
                                    }
                                }, this));
                        }
                    } else {
                        if ("".equals(companyId)) {
                            HttpNewManager.getInstance().updateOrAddCompany(AppUtil.getUserId(AddCompanyInfoActivity.this), companyInfoId,
                                tvCity.getText().toString(), etCompanyName.getText().toString(),
                                parkId, etCompanyAddress.getText().toString(), etWork.getText().toString())
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext (String datas) {
                                        loadingFinished();
                                        Intent intent = getIntent();
                                        setResult(100, intent);
                                        finish();
                                    }
                                }, this));
                        } else {
                            HttpNewManager.getInstance().addOrUpdateCompany(AppUtil.getUserId(AddCompanyInfoActivity.this), companyInfoId,
                                tvCity.getText().toString(), companyId, parkId, etCompanyAddress.getText().toString(), etWork.getText().toString())
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext (String datas) {
                                        loadingFinished();
                                        Intent intent = getIntent();
                                        setResult(100, intent);
                                        finish();
                                    }
                                }, this));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Enables submit only when city, park, name, address and job are all non-blank after trimming
     * and the park is not the placeholder. The city is checked only for blank text here.
     */
    private void validateText () {
        if (!TextUtils.isEmpty(tvCity.getText().toString().trim()) && !TextUtils.isEmpty(tvPark.getText().toString().trim())
            && !TextUtils.isEmpty(etCompanyName.getText().toString().trim())
            && !TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())
            && !TextUtils.isEmpty(etWork.getText().toString().trim())
            && !"请选择".equals(tvPark.getText().toString().trim())) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.mipmap.register_download_button_normal);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }
    }

    /**
     * Checks the same fields as validateText and reports the first failure in a dialog. On success
     * it also re-enables the button with its normal background.
     */
    private boolean validate () {
        if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
            showDialog("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(tvPark.getText().toString().trim()) || "请选择".equals(tvPark.getText().toString().trim())) {
            showDialog("请选择园区");
            return false;
        }
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            showDialog("请输入企业名称");
            return false;
        }
        if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
            showDialog("请输入企业地址");
            return false;
        }
        if (TextUtils.isEmpty(etWork.getText().toString().trim())) {
            showDialog("请输入您的职务");
            return false;
        }
        tvSubmit.setEnabled(true);
        tvSubmit.setBackgroundResource(R.mipmap.register_download_button_normal);
        return true;
    }

    private void showDialog (String message) {
        TipCloseDialog tipDialog = new TipCloseDialog.Builder(this).setMessage(message)
            .create();
        tipDialog.show();
    }
}
