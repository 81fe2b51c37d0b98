/*
 * Shows a full-screen, portrait-only swipeable viewer over a list of image URLs passed in the
 * intent, with a row of small dots and a "current / total" counter kept in step with the selected
 * page. Each page downloads its image to a file through Glide, hands that file to a
 * LargeImageView, and shows a progress bar until the file arrives. Tapping the download button or
 * long-pressing an image opens a confirm dialog. On confirm, a background thread fetches the URL
 * again and decodes it to a Bitmap. It checks storage permission on API 23 and up, writes a JPEG
 * to external storage, and asks the media scanner to index the file.
 */
package com.selrotix.template.develop.product.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.selrotix.template.R;
import com.selrotix.template.view.BasicDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startImagePagerActivity, which writes them, and getIntentData, which
     * reads them; changing either string breaks that handoff.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";


    private LinearLayout guideGroup;
    private TextView tvNum;

    private ArrayList<String> imgUrls;
    /**
     * index follows the selected page, is set by onPageSelected and is what the download button
     * saves; startPos is only the page shown first.
     */
    private int index;
    private int startPos;
    /**
     * Request code sent with the storage permission request in verifyStoragePermissions.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * @param context
     * @param imgUrls  图片地址
     * @param position 默认位置
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        // putStringArrayListExtra needs an ArrayList, so any List is copied into one; a null
        // imgUrls makes the ArrayList constructor throw.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    private List<View> guideViewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, which would otherwise make it
        // throw, so the window is configured first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepager);
        // Must run before the listeners and adapter below, because they read imgUrls, startPos and
        // index.
        getIntentData();
        tvNum = (TextView) findViewById(R.id.tv_num);
        ViewPager mPager = (ViewPager) findViewById(R.id.pager);
        guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
        // Reads index at click time, so it saves whichever page is selected at that moment; before
        // any swipe that is startPos.
        findViewById(R.id.iv_download_pic).setOnClickListener(v -> downloadPic(imgUrls.get(index)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ImageAdapter mAdapter = new ImageAdapter(this);
        mAdapter.setDatas(imgUrls);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Relies on guideViewList holding one dot per URL, as addGuideView builds it.
                // Example: with 4 URLs and position 2, dot 2 is selected, the other three are
                // cleared, and the counter reads "3 / 4".
                final int size = imgUrls.size();
                index = position;
                for (int i = 0; i < size; i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
                tvNum.setText((position + 1) + " / " + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Dots are built before setCurrentItem, so guideViewList is already filled if that call
        // reports a page selection.
        addGuideView(guideGroup, startPos, imgUrls);
        mPager.setCurrentItem(startPos);

        // The counter is set directly because no page change may be reported for the first page;
        // with no URLs the counter is left untouched.
        if (imgUrls != null && imgUrls.size() > 0) {
            tvNum.setText((startPos + 1) + " / " + imgUrls.size());
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing position defaults to 0, and a missing URL list leaves imgUrls null.
        startPos = intent.getIntExtra(INTENT_POSITION, 0);
        index = startPos;
        imgUrls = intent.getStringArrayListExtra(INTENT_IMGURLS);
    }

    /**
     * Adds one 10×10 px dot per URL, each with a 10 px left margin, and marks only startIndex as
     * selected. A null or empty list adds nothing and leaves guideViewList as it is.
     */
    private void addGuideView(LinearLayout guideLayout, int startIndex, ArrayList<String> imgList) {
        if (imgList != null && imgList.size() > 0) {
            guideViewList.clear();
            int listSize = imgList.size();
            for (int i = 0; i < listSize; i++) {
                View guideView = new View(this);
                guideView.setBackgroundResource(R.drawable.selector_guide_bg);
                guideView.setSelected(i == startIndex);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);//passing values according to layout
                params.setMargins(10, 0, 0, 0);//(left,top,right,bottom)
                guideLayout.addView(guideView, params);
                guideViewList.add(guideView);

            }
        }
    }

    /**
     * Any exception thrown while delivering a touch event is printed, and the event is reported as
     * not handled instead of ending the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds one page per URL. The page view itself is the key object ViewPager tracks, which is
     * why isViewFromObject compares it directly and destroyItem removes it from the container.
     */
    private class ImageAdapter extends PagerAdapter {

        private static final String TAG = "ImageAdapter";
        private LayoutInflater inflater;
        private List<String> datas = new ArrayList<>();
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored, keeping the previous list, which starts out empty. The given
         * list is stored without copying, so here it is the same object as imgUrls.
         */
        public void setDatas(List<String> list) {
            if (list != null) {
                this.datas = list;
            }
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false and added at index 0 further down, since ViewPager
            // expects instantiateItem to add the page to the container itself.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            if (imageLayout != null) {
                final LargeImageView image = (LargeImageView) imageLayout.findViewById(R.id.image);
                final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.pb_img);
                image.setEnabled(true);
                final String imgurl = datas.get(position);
                // downloadOnly fetches the image into a file instead of decoding it, and
                // LargeImageView then decodes from that file through FileBitmapDecoderFactory.
                Glide.with(context).load(imgurl)
                        .downloadOnly(new SimpleTarget<File>() {

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                super.onLoadCleared(placeholder);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                // onLoadStarted and onStart both show the progress bar; only
                                // onResourceReady hides it.
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                image.setImage(new FileBitmapDecoderFactory(resource));
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onStop() {
                                super.onStop();
                            }
                        });
                view.addView(imageLayout, 0);
                image.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long press unconsumed. Each page captures its
                        // own URL here, while the download button uses index.
                        downloadPic(imgurl);
                        return false;
                    }
                });
            }
            return imageLayout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, so plain equality with the object returned from
            // instantiateItem identifies them.
            return view.equals(object);
        }
    }

    /**
     * Nothing is fetched until the positive button is pressed. The work then runs on a new thread
     * because url2bitmap does blocking network I/O, which must stay off the UI thread.
     */
    private void downloadPic(final String imgurl) {
        BasicDialog.Builder builder = new BasicDialog.Builder(this);
        builder.setMessage("保存图片到系统相册!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                url2bitmap(imgurl);
                            }
                        }).start();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    /**
     * Runs on the worker thread started by downloadPic: it reads the whole response into a Bitmap
     * and passes any decoded bitmap on to be saved. Any exception, including the HttpURLConnection
     * cast failing for a non-HTTP URL, posts a failure toast to the UI thread. A null bitmap, from
     * data that can't be decoded, ends without any message.
     */
    public void url2bitmap(String url) {
        try {
            InputStream input = null;
            URL mURL = new URL(url);
            URLConnection connection = mURL.openConnection();
            // Reading a header such as the content length opens the connection, so the connect()
            // that follows has nothing left to do.
            int length = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            input = connection.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bufferedInputStream = length > 0
                    ? new BufferedInputStream(input, length)
                    : new BufferedInputStream(input);
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            input.close();
            if (bitmap != null) {
                // Runtime permission checks exist only from API 23; on earlier devices the
                // permission is granted at install, so the bitmap is saved at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyStoragePermissions(this, bitmap);
                } else {
                    save2Album(bitmap);
                }
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 检查是否有存储权限
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap) {
        // Saves only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests both
        // storage permissions and returns without saving this bitmap.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            save2Album(bitmap);
        }
    }

    /**
     * Writes into a folder at the root of external storage and creates it if absent. The file name
     * is the current time in milliseconds followed by "temp.jpg", so successive saves get
     * different names.
     */
    private void save2Album(Bitmap bitmap) {
        File f = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        if (!f.exists())
            f.mkdir();
        String fileName = System.currentTimeMillis() + "temp.jpg";
        final File file = new File(f, fileName);
        try {
            FileOutputStream os = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting; flush and close must finish before the file
            // is reported.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();

            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Called from the worker thread, so the broadcast and toast are posted to the UI thread.
     * ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so gallery apps
     * can list it.
     */
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImagePagerActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(ImagePagerActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the dot views when the activity is destroyed.
        guideViewList.clear();
        super.onDestroy();
    }
}
