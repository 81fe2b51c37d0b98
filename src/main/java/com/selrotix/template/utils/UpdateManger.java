/*
 * Shows an update prompt and sends the user to an app store listing for this package.
 * showNoticeDialog builds a non-cancelable dialog from update_force_dialog with the version and
 * description, and hides the cancel button when isForce is set. The update button calls
 * openAppMarket, which targets the first activity that handles market links, or a fixed store
 * package when there is none or the one named store is found. If any step there throws, it opens a
 * web page through openLinkBySystem instead. In forced mode both paths wait one second and then
 * end the process.
 */
package com.selrotix.template.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrotix.template.R;

import java.util.List;

/**
 * 软件更新相关类
 */

public class UpdateManger {
    private static final String savePath = "/sdcard/updateAPK/";
    private static final String saveFileName = savePath + "apkName.apk";

    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;

    private static final int DOWNLOAD_FAILED = 3;

    private ProgressBar mProgress;

    private String apkUrl = "http://www.baidu.com";


    private int progress;

    private boolean cancelFlag = false;

    private Context mContext;

    private AlertDialog alertDialog1;  //更新提示

    private AlertDialog alertDialog2; //进度条

    public UpdateManger(Context context) {
        this.mContext = context;

    }

    /**
     * 显示软件更新对话框
     */
    public void showNoticeDialog(String version,boolean isForce,String description) {
        // 构造对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.my_dialog);
        // Each call builds a new dialog into alertDialog1, and the button listeners dismiss
        // whatever alertDialog1 holds when they are clicked.
        View view = View.inflate(mContext, R.layout.update_force_dialog, null);
        builder.setView(view);
        alertDialog1 = builder.create();


        TextView cancelBt = (TextView) view.findViewById(R.id.tv_cancel);
        TextView versionTv = (TextView) view.findViewById(R.id.tv_update_versionName);
        TextView descTv = (TextView) view.findViewById(R.id.tv_update_desc);

        versionTv.setText("v" + version);
        descTv.setText(description);

        if (isForce) {
            cancelBt.setVisibility(View.GONE);
        } else {
            cancelBt.setVisibility(View.VISIBLE);
        }

        TextView ensureBt = (TextView) view.findViewById(R.id.tv_update_button);
        cancelBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        ensureBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();

                openAppMarket("com.selrotix.template",isForce);
            }
        });
        // Back press is disabled, so in forced mode, with cancel hidden, the update button is the
        // only control that closes the dialog.
        alertDialog1.setCancelable(false);
        alertDialog1.show();


    }


    private void openAppMarket(String packageName,boolean isForce){
        try {
            String url="market://details?id="+packageName;
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            //获取可用市场的包名
            String goodMarket = getAppMarkName();
            // When no market handler is found, or the first one is the one named store package,
            // the intent goes to a fixed other store package instead.
            if(goodMarket==null || "com.android.vending".equals(goodMarket)) {
                //没有注册的市场
                intent.setPackage("com.tencent.android.qqdownloader");
            }else {
                intent.setPackage(goodMarket);
            }
            mContext.startActivity(intent);
            // Forced mode waits one second on the click's thread after the store starts and then
            // exits the process.
            if(isForce){
                SystemClock.sleep(1000);
                System.exit(0);
            }
        }catch (Exception e){
            // Reached when startActivity finds no matching store activity or any earlier step
            // throws. The web store page is opened instead, with the same forced-exit rule.
            e.printStackTrace();
            //如果以上方式无法打开市场 再尝试系统浏览器能不能打开
            //尝试使用网页形式打开应用市场
            openLinkBySystem("http://a.app.qq.com/o/simple.jsp?pkgname=com.selrotix.template",isForce);
        }

    }

    /**
     * 使用系统浏览器打开链接
     */
    private void openLinkBySystem(String linkUrl,boolean isForce){
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        // An exception from startActivity here isn't caught and reaches the caller of
        // openAppMarket.
        mContext.startActivity(intent);
        if(isForce){
            SystemClock.sleep(1000);
            System.exit(0);
        }
    }


    /**
     * @return 可用的应用贸市场的包名 没有则返回Null
     */
    private String getAppMarkName() {
        //注册协议
        Intent intent = new Intent();
        // A market-scheme query with an empty id lists installed apps that claim market links. The
        // first ResolveInfo is taken, and an empty list yields null.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("market://details?id="));
        PackageManager packageManager = mContext.getPackageManager();
        // 通过查询,获得所有ResolveInfo对象.
        List<ResolveInfo> resolveInfos = packageManager
                .queryIntentActivities(intent, 0);
        //因为可能找不到 是否使用其它市场下载
        if (resolveInfos.size() == 0) {
            return null;
        }
        return resolveInfos.get(0).activityInfo.packageName;
    }


}
