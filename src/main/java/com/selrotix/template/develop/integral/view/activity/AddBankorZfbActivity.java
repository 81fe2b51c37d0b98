/*
 * Collects either bank-card details (holder name, bank, card number) or a second account kind
 * (name, account number), chosen by the "type" extra, and keeps only the matching input group
 * visible. The static start methods pack the values into an Intent, and initView reads them back,
 * prefilling the fields when isEdit is set. One shared TextWatcher enables the next button once
 * every field of the active group has non-blank text. Pressing next validates that group and
 * forwards the values, with id, isEdit and isFromBringMoney, to BringMoneyBindPhoneActivity.
 * bankCardInput groups card digits into blocks of four as the user types.
 */
package com.selrotix.template.develop.integral.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.dialog.CommonTipDialog;

public class AddBankorZfbActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolBar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_addbank)
    LinearLayout llAddbank;
    @BindView(R.id.ll_addzfb)
    LinearLayout llAddzfb;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Mutable public statics. type is compared against them with equals, and any type other than
     * BANK is handled as the second account kind.
     */
    public    static    String BANK="bank";
    public    static    String ZFB="zfb";
    public String type;
    /**
     * isEdit and id come from the Intent and are only passed on. The name and number fields are
     * read from the Intent in initView, then overwritten with the current input by handleBank or
     * handleZFB.
     */
    boolean isEdit=false;
    String id="";
    String bankOwnerName="";
    String bankName="";
    String bankcarnum="";
    String zfbname="";
    String zfbnum="";

    @BindView(R.id.ed_bankOwnerName)
    EditText edBankOwnerName;
    @BindView(R.id.ed_bankName)
    EditText edBankName;
    @BindView(R.id.ed_bankcarnum)
    EditText edBankcarnum;
    @BindView(R.id.ed_zfbname)
    EditText edZfbname;
    @BindView(R.id.ed_zfbnum)
    EditText edZfbnum;
    /**
     * Read from the Intent and forwarded unchanged to the next screen; nothing here branches on
     * it.
     */
    boolean isFromBringMoney=false;
    /**
     * Shared by all five inputs, so typing in any field re-checks the whole active group. Text is
     * trimmed, so a field holding only spaces keeps the button disabled, and the hidden group's
     * fields are ignored.
     */
    TextWatcher myTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if(BANK.equals(type)){
                if(!TextUtils.isEmpty(edBankOwnerName.getText().toString().trim())&&!TextUtils.isEmpty(edBankName.getText().toString().trim())&&!TextUtils.isEmpty(edBankcarnum.getText().toString().trim())){
                    tvNext.setEnabled(true);
                }else{
                    tvNext.setEnabled(false);
                }
            }else{
                if(!TextUtils.isEmpty(edZfbname.getText().toString().trim())&&!TextUtils.isEmpty(edZfbnum.getText().toString().trim())){
                    tvNext.setEnabled(true);
                }else{
                    tvNext.setEnabled(false);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbankorzfb;
    }
    /**
     * These extra keys must match the ones initView reads. Fields of the other account kind are
     * not put, so initView gets null for them.
     */
    public static  void startofbank(Activity activity, boolean isEdit,String bankOwnerName,String bankName,String bankcarnum,String id,boolean isFromBringMoney){
        Intent intent=new Intent(activity,AddBankorZfbActivity.class);
        intent.putExtra("type",BANK);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("bankOwnerName",bankOwnerName);
        intent.putExtra("bankName",bankName);
        intent.putExtra("bankcarnum",bankcarnum);
        intent.putExtra("id",id);
        intent.putExtra("isFromBringMoney",isFromBringMoney);
        activity.startActivity(intent);
    }
    public static  void startofzfb(Activity activity, boolean isEdit,String zfbname,String zfbnum,String id,boolean isFromBringMoney){
        Intent intent=new Intent(activity,AddBankorZfbActivity.class);
        intent.putExtra("type",ZFB);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("zfbname",zfbname);
        intent.putExtra("zfbnum",zfbnum);
        intent.putExtra("id",id);
        intent.putExtra("isFromBringMoney",isFromBringMoney);
        activity.startActivity(intent);
    }
    @Override
    protected void initView() {
        Intent intent=getIntent();
        toolBar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {

                finish();
            }
        });
        toolBar.setRightImg(R.mipmap.cashback_yiwen_icon);
        // The right-hand icon opens the shared CommonTipDialog instance with a fixed notice about
        // how the entered data is used.
        toolBar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {

                CommonTipDialog instance=CommonTipDialog.getInstance();
               instance.setTitle("提示");
                instance.setContent("添加的银行卡、支付宝信息仅在提取积分抵现金额时使用，云帆不会把信息另作其他用途，请放心添加");
                instance.setContentColor("#ff666666");
                instance.setDialogType("sigleoperate");
                instance.show(AddBankorZfbActivity.this.getSupportFragmentManager(),"CommonTipDialog");

            }
        });
        type=intent.getStringExtra("type");
        isFromBringMoney=getIntent().getBooleanExtra("isFromBringMoney",false);
        // Only the matching input group stays visible; a missing or unknown type falls into the
        // else branch.
        if(BANK.equals(type)){
            toolBar.setTitle("添加银行卡");
            tvTip.setText("请绑定本人的银行卡账户");
            llAddzfb.setVisibility(View.GONE);
        }else{
            toolBar.setTitle("添加支付宝");
            tvTip.setText("请绑定本人的支付宝");
            llAddbank.setVisibility(View.GONE);
        }
        isEdit=intent.getBooleanExtra("isEdit",false);

        id=intent.getStringExtra("id");
        bankOwnerName=intent.getStringExtra("bankOwnerName");
         bankName=intent.getStringExtra("bankName");
        bankcarnum=intent.getStringExtra("bankcarnum");
        zfbname=intent.getStringExtra("zfbname");
        zfbnum=intent.getStringExtra("zfbnum");
        // In edit mode all five fields are prefilled, including the hidden group's, whose extras
        // were never set.
        if(isEdit){
            edBankOwnerName.setText(bankOwnerName);
            edBankName.setText(bankName);
            edBankcarnum.setText(bankcarnum);
            edZfbname.setText(zfbname);
            edZfbnum.setText(zfbnum);
        }
        // Watchers are attached only after prefilling, so the setText calls above do not run the
        // enable check; the button state first changes on the user's first edit.
        edBankOwnerName.addTextChangedListener(myTextWatcher);
        edBankName.addTextChangedListener(myTextWatcher);
        edBankcarnum.addTextChangedListener(myTextWatcher);
        edZfbname.addTextChangedListener(myTextWatcher);
        edZfbnum.addTextChangedListener(myTextWatcher);
    }

    /**
     * Bound to tv_next only; the type read in initView decides which group is validated.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View  view){
        switch (view.getId()){
            case R.id.tv_next:
                if(BANK.equals(type)){
                    handleBank();
                }else{
                    handleZFB();
                }
                 break;
        }

    }

    /**
     * Reads the three inputs, stops at the first empty one with a toast naming it, and otherwise
     * forwards them. These emptiness checks run on untrimmed text.
     */
    public    void handleBank(){
       bankOwnerName= edBankOwnerName.getText().toString();
         bankName=edBankName.getText().toString();
         bankcarnum=edBankcarnum.getText().toString();
        if(TextUtils.isEmpty(bankOwnerName)){
            ToastUtils.showToast(AddBankorZfbActivity.this, "请填写持卡人真实姓名");
            return;
        }
        if(TextUtils.isEmpty(bankName)){
            ToastUtils.showToast(AddBankorZfbActivity.this, "请填写开户行");
            return;
        }
        if(TextUtils.isEmpty(bankcarnum)){
            ToastUtils.showToast(AddBankorZfbActivity.this, "请填写卡号");
            return;
        }
            BringMoneyBindPhoneActivity.startofbank(AddBankorZfbActivity.this,isEdit,bankOwnerName,bankName,bankcarnum,id,isFromBringMoney);
    }
    /**
     * Same flow for the second account kind: name first, then number, with each empty field
     * stopping here with its own toast.
     */
    public    void handleZFB(){
         zfbname=edZfbname.getText().toString();
         zfbnum=edZfbnum.getText().toString();
        if(TextUtils.isEmpty(zfbname)){
            ToastUtils.showToast(AddBankorZfbActivity.this, "请填写真实姓名");
            return;
        }
        if(TextUtils.isEmpty(zfbnum)){
            ToastUtils.showToast(AddBankorZfbActivity.this, "请填写支付宝号");
            return;
        }
            BringMoneyBindPhoneActivity.startofzfb(AddBankorZfbActivity.this,isEdit,zfbname,zfbnum,id,isFromBringMoney);
    }
    /**
     * Formats a card-number EditText while typing: digits are regrouped in blocks of four
     * separated by single spaces, and the text is capped at 24 characters, enough for 20 digits
     * plus 4 spaces. beforeTextChanged records the old length and space count, onTextChanged
     * copies the new text and decides whether to reformat, and afterTextChanged rewrites the text
     * and restores the cursor.
     */
    public static void bankCardInput(final EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        editText.addTextChangedListener(new TextWatcher() {
            char space = ' ';
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int spaceNumberB = 0;
            private CharSequence beforeChar;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // isChanged flips instead of being set because the setText in afterTextChanged
                // fires this watcher again from inside itself. In that nested pass isChanged is
                // already true, so it flips to false or the else branch sets it false, and the
                // nested pass does not reformat. Text of 3 characters or fewer, or an edit that
                // keeps the length, is not reformatted.
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength != beforeTextLength && onTextLength > 3) {
                    if (isChanged == false) {
                        isChanged = true;
                    } else {
                        isChanged = false;
                    }
                } else {
                    isChanged = false;
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                // Clearing here leaves buffer holding only the text from the latest onTextChanged;
                // the spaces counted now are compared later to shift the cursor.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = editText.getSelectionEnd();
                    int index = 0;
                    // First pass removes every space. index advances only when nothing was
                    // deleted, so consecutive spaces are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == space) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    // Second pass inserts a space at positions 4, 9, 14 and 19 of the growing
                    // buffer, which puts one after each four digits. For example, "123456789"
                    // becomes "1234 5678 9", with spaceNumberC 2.
                    index = 0;
                    int spaceNumberC = 0;
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, space);
                            spaceNumberC++;
                        }
                        index++;
                    }
                    // The cursor moves right by the number of spaces gained. With 1 space before
                    // and 2 after, it shifts by 1; when spaces decrease it stays put and is only
                    // clamped below.
                    if (spaceNumberC > spaceNumberB) {
                        location += (spaceNumberC - spaceNumberB);
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The clamp keeps the restored selection inside the new text, since the
                    // shifted position can run past its end.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    editText.setText(str);
                    Editable etable = editText.getText();
                    Selection.setSelection(etable, location);//恢复光标位置
                    isChanged = false;
                }
            }
        });
    }

}
