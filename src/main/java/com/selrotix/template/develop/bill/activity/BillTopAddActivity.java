/*
 * Lets the user create or edit an invoice title, choosing between a personal form and a company
 * form that share one slot in llContainer. initView picks the mode from the "id" extra: with an id
 * it restores the type and the field values passed by actionEdit and shows delete, otherwise it
 * puts the personal form in the slot. Tab clicks change type and call toggleStatusView to swap the
 * form, while submit reads whichever form is in the slot, works out the type code and sends the
 * add or edit request. A successful save or delete posts an "updatebill" BaseEvent and closes the
 * screen.
 */
package com.selrotix.template.develop.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.bill.model.CompanyBillBean;
import com.selrotix.template.develop.bill.view.CompanyBillView;
import com.selrotix.template.develop.bill.view.PersonalBillView;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：发票抬头
 */

public class BillTopAddActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_personage_bill)
    TextView tvPersonageBill;
    @BindView(R.id.tv_zz_bill)
    TextView tvZzBill;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Both forms are created once in initView and kept, so switching tabs re-inserts the same
     * instances and keeps whatever was already typed into each.
     */
    CompanyBillView companyView;
    PersonalBillView persionalView;
    public int viewIndex = 2;  //llContainer 中可切换的发票表单 view 的索引

    private String type = "1";   //1 个人发票， 2 单位发票， 3 单位增值税发票
    /**
     * Set in initView from whether an id extra was passed; on submit it selects editInvoiceInfo
     * over addInvoiceInfo.
     */
    private boolean isEdit;
    /**
     * Server id of the title being edited, also the id sent by delete; null in create mode.
     */
    private String id;

    /**
     * Request code BillTopActivity.REQUEST_CODE_NEW_BILL_TITLE for create and
     * BillTopActivity.REQUEST_CODE_UPDATE_BILL_TITLE for edit, so the caller can tell them apart.
     * Both return RESULT_OK after a save.
     */
    public static void actionCreata(Activity activity) {
        Intent intent = new Intent(activity, BillTopAddActivity.class);
        activity.startActivityForResult(intent, BillTopActivity.REQUEST_CODE_NEW_BILL_TITLE);
    }

    /**
     * Each extra key written here must match the key read back in initView and setBillDetail, and
     * a non-empty id is what switches the screen into edit mode.
     */
    public static void actionEdit(Activity activity,
                                  String id,
                                  String title,
                                  String taxNo,
                                  String address,
                                  String tel,
                                  String bankName,
                                  String bankNo,
                                  boolean isDefalut,
                                  String type) {
        Intent intent = new Intent(activity, BillTopAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("taxNo", taxNo);
        intent.putExtra("address", address);
        intent.putExtra("tel", tel);
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankNo", bankNo);
        intent.putExtra("isDefault", isDefalut);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, BillTopActivity.REQUEST_CODE_UPDATE_BILL_TITLE);
    }



    @Override
    protected void initView() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        persionalView = new PersonalBillView(this);
        companyView = new CompanyBillView(this);
        // A null or empty id means create mode; any other value means edit mode.
        id = getIntent().getStringExtra("id");

        toolbar.setTitle("发票抬头");

        if(!TextUtils.isEmpty(id)){
            // If no type extra was passed, type becomes null, which toggleStatusView and
            // setBillDetail treat like any value other than "1", so the company form is shown.
            type = getIntent().getStringExtra("type");
            isEdit = true;
            tvDelete.setVisibility(View.VISIBLE);
            toggleStatusView();
            setBillDetail();
        }else {
            isEdit = false;
            tvDelete.setVisibility(View.GONE);
            // The slot may already hold a view from the layout, and removing it first keeps
            // exactly one form at viewIndex; inserting at index 2 needs at least two children
            // ahead of the slot.
            if(llContainer.getChildAt(viewIndex) != null) {
                llContainer.removeViewAt(viewIndex);
            }
            llContainer.addView(persionalView, viewIndex);
        }
    }

    /**
     * Hides the tab of the other kind so an existing title cannot change between personal and
     * company, then copies the extras into the visible form. For a company title the VAT flag is
     * rebuilt from the type: "3" sets it and "2" clears it.
     */
    private void setBillDetail() {
       if("1".equals(type)){
           tvZzBill.setVisibility(View.GONE);
           persionalView.setData(getIntent().getStringExtra("title"),
                   getIntent().getBooleanExtra("isDefault",false));
       }else{
           tvPersonageBill.setVisibility(View.GONE);
           CompanyBillBean bean = new CompanyBillBean();
           bean.setEtCompanyName(getIntent().getStringExtra("title"));
           bean.setEtCompanyTax(getIntent().getStringExtra("taxNo"));
           bean.setEtCompanyAddress(getIntent().getStringExtra("address"));
           bean.setEtCompanyPhone(getIntent().getStringExtra("tel"));
           bean.setEtCompanyBank(getIntent().getStringExtra("bankName"));
           bean.setEtCompanyBankAccount(getIntent().getStringExtra("bankNo"));
           bean.setDefault(getIntent().getBooleanExtra("isDefault",false));
           bean.setZZS("3".equals(type));

           companyView.setDate(bean);
       }
    }

    /**
     * The company tab always sets type "2"; whether a company title is saved as "2" or "3" is
     * decided later in confirmBillTop from the form's VAT flag.
     */
    @OnClick({R.id.tv_personage_bill, R.id.tv_zz_bill, R.id.tv_delete, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personage_bill:
                type = "1";
                toggleStatusView();
                break;
            case R.id.tv_zz_bill:
                type = "2";
                toggleStatusView();
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_submit:
                confirmBillTop();
                break;
        }
    }

    //确定
    public void confirmBillTop() {
        // This local type hides the field, so the code sent to the server is always worked out
        // again here from the form actually shown, not taken from the tab state.
        CompanyBillBean bean;
        String type;
        String title;
        String totax;
        String address;
        String tel;
        String bank;
        String bankno;
        boolean isdefault;

        // Which form to read is decided by comparing references with the slot's current child, so
        // this relies on companyView or persionalView being the view at viewIndex.
        LinearLayout childAt = (LinearLayout) llContainer.getChildAt(viewIndex);
        if(companyView == childAt){
             bean = companyView.handData();
        }else{
             bean = persionalView.handData();
             this.type = "1";
        }
        // A null bean from handData ends the submit with no request sent.
        if(bean == null) return;
        if(companyView == childAt){
             // Example: the company form with its VAT flag set sends "3", and without it sends
             // "2".
             type = bean.isZZS() ? "3" : "2";
        }else{
             type = "1";
        }
         // The personal form also returns a CompanyBillBean, so its title travels in the
         // company-name field and the remaining fields are sent as that bean holds them.
         title = bean.getEtCompanyName();
         totax = bean.getEtCompanyTax();
         address = bean.getEtCompanyAddress();
         tel = bean.getEtCompanyPhone();
         bank = bean.getEtCompanyBank();
         bankno = bean.getEtCompanyBankAccount();
         isdefault = bean.isDefault();

        // Both branches handle success the same way: stop the loading state, post "updatebill" so
        // other listeners can refresh, return RESULT_OK with the launching intent, and finish.
        if(isEdit){
            HttpReleaseManager.getInstance().editInvoiceInfo(id,title,totax,address,tel,bank,bankno,type,isdefault).compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                        @Override
                        public void onNext(NullObjectModel o) {
                            loadingFinished();
                            EventBus.getDefault().post(new BaseEvent("updatebill"));
                            Intent mIntent = getIntent();
                            setResult(RESULT_OK,mIntent);
                            finish();
                        }
                    }, this));
        }else{
            HttpReleaseManager.getInstance().addInvoiceInfo(title,totax,address,tel,bank,bankno,type,isdefault).compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                        @Override
                        public void onNext(NullObjectModel o) {
                            loadingFinished();
                            EventBus.getDefault().post(new BaseEvent("updatebill"));
                            Intent mIntent = getIntent();
                            setResult(RESULT_OK,mIntent);
                            finish();
                        }
                    }, this));
        }

    }

    //删除
    public void delete() {
        // Nothing is sent until the user commits in the dialog; the request pairs the stored id
        // with the current user id from AppUtil.
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.setDialogType("multioperate");
        dialog.setContent("您确定要删除此发票抬头?");
        dialog.show(getSupportFragmentManager(), "CommonTipDialog");
        dialog.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
            @Override
            public boolean onCommit() {
                HttpReleaseManager.getInstance().deleteInvoice(AppUtil.getUserId(BillTopAddActivity.this), id).compose(bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                            @Override
                            public void onNext(NullObjectModel o) {
                                // Unlike a save, a delete finishes without calling setResult, so
                                // the caller receives no RESULT_OK and learns of the change only
                                // through the "updatebill" event.
                                loadingFinished();
                                EventBus.getDefault().post(new BaseEvent("updatebill"));
                                ToastUtils.showToast(BillTopAddActivity.this,"删除成功");
                                finish();
                            }
                        }, BillTopAddActivity.this));
                return false;
            }
        });
    }

    /**
     * The selected tab always gets the sp_personage_bill background with primary-dark text and the
     * other gets sp_zz_bill with grey text, whichever tab that is. The form in the slot is
     * replaced to match, and any type other than "1", including null, selects the company form.
     */
    public void toggleStatusView(){
        if("1".equals(type)){
            tvPersonageBill.setBackgroundResource(R.drawable.sp_personage_bill);
            tvPersonageBill.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            if(llContainer.getChildAt(viewIndex) != null) {
                llContainer.removeViewAt(viewIndex);
            }
            llContainer.addView(persionalView, viewIndex);

            tvZzBill.setBackgroundResource(R.drawable.sp_zz_bill);
            tvZzBill.setTextColor(Color.parseColor("#ffbbbbbb"));
        }else{
            tvZzBill.setBackgroundResource(R.drawable.sp_personage_bill);
            tvZzBill.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            if(llContainer.getChildAt(viewIndex) != null) {
                llContainer.removeViewAt(viewIndex);
            }
            llContainer.addView(companyView, viewIndex);

            tvPersonageBill.setBackgroundResource(R.drawable.sp_zz_bill);
            tvPersonageBill.setTextColor(Color.parseColor("#ffbbbbbb"));
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every id that BillTopAddActivity_ViewBinding looks up as
        // required, or binding fails when the screen opens.
        return R.layout.activity_bill_top_add;
    }

}
