/*
 * Non-cancelable update dialog that downloads a new package and hands it to the system installer.
 * setInfo must run first: it fills the description and version texts, stores the download URL and
 * picks forced mode (no cancel button) or optional mode. Tapping the update button hides it, shows
 * the progress bar and calls update, which streams the file to external storage on a worker thread
 * and sends percentages through handler to the bar. After the copy, openFile starts the install
 * screen and sets isOpenFile. When the bar shows TEXT_DONE, tapping it calls openFile again.
 */
package com.selrotix.template.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.view.MyProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UpdateDialog extends Dialog {

    private Context context;
    private TextView messageTv;
    private TextView leftBtn;
    private TextView rightBtn;
    private TextView tvUpdateVersionName;
    private MyProgressBar progressBar;
    private UpdateOnClickListener onClickListener;
    private View view;

    private boolean isMustUpdate;
    private LinearLayout twoBtnLin;
    private String downloadUrl;

    /**
     * Target of the current download. update sets it, and the progress-bar tap reuses it to call
     * openFile again.
     */
    private File file;
    /**
     * Becomes true once an install intent has been started; callers read it through isOpenFile().
     */
    private boolean isOpenFile = false;

    public boolean isOpenFile() {
        return isOpenFile;
    }

    public UpdateDialog(Context context) {
        super(context, R.style.my_dialog);
        init(context);
    }

    public UpdateDialog(Context context, int themeResId) {

        super(context, themeResId);
        init(context);
    }

    /**
     * The context must be an Activity, since the cast below throws otherwise. Back press and
     * outside touches are disabled, so the dialog closes only through the cancel button, a failed
     * download or a call to dismiss.
     */
    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.update_force_dialog, null);
        setContentView(view);
        messageTv = (TextView) view.findViewById(R.id.tv_update_desc);
        leftBtn = (TextView) view.findViewById(R.id.tv_cancel);
        rightBtn = (TextView) view.findViewById(R.id.tv_update_button);
        tvUpdateVersionName = view.findViewById(R.id.tv_update_versionName);
        progressBar = view.findViewById(R.id.progressBar);

        Activity activity = (Activity) context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        onClickListener = new UpdateOnClickListener();
        leftBtn.setOnClickListener(onClickListener);
        rightBtn.setOnClickListener(onClickListener);
        progressBar.setOnClickListener(onClickListener);
    }

    class UpdateOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // One listener serves all three views and branches on the clicked view's id. The
            // progress bar reacts only once its text equals MyProgressBar.TEXT_DONE, so taps
            // during a download do nothing.
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.tv_update_button) {
                updateskip();
            } else if (id == R.id.progressBar) {
                if (MyProgressBar.TEXT_DONE.equals(progressBar.getText())) {
                    try {
                        openFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setInfo(AppVersionModel appVersionModel) {

        // An update value of "2" selects forced mode and any other value selects optional mode. A
        // null model or a null update value throws, and the exception is caught here, which leaves
        // the dialog partly filled.
        try {
            messageTv.setText(appVersionModel.getDescription());
            tvUpdateVersionName.setText("V " + appVersionModel.getVersion());

            downloadUrl = appVersionModel.getDownloadUrl();
            if (appVersionModel.getUpdate().equals("2")) {
                mustUpdate();
            } else {
                chooseUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新代码
     */
    private void updateskip() {
        rightBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String url = this.downloadUrl;
        // The file name is everything after the last "/" of the URL; for example
        // ".../files/app-2.apk" gives "app-2.apk".
        String fileName = url.substring(url.lastIndexOf("/") + 1, downloadUrl.length());
        if (!update(downloadUrl, fileName)) {
            showToast("下载失败");
            dismiss();
        }

    }

    /**
     * 客户可选择更新或不更新
     */
    private void chooseUpdate() {
        // Optional mode shows both buttons and keeps the progress bar hidden until a download
        // starts.
        isMustUpdate = false;
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 强制更新
     */
    private void mustUpdate() {

        // Forced mode hides the cancel button, leaving the update button as the only control.
        isMustUpdate = true;
        leftBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private boolean flag = true;

    public boolean update(final String urlStr, String fileName) {

        // The file is saved under the external storage root with the given name. The download runs
        // on a new thread, and this method returns the current flag without waiting for it.
        file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
        Log.e("filename", "-------" + file);
        new Thread(new Runnable() {
            @Override
            public void run() {

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    HttpsURLConnection con = (HttpsURLConnection) new URL(urlStr).openConnection();
                    // The content length is -1 when the server doesn't send it, and then the copy
                    // loop posts no progress messages.
                    size = con.getContentLength();
                    is = con.getInputStream();
                    fos = new FileOutputStream(file);
                    con.connect();
                    int code = con.getResponseCode();
                    // Response codes of 400 and above skip the copy loop and the install step.
                    if (code >= 400) {
                        showToast("下载失败");
                        dismiss();
                    } else {
                        // Copies up to 1 KB at a time. Each chunk posts a what=1 message whose obj
                        // is the percentage; for example, 512000 of 1024000 bytes read gives 50.
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                            hasRead += len;
                            if (size > 0) {
                                int result = (int) (hasRead * 100 / size);
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        }
                        is.close();
                        fos.close();
                        // The install screen is started right after the copy finishes, from this
                        // worker thread.
                        openFile(file);
                    }
                } catch (Exception e) {
                    // Any failure clears flag and posts the toast and dismiss to the handler's
                    // thread.
                    flag = false;
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("下载失败");
                            dismiss();
                        }
                    });
                } finally {
                    // Closes whichever streams were opened, on both the normal and the error path,
                    // and ignores any close errors.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();

        return flag;
    }

    /**
     * Download state written by the worker thread. hasRead is the running byte total that the copy
     * loop divides by size for the percentage.
     */
    private int len = 0;
    private long size = 1;
    private long hasRead = 0;
    private byte[] buffer = new byte[1024];
    private volatile int index = 0;
    // 下载进度通过 handler 回到主线程更新进度条
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what=1 messages are handled, and obj carries the 0 to 100 percentage from the
            // copy loop.
            if (msg.what == 1) {
                progressBar.setProgress((Integer) msg.obj);
            }
        }
    };

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开文件
     */
    private void openFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // From API 24 the file is shared through the FileProvider authority with a read grant;
        // older versions pass the plain file URI. The package-archive MIME type directs the intent
        // to an installer.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.selrotix.template.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // Set only after startActivity returns, so a launch that throws leaves it false.
        isOpenFile = true;
    }

}
