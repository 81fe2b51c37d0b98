/*
 * Shows a consent dialog whose body text carries two green, tappable spans, each opening
 * WebViewActivity with a page address in the "param" extra. Tapping cancel ends the whole process
 * through System.exit. Tapping commit dismisses the dialog and then calls initSDk on the
 * application, so within this dialog that setup runs only after the user agrees. One shared
 * instance comes from getInstance, and the window animation, transparent background and size come
 * from BaseDialogFragment.
 */
package com.selrotix.template.view.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;

public class AgreementDialog extends BaseDialogFragment implements View.OnClickListener {
    public static AgreementDialog agreementDialog;

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object, even after it has been dismissed.
     */
    public static AgreementDialog getInstance() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog();
        }
        return agreementDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        container = view.findViewById(R.id.container);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        container.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        SpannableStringBuilder sp = new SpannableStringBuilder();
        // Both span ranges below are fixed character offsets into this text, so any edit to it
        // must be matched by recounting those offsets.
        String content = "请你务必审慎阅读, 充分理解”服务协议”和”隐私政策”各条款, 包括但不限于: " +
                "为了向你提供商品购买,企业装修等服务,我们需要收集你的位置," +
                "内存读写,拨打电话权限等信息,你可以在”设置”中查看,你可阅读<<服务协议>>和<<隐私政策>>了解详细信息.如你同意,请点击”同意”开始接受我们的服务.";
        sp.append(content);


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity receives the page address under the "param" extra.
                intent.putExtra("param", "https://h5.agreement.example//serviceAgreement.html");
                startActivity(intent);
            }
        };
        // Offsets 101 to 109 get both the colour and the click target. If the text is edited
        // without recounting, they land on other characters, and an end index past the text length
        // makes setSpan throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // span.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#31B877")), 101, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpan, 101, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("param", "https://h5.agreement.example//privacyAgreement.html");
                startActivity(intent);
            }
        };
        // The second range starts at 110, right after the first range ends at 109, and has the
        // same length.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#31B877")), 110, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpan1, 110, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(sp);
        // Without LinkMovementMethod the ClickableSpans are only drawn, and taps never reach their
        // onClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
        } else if (v.getId() == R.id.tv_cancel) {
            System.exit(0);
        } else if (v.getId() == R.id.tv_commit) {
            // The dialog is dismissed first, and then initSDk runs.
            dismiss();
            MyApplication.getApplication().initSDk();
        }
    }
}
