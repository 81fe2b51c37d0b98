/*
 * Shows a full-screen image loaded from qrCodeUrl over an optional blur layer, and a long press
 * saves that image to shared storage. The caller sets the URL and blur layer on the shared
 * instance before showing it. onCreateView reveals the blur and loads the image, and onDismiss
 * hides the blur again. A long press reloads the image as a bitmap, checks the storage permission
 * on API 23 and up, and writes a JPEG. Results are reported through mHandler, whose message codes
 * map to toasts, a media scan broadcast or a permission explanation.
 */
package com.selrotix.template.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;

import io.alterac.blurkit.BlurLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeReViewDialog
        extends DialogFragment {

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 23232;
    /**
     * Both permissions are requested together, but verifyStoragePermissions checks only the write
     * one. onRequestPermissionsResult looks only at the first result, which is the read one.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public RelativeLayout container;
    public ImageView ivQrcode;
    private String qrCodeUrl;

    public static QrCodeReViewDialog qrCodeReViewDialog = null;
    BlurLayout blurLayout;

    public void setBlurLayout(BlurLayout blurLayout) {
        this.blurLayout = blurLayout;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * Returns the same instance on every call once it exists, so the URL and blur layer set on it
     * stay until they are replaced.
     */
    public static QrCodeReViewDialog getInstance() {
        if (qrCodeReViewDialog == null) {
            qrCodeReViewDialog = new QrCodeReViewDialog();
        }
        return qrCodeReViewDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to come before super, because the base call puts the content view
        // into the dialog, and requesting a feature after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = getStyle();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        int rectHeight = getContextRect(getActivity());
        // The height is the visible display frame of the activity, which leaves out areas such as
        // the status bar. A height of 0, as before the activity window is laid out, falls back to
        // MATCH_PARENT.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, rectHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : rectHeight);
    }

    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qrcode, container, false);
        // The blur layer belongs to the caller. It is shown while this dialog is up and hidden
        // again in onDismiss.
        if (blurLayout != null) {
            blurLayout.setVisibility(View.VISIBLE);
        }
        ViewGroup mViewGroup = (ViewGroup) view.findViewById(R.id.container);
        mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                savePoster();
                return true;
            }
        });
        ImageLoader.getInstance().initGlide(getContext()).loadImage(qrCodeUrl, ivQrcode);
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (blurLayout != null) {
            blurLayout.setVisibility(View.GONE);
        }
    }

    public int getStyle() {
        return R.style.commonDialogAnimation;
    }

    public void savePoster() {
        // The image is fetched again from the URL as a center-cropped bitmap rather than taken
        // from the ImageView, and saving starts only once Glide delivers it.
        Glide.with(getContext()).load(qrCodeUrl).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Below API 23 the storage permission is granted at install, so the save is posted
                // straight to the handler's thread.
                if (Build.VERSION.SDK_INT >= 23) {
                    verifyStoragePermissions(getActivity(), resource);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            save2Album(resource);
                        }
                    });
                }
            }
        });
    }

    public void verifyStoragePermissions(Activity activity, final Bitmap resource) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The bitmap is not kept while the request is pending, so after a grant nothing is
            // saved until the user long-presses again.
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            save2Album(resource);
        }
    }

    private void save2Album(Bitmap resource) {
        // mkdir creates only the last folder, which is enough because the storage root already
        // exists. Each file name is the current time in milliseconds followed by temp.jpg, so
        // saves made at different milliseconds get different names.
        File updir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!updir.exists()) {
            updir.mkdir();
        }
        String imgName = System.currentTimeMillis() + "temp.jpg";
        File file = new File(updir, imgName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The bitmap is owned by Glide's cache and is not recycled here.

            Message msg = Message.obtain();
            // Code 100 carries the saved File so the handler can pass its URI to the media
            // scanner; code 400 carries nothing.
            msg.what = 100;
            msg.obj = file;
            mHandler.sendMessage(msg);
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = 400;
            mHandler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    // Closing again after the normal close is harmless, and any error here is
                    // ignored. This close matters on the path where writing threw before the first
                    // close.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the dialog, normally the main thread, so
     * toasts and the alert run there. Code 100 means saved, 400 means failed, 300 shows msg.obj as
     * a toast, and 200 explains why storage is needed.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // 发送广播，通知刷新图库的显示
                getContext().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile((File) msg.obj)));
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 400) {
                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 300) {
                ToastUtils.showToast(getContext(), (String) msg.obj);
            } else if (msg.what == 200) {
                new AlertDialog.Builder(getContext()).setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // This returns false after a "don't ask again" denial, and also after a grant. Only
            // when the grant was refused does code 200 explain why storage is needed.
            boolean isPerDismissed = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !isPerDismissed) {
                Message msg = Message.obtain();
                msg.what = 200;
                mHandler.sendMessage(msg);
            }
        }
    }
}
