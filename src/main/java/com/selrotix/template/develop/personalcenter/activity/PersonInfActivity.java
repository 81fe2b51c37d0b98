/*
 * Shows and edits the signed-in user's profile. On start it fetches the user record and the park
 * list, then fills the bound views. From there the user can pick a new avatar, edit the bio in
 * another screen, or choose a park from a wheel dialog. A new avatar goes through a permission
 * check, the photo picker, compression, an upload, and finally a profile update carrying the
 * returned URL. Each request goes through HttpNewManager or HttpUploadFileManager, is composed
 * with bindRecycler() and reports to a BaseSubscriber listener. The fields jianjie, xingming and
 * touxiang hold the latest bio, name and avatar so that the back button can return them.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.FileUploadModel;
import com.selrotix.template.develop.personalcenter.model.ParkModel;
import com.selrotix.template.develop.personalcenter.model.UpdateUserInfoModel;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpUploadFileManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CompressUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.CommonWheelViewDialog;
import com.selrotix.template.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class PersonInfActivity extends HttpActivity {
    //存储卡读写权限
    private static final int REQUEST_EXTERNAL_STORAGE = 111;
    //申请存储卡读写权限
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.img_user)
    RoundImageView imgUser;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;//姓名
    @BindView(R.id.tv_gongsi)
    TextView tvGongsi;
    @BindView(R.id.rl_gongsi)
    RelativeLayout rlGongsi;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.rl_loc)
    RelativeLayout rlLoc;
    @BindView(R.id.tv_inf)
    TextView tvInf;
    @BindView(R.id.rl_inf)
    RelativeLayout rlInf;
    @BindView(R.id.rl_park)
    RelativeLayout rlPark;//所在园区
    @BindView(R.id.tv_park)
    TextView tvPark;//所在园区
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Reused only to launch the bio editor from onViewClicked.
     */
    private Intent intent;
    private String loc;
    private String jianjie;
    private String xingming;//姓名
    private String touxiang;
    private String imgUrl;
    /**
     * Filled asynchronously by getParkList; it stays null until that request succeeds, which
     * showParkWheelView checks before building the dialog.
     */
    List<ParkModel> parks;
    /**
     * Static handle to the live activity, set in initView and cleared in onDestroy.
     */
    public static PersonInfActivity instance = null;
    protected String[] mDatas = null;
    /**
     * Replaced by the list the photo picker returns; initLoadPic compresses and uploads its first
     * entry.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//选中的照片路径

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinf;
    }

    @Override
    protected void onDestroy() {
        // The identity check means that destroying an older instance does not wipe the handle of a
        // newer one that has already set itself.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    String token = "";
    private String img = "";

    @Override
    protected void initView() {
        // Sets the handle, title and back action, then starts the profile and park requests; the
        // two requests run independently, so the park wheel can be unavailable while the profile
        // is already shown.
        instance = this;
        toolbar.setTitle("个人信息");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                // Returns the cached bio, name and avatar under the keys content, name and image,
                // with result code 672. These values are whatever the last fetch or edit left in
                // the fields, and they are still null if neither has happened yet.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", jianjie);
                bundle.putSerializable("name", xingming);

                bundle.putSerializable("image", touxiang);
                intent.putExtras(bundle);
                PersonInfActivity.this.setResult(672, intent);
                finish();
            }
        });
        updateUserInfo();//刷新界面数据
        getParkList();
    }
    //获取个人信息
    private void initUserInfo() {
        // Fetches the profile for the stored user id and fills the phone, name, bio and park
        // texts, loading the avatar with the default image as fallback. The cached bio is taken
        // from AppUtil.getUserAutograph rather than from the model's description, while the name
        // and avatar come from the model.
        HttpNewManager.getInstance().getUserInfo(AppUtil.getUserId(PersonInfActivity.this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel model) {
                        loadingFinished();
                        tvTel.setText(model.getPhoneNumber());
                        tvName.setText(model.getUserName());
                        tvInf.setText(model.getDescription());
                        tvPark.setText(model.getDist());
                        ImageLoader.loadCircleImage(PersonInfActivity.this, model.getUserHeaderImage(), imgUser, R.mipmap.ic_mine_default_avatar);
                        jianjie = AppUtil.getUserAutograph(PersonInfActivity.this);
                        xingming = model.getUserName();
                        touxiang = model.getUserHeaderImage();
                    }

                }, PersonInfActivity.this));
    }

    /**
     * Dispatches the row clicks wired up in the ViewBinding class by view id. The bio row opens
     * the editor only when AppUtil.isExamined is true, passing type "2" and the current bio text;
     * the reply arrives in onActivityResult under request code 992.
     */
    @OnClick({R.id.rl_img, R.id.rl_name, R.id.rl_gongsi, R.id.rl_loc, R.id.rl_inf, R.id.rl_park})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img://头像

                verifyStoragePermissions(this);
                break;
            case R.id.rl_name://名字

                break;
            case R.id.rl_gongsi://所在公司

                break;
            case R.id.rl_loc://所在地

                break;
            case R.id.rl_inf://个人简介
                if (AppUtil.isExamined(PersonInfActivity.this)) {
                    intent = new Intent(PersonInfActivity.this, NameTypeActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("content", tvInf.getText().toString());
                    startActivityForResult(intent, 992);
                }
                break;
            case R.id.rl_park://所在园区
                showParkWheelView();
                break;
        }
    }

    private void updateUserInfo() {
        // An empty user id is treated as signed out: the texts are cleared, the code row and
        // company text are hidden, and the default avatar is shown. Otherwise the profile is
        // fetched again; the edit results call this so the screen re-reads the server copy.
        if ("".equals(AppUtil.getUserId(this))) {
            tvTel.setText("");
            tvName.setText("");
            rlCode.setVisibility(View.GONE);
            tvInf.setText("");
            tvGongsi.setVisibility(View.GONE);
            ImageLoader.loadCircleImage(PersonInfActivity.this, R.mipmap.ic_mine_default_avatar, imgUser);
        } else {
            initUserInfo();//获取个人信息
        }
    }

    /**
     * 发起权限申请后的操作
     *
     * @param requestCode  权限请求码
     * @param permissions  权限
     * @param grantResults 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // On grant it opens the same single-photo picker as verifyStoragePermissions, again
            // only if AppUtil.isExamined is true.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AppUtil.isExamined(PersonInfActivity.this)) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(this, PhotoPicker.REQUEST_CODE);
                }
            } else {
                // After a denial, a false rationale result means the system will not ask again, so
                // an explanatory dialog is shown instead; while a rationale is still expected,
                // nothing is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    new AlertDialog.Builder(this).setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs a request code with an expected result code. For 992/982 the new bio
        // goes into the field, the view and the "autograph" preference before a refetch. For
        // 993/983 only the field and the view are updated. Request 991 refetches whatever the
        // result code is.
        if (requestCode == 992 && resultCode == 982) {
            jianjie = data.getStringExtra("content");
            tvInf.setText(data.getStringExtra("content"));
            SharedPreferencesUtils.put(this, "autograph", data.getStringExtra("content"));
            updateUserInfo();
        } else if (requestCode == 993 && resultCode == 983) {
            xingming = data.getStringExtra("content");
            tvName.setText(data.getStringExtra("content"));
            updateUserInfo();
        } else if (requestCode == 991) {
            updateUserInfo();
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            // Only a successful pick leads to an upload; a cancelled pick refetches, so the avatar
            // shows the server copy again.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //照片的原始资源地址
                    selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    if (selectedPhotos.size() != 0) {
                        // The avatar cache changes only when the picker returned at least one
                        // path.
                        touxiang = selectedPhotos.get(0);
                    }
                    initLoadPic();
                }
            } else {
                //未选择照片，刷新界面
                updateUserInfo();
            }
        }
    }

    /**
     * 上传头像
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have read permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only the read permission is checked. If it is missing, both storage permissions are
        // requested and the flow continues in onRequestPermissionsResult. Otherwise the picker
        // opens directly for one photo, with a camera entry, GIFs shown and preview off.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // 没有读写权限，向用户申请读写权限
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            if (AppUtil.isExamined(PersonInfActivity.this)) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PhotoPicker.REQUEST_CODE);
            }
        }
    }

    /**
     * 上传图片
     */
    private void initLoadPic() {
        // Builds a unique output path under the external download folder from the current time in
        // milliseconds, for example <storage>/download/<millis>.jpg. The first selected photo is
        // compressed into that path with argument 50, and the resulting file is uploaded.
        String imagePath = Environment.getExternalStorageDirectory() + "/download/" + System.currentTimeMillis() + ".jpg";
        //图片压缩
        String newPath = CompressUtil.compressImage(selectedPhotos.get(0), imagePath, 50);
        File file = new File(newPath);
        HttpUploadFileManager.getInstance().upFile(file)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FileUploadModel>() {
                    @Override
                    public void onNext(FileUploadModel model) {
                        loadingFinished();
                        // The returned URL is stored in the field, displayed right away, and
                        // passed to updateUserInfo(String) to save it on the profile.
                        imgUrl = model.getImgUrl();
                        //刷新头像
                        ImageLoader.loadCircleImage(PersonInfActivity.this, imgUrl, imgUser, R.mipmap.ic_mine_default_avatar);
                        //修改用户信息接口
                        updateUserInfo(imgUrl);
                    }
                }, PersonInfActivity.this));
    }

    /**
     * 修改头像
     *
     * @param imgUrl
     */
    private void updateUserInfo(String imgUrl) {
        // Sends the avatar URL with empty strings for the other two fields. On success it reloads
        // the avatar from the imgUrl field rather than the parameter and stores that URL under
        // "userimage"; when called from initLoadPic, both hold the same value.
        HttpNewManager.getInstance().updateUserInfo(AppUtil.getUserId(PersonInfActivity.this), imgUrl, "", "")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UpdateUserInfoModel>() {
                    @Override
                    public void onNext(UpdateUserInfoModel model) {
                        loadingFinished();
                        ToastUtils.showToast(PersonInfActivity.this, "更新成功");
                        ImageLoader.loadCircleImage(PersonInfActivity.this, PersonInfActivity.this.imgUrl, imgUser, R.mipmap.ic_mine_default_avatar);
                        SharedPreferencesUtils.put(PersonInfActivity.this, "userimage", PersonInfActivity.this.imgUrl);
                    }
                }, PersonInfActivity.this));
    }

    /**
     * 修改园区
     *
     * @param name
     */
    private void updateUserInfo_park(final String name, final String id) {
        // Sends the chosen park name and id; on success both are stored locally under "dict" and
        // "dictId".
        HttpNewManager.getInstance().updateUserInfo_park(name, id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UpdateUserInfoModel>() {
                    @Override
                    public void onNext(UpdateUserInfoModel model) {
                        loadingFinished();
                        ToastUtils.showToast(PersonInfActivity.this, "更新成功");
                        SharedPreferencesUtils.put(PersonInfActivity.this, "dict", name);
                        SharedPreferencesUtils.put(PersonInfActivity.this, "dictId", id);
                    }
                }, PersonInfActivity.this));
    }

    /**
     * Keeps the park list for the wheel dialog; unlike the other requests it passes null instead
     * of the activity as the subscriber's second argument.
     */
    private void getParkList() {
        //发起请求
        HttpNewManager.getInstance().getParkList()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<ParkModel>>() {
                    @Override
                    public void onNext(List<ParkModel> parks) {
                        loadingFinished();
                        PersonInfActivity.this.parks = parks;
                    }
                }, null));
    }

    /**
     * 显示园区
     */
    public void showParkWheelView() {
        // A missing list (request not finished or failed) or an empty list shows a toast and opens
        // no dialog.
        if (parks == null || parks.size() == 0) {
            ToastUtils.showToast(PersonInfActivity.this, "暂无其它选项");
            return;
        }
        CommonWheelViewDialog commonWheelViewDialog = CommonWheelViewDialog.getInstance();
        //创建并赋值
        List<String> list = new ArrayList<>();
        // Wheel items are park names in list order, so the position handed to the confirm listener
        // indexes parks directly; for example, confirming the third item uses parks.get(2) for
        // both name and id.
        for (int i = 0; i < parks.size(); i++) {
            list.add(parks.get(i).getName());
        }
        String[] arr = new String[list.size()];
        list.toArray(arr);
        commonWheelViewDialog.setData(arr);
        commonWheelViewDialog.show(getSupportFragmentManager(),
                "CommonWheelViewDialog");
        commonWheelViewDialog.setConfirmListener(new CommonWheelViewDialog.ConfirmListener() {
            @Override
            public void confirm(String content, int position) {
                // The label is updated before the request is sent, and the name and id are read
                // from the park entry rather than from the displayed text.
                tvPark.setText(content);
                updateUserInfo_park(parks.get(position).getName(), String.valueOf(parks.get(position).getId()));
            }
        });
    }
}
