/*
 * Shows four invite posters in a swipeable pager, each carrying the user's name, avatar and one
 * shared QR code bitmap, and lets the user step between them with arrow buttons and save the
 * current one as a JPEG. Saving renders the poster view into a bitmap, checks storage permission
 * on API 23 and up, writes the file, then reports back through mHandler. A successful save opens a
 * share popup whose choice leads to onShareListener. mHandler is the single place where results
 * turn into UI: code 100 for saved, 400 for save failure, 300 for share-result toasts and 200 for
 * the permission notice.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.QRCodeUtil.QRCodeUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.MyViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PartnerInvitePosterActivity extends HttpActivity implements AssembleSharePopUpWindow.OnShareListener {
    /**
     * Poster pages in display order; the adapter reads this list directly, so it is filled once in
     * initPoster and the adapter is then told to refresh.
     */
    List<View> views = new ArrayList<>();
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.vp_poster)
    MyViewPager vpPoster;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    // 申请SD卡权限的requestCode
    private static final int REQUEST_EXTERNAL_STORAGE = 23 * 10000 + 2334;
    /**
     * Read and write are requested together, though only write access is checked before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private PosterVPAdapter mAdapter;
    /**
     * One QR bitmap set into the code ImageView of every poster; it is recycled in onDestroy, so
     * no poster may draw after that.
     */
    private Bitmap mCodeBitmap;
    /**
     * Last saved poster file, set when a save succeeds and used as the shared image in
     * onShareListener.
     */
    private File posterFile;
    /**
     * Index of the poster the arrow buttons move and the save button renders; only onViewClicked
     * changes it, and it stays within 0 to views.size() - 1.
     */
    private int position = 0;

    /**
     * Starts this screen with no extras, as it reads none.
     */
    public static void actionPartnerInvitePosterActivity(Activity activity) {
        Intent intent = new Intent(activity, PartnerInvitePosterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_invite_poster;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("保存海报");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        mAdapter = new PosterVPAdapter();
        vpPoster.setAdapter(mAdapter);
        vpPoster.setPageTransformer(true, new ScalePageTransformer());
        // The QR code must exist before initPoster runs, because every poster view takes this
        // bitmap. When AppUtil.isExamine returns true the encoded URL carries the invite code as a
        // query parameter, otherwise the bare page URL is encoded; the size passed is 400.
        mCodeBitmap = QRCodeUtil.createQRCodeBitmap(AppUtil.isExamine(this) ? "https://h5.invite.example/appregister.html" + "?inviteUserCode=" + AppUtil.getInviteCode(this) : "https://h5.invite.example/appregister.html", 400, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, null, 4);
        initPoster();
        // The adapter was created while views was still empty, so it must be told that the four
        // pages now exist.
        mAdapter.notifyDataSetChanged();
        // Shows the first page, since position starts at 0.
        vpPoster.setCurrentItem(position);
    }

    /**
     * Inflation order fixes page order: poster1 becomes page 0 and poster4 page 3.
     */
    private void initPoster() {

        // Inflated without attaching, because the adapter adds each view to the pager itself and a
        // view can have only one parent.
        View poster1 = LayoutInflater.from(this).inflate(R.layout.view_partner_invite_poster1, rlRoot, false);
        initPosterView(poster1);

        View poster2 = LayoutInflater.from(this).inflate(R.layout.view_partner_invite_poster2, rlRoot, false);
        initPosterView(poster2);

        View poster3 = LayoutInflater.from(this).inflate(R.layout.view_partner_invite_poster3, rlRoot, false);
        initPosterView(poster3);

        View poster4 = LayoutInflater.from(this).inflate(R.layout.view_partner_invite_poster4, rlRoot, false);
        initPosterView(poster4);

    }

    /**
     * Fills one poster's QR image, greeting text and two avatar images from AppUtil data, then
     * appends the view to views, so each call adds exactly one page.
     */
    private void initPosterView(View poster) {
        ImageView ivHeader = poster.findViewById(R.id.iv_user_header_partner_poster);
        ImageView ivCode = poster.findViewById(R.id.iv_invite_partner_poster);
        ImageView ivRCodeHeader = poster.findViewById(R.id.iv_partner_invite_code_header);
        TextView tvName = poster.findViewById(R.id.tv_partner_invite_poster_name);
        ivCode.setImageBitmap(mCodeBitmap);
        tvName.setText("我是" + AppUtil.getUserName(this));
        // The same user image is loaded twice: as a circle into the header view and with rounded
        // corners of 4 into the view near the QR code.
        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), ivHeader, R.mipmap.default_header_img);
        ImageLoader.getInstance().initGlide(this);
        ImageLoader.loadRoundImage(this, AppUtil.getUserImage(this), ivRCodeHeader, 4, R.mipmap.zhuce_erwiema_touxiang);
        views.add(poster);
    }

    @OnClick({R.id.iv_poster_left, R.id.iv_poster_right, R.id.btn_partner_invite_save_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_poster_left:
                // The arrows stop at the ends: left does nothing on page 0 and right does nothing
                // on page views.size() - 1; otherwise the pager moves with animation.
                if (position > 0) {
                    position = position - 1;
                    vpPoster.setCurrentItem(position, true);
                }
                break;
            case R.id.iv_poster_right:
                if (position < views.size() - 1) {
                    position = position + 1;
                    vpPoster.setCurrentItem(position, true);
                }
                break;
            case R.id.btn_partner_invite_save_poster:
                // Saves whichever page position points at.
                savePoster(views.get(position));
                break;
        }
    }

    /**
     * 保存图到相册
     */
    private void savePoster(View view) {
        // Draws the view at its measured size into a new ARGB bitmap; a view that has not been
        // measured has width or height 0, which makes createBitmap throw, and the catch below only
        // logs it, so nothing is saved.
        try {
            //将当前视图转换成Bitmap
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // On API 23 and later write access is a runtime permission and is checked first; older
            // versions get the save posted to mHandler, so it runs on the handler's thread after
            // this click returns.
            if (Build.VERSION.SDK_INT >= 23) {
                verifyStoragePermissions(this, bitmap);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        save2Album(bitmap);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves at once if write access is held; otherwise it asks for both storage permissions and
     * the bitmap is not kept, so saving happens on a later tap once access is granted.
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            save2Album(bitmap);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder at the root of external storage,
     * naming it with the current millisecond count followed by temp.jpg.
     */
    private void save2Album(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        // mkdir creates only this one folder level, and the parent is the storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "temp" + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled once written, so the caller must not use it again.
            bitmap.recycle();
            // Success hands the file to mHandler as code 100 instead of touching the UI from here.
            Message message = Message.obtain();
            message.what = 100;
            message.obj = file;
            mHandler.sendMessage(message);
        } catch (IOException e) {
            // On failure the stream is closed if it was opened, and code 400 makes the handler
            // show a failure toast.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            Message message = Message.obtain();
            message.what = 400;
            mHandler.sendMessage(message);
            e.printStackTrace();
        }
    }

    /**
     * Built on the looper of the thread that creates the activity, so every message below is
     * handled there; the what codes are known only to this class, and each sender must use the
     * code whose branch it expects.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                posterFile = (File) msg.obj;
                // Asks the media scanner to index the new file so the gallery can list it, then
                // opens the share popup with this activity as its share listener.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(posterFile)));
                new AssembleSharePopUpWindow(PartnerInvitePosterActivity.this, "已成功保存到相册！分享给好友邀请TA注册吧，邀请越多赚的越多~", rlRoot, PartnerInvitePosterActivity.this);
            } else if (msg.what == 400) {
                Toast.makeText(HttpActivity.instance, "保存失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 300) {
                // Shows the share outcome text sent by umShareListener.
                ToastUtils.showToast(HttpActivity.instance, (String) msg.obj);
            } else if (msg.what == 200) {
                // Sent from onRequestPermissionsResult; the dialog only explains the need for
                // storage access and closes on confirm.
                new AlertDialog.Builder(HttpActivity.instance)
                        .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The 200 notice is shown when the write permission is still missing and no rationale
        // would be shown for the read permission.
        // grantResults is not inspected.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Message message = Message.obtain();
                message.what = 200;
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onShareListener(SHARE_MEDIA shareMedia) {
        // posterFile was set by the code-100 branch just before the share popup that calls back
        // here was opened. The same isExamine choice as for the QR code picks the page URL.
        String URL = (AppUtil.isExamine(this) ? "https://h5.invite.example/appregister.html" + "?inviteUserCode=" + AppUtil.getInviteCode(this) : "https://h5.invite.example/appregister.html");
        UMWeb web = new UMWeb(URL);
        web.setTitle("我是" + AppUtil.getUserName(HttpActivity.instance) + "  来青邦帮我助力一下吧～");//标题
        web.setThumb(new UMImage(HttpActivity.instance, R.mipmap.zhuan_share_img));  //缩略图
        web.setDescription("青邦企业服务平台，下单就能赚钱，这个秘密我只告诉你！");//描述
        UMImage image = new UMImage(HttpActivity.instance, posterFile);
        // Sends the saved poster image to the chosen platform; the outcome comes back through
        // umShareListener.
        new ShareAction(HttpActivity.instance)
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    /**
     * Turns each share outcome except onStart into a code-300 message whose obj is the toast text,
     * so the toast is shown from mHandler's thread.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享成功";
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享失败";
            mHandler.sendMessage(message);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享取消";
            mHandler.sendMessage(message);
        }
    };

    /**
     * Serves the prebuilt views list instead of creating pages, so pages are only attached and
     * detached, never rebuilt.
     */
    private class PosterVPAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view for that index and returns the view itself as the page key; the
            // position parameter hides the activity's field of the same name.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view but keeps it in views, so it can be added again when the page
            // returns.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the view itself as its
            // key.
            return view == object;
        }
    }

    /**
     * Scales pages by their offset from the centre: the centred page at 0 is full size, a page one
     * slot away at 1 or -1 is 0.85, and a page at 0.5 gets 0.85 + 0.5 * 0.15 = 0.925.
     */
    public static class ScalePageTransformer implements ViewPager.PageTransformer {
        //最大size
        public static final float MAX_SCALE = 1.0f;
        //最小size
        public static final float MIN_SCALE = 0.85f;

        /**
         * Offsets beyond one page either way are clamped to -1 or 1, so pages further off keep the
         * minimum scale.
         */
        @Override
        public void transformPage(@NonNull View page, float position) {
            //position是相对当前图片而言的,当前图片为0,下一张为1.
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            //最小size+最大size差值的0~0.15倍.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            //如果版本号小于4.4,重新设置一下布局
            if (Build.VERSION.SDK_INT < 19) {
                page.getParent().requestLayout();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the QR bitmap shared by the poster views; only the file reference is dropped,
        // the saved file stays on disk.
        if (mCodeBitmap != null) {
            mCodeBitmap.recycle();
        }
        if (posterFile != null) {
            posterFile = null;
        }
        super.onDestroy();
    }

    /**
     * 给bitmap添加一个7分之一宽度白色边框
     *
     * @param bitmap 原图
     * @return 添加边框后的图片
     */
    public static Bitmap addBoard2Bitmap(Bitmap bitmap) {
        // The shorter side, w_h, drives every size. For a 700 by 900 bitmap, w_h is 700, board 100
        // and length 800: the top-left 700 by 700 square is cut out, an 800 by 800 canvas gets a
        // white rounded rectangle with corner radius 100, and the square's area from 100,100 to
        // 700,700 is drawn at the same coordinates.
        int w_h = 0;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            w_h = bitmap.getWidth();
        } else {
            w_h = bitmap.getHeight();
        }

        int board = w_h / 7;

        int length = w_h + board;
        //裁剪图片长宽为一定值
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w_h, w_h);
        //构建新画布
        Bitmap mbitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mbitmap);
        Paint mPaint = new Paint();
        Rect mRect = new Rect(0, 0, length, length);
        RectF mRectF = new RectF(mRect);
        //绘制RoundRect
        mPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        mPaint.setColor(Color.WHITE);

        canvas.drawRoundRect(mRectF, board, board, mPaint);
        //绘制交集
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect src = new Rect(board, board, w_h, w_h);

        // Under the SRC_IN mode set above, the bitmap appears only where the white shape is
        // already painted.
        canvas.drawBitmap(bitmap, src, src, mPaint);
        return mbitmap;
    }
}
