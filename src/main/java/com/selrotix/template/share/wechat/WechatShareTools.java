/*
 * Sends text, image, web page and mini program messages to WeChat through one static IWXAPI, which
 * init creates and registers. init must run before any share call. Text and image shares build a
 * SendMessageToWX.Req and send it at once, mapping SharePlace to a WeChat scene. Web page and mini
 * program shares first load the cover image in handleThumbData, which crops it to 5:4 and
 * compresses it to a size limit. They build and send the request only in the Callback, after the
 * bitmap arrives. If loading or cropping fails, a toast is shown and nothing is sent.
 */
package com.selrotix.template.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.utils.ShareUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WechatShareTools {
    /**
     * Shared by every share method; null until init runs, and replaced each time init is called.
     */
    public static IWXAPI iwxapi;

    /**
     * The same key both creates the API object and registers the app with WeChat.
     */
    public static void init(Context context, String app_key){
        iwxapi = WXAPIFactory.createWXAPI(context,app_key,false);
        iwxapi.registerApp(app_key);
    }

    public enum SharePlace{
        Friend,//聊天界面
        Zone,//朋友圈
        Favorites//收藏
    }

    /**
     * 分享小程序消息
     * @param data
     */
    public static void shareMiniProgram(final WechatShareModel data) {
        // Thumbnail limit is 128 KB here, against 20 KB for web pages; the message is sent from
        // the Glide callback, after this method has returned.
        handleThumbData(data.getCoverUrl(), 128, new Callback() {
            @Override
            public void handleThumbData(byte[] thumb) {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = data.getCompatibleUrl(); // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = ShareUtil.miniprogram;     // 小程序原始id
                miniProgramObj.path = data.getMiniPath();            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = data.getTitle();                    // 小程序消息title
                msg.description = data.getDescription();               // 小程序消息desc
                msg.thumbData = thumb;						// 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A millisecond timestamp, whereas the other share methods use getCurrTime.
                req.transaction = "" + System.currentTimeMillis(); //transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                iwxapi.sendReq(req);
            }
        });

    }

    /**
     * 分享文字到微信
     * @param text
     * @param sharePlace
     *              0：好友，1：朋友圈，2:收藏
     */
    public static void shareText(String text, SharePlace sharePlace ){
        //文本对象
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        //文本消息对象
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = textObject;

        mediaMessage.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = getCurrTime();
        //文本在微信中对应的对象
        req.message = mediaMessage;
        // A null sharePlace makes this switch throw NullPointerException, before the init check
        // below is reached.
        switch (sharePlace){
            case Friend://聊天界面
                req.scene= SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone://朋友圈
                req.scene=SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites://收藏
                req.scene=SendMessageToWX.Req.WXSceneFavorite;
                break;
        }
        // Without init, this throws with a message telling the caller to initialise first, instead
        // of failing inside sendReq.
        if (null==iwxapi){
            throw new NullPointerException("请先调用WechatShare.init()方法");
        }
        iwxapi.sendReq(req);
    }

    /**
     * 分享图片
     * @param bmp
     * @param sharePlace
     *          0：好友，1：朋友圈，2:收藏
     */
    public static void shareImage(Bitmap bmp,SharePlace sharePlace ){
        //图片对象
        WXImageObject imageObject = new WXImageObject(bmp);

        //消息对象
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        //生成缩略图（未设置到消息中）
        Bitmap.createScaledBitmap(bmp, 100, 100, true);
        // The caller's bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一表示请求
        req.transaction = getCurrTime();
        //图片在微信中对应的对象
        req.message = mediaMessage;
        switch (sharePlace){
            case Friend://好友
                req.scene= SendMessageToWX.Req.WXSceneSession;
                break;
            case Zone://朋友圈
                req.scene=SendMessageToWX.Req.WXSceneTimeline;
                break;
            case Favorites://收藏
                req.scene=SendMessageToWX.Req.WXSceneFavorite;
                break;
        }
        if (null==iwxapi){
            throw new NullPointerException("请先调用WechatShare.init()方法");
        }
        iwxapi.sendReq(req);
    }

    /**
     * 分享url链接地址
     * @param shareModel
     * @param sharePlace
     *           0：好友，1：朋友圈，2:收藏
     */
    public static void shareURL(final WechatShareModel shareModel, final SharePlace sharePlace){

        // The request is built only inside this callback, so a failed image load means nothing is
        // shared.
        handleThumbData(shareModel.getCoverUrl(), 20, new WechatShareTools.Callback() {
            @Override
            public void handleThumbData(byte[] thumb) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareModel.getUrl();
                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                mediaMessage.title=shareModel.getTitle();
                mediaMessage.description=shareModel.getDescription();
                mediaMessage.thumbData=thumb;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //transaction用于唯一标识一个请求
                req.transaction = getCurrTime();
                //网页在微信中对应的对象
                req.message = mediaMessage;
                switch (sharePlace){
                    case Friend://好友
                        req.scene= SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Zone://朋友圈
                        req.scene=SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    case Favorites://收藏
                        req.scene=SendMessageToWX.Req.WXSceneFavorite;
                        break;
                }
                if (null==iwxapi){
                    throw new NullPointerException("请先调用WechatShare.init()方法");
                }
                iwxapi.sendReq(req);
            }
        });
    }

    /**
     * Formats the current time to the second as 14 digits, so two requests made in the same second
     * get the same transaction string.
     */
    public static String getCurrTime() {
        //用于唯一标识分享的请求
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

    public static void handleThumbData(String url, final long limit, final Callback callback){
        final int picType = WechatShareUtil.getPicTypeByUrl(url);
        // Loads through the application context so the request is not tied to an activity's
        // lifecycle; Glide's centerCrop runs before the 5:4 crop in onResourceReady.
        Glide.with(MyApplication.getApplication())
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        Bitmap bitmap = WechatShareUtil.cropImage5To4(resource);
                        if(bitmap!=null){
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // A picType of 0 (a .png URL) selects PNG; 1 and unknown (-1) both
                            // select JPEG, at quality 50.
                            bitmap.compress(picType==0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 50, baos);
                            // 按大小限制(kb)压缩缩略图
                            byte[] thumb= WechatShareUtil.compressBitmap(bitmap,limit);
                            // Only this path reaches the callback; after a crop or load failure
                            // the caller's share is dropped once the toast is shown.
                            callback.handleThumbData(thumb);
                        }else{
                            ToastUtils.showToast(MyApplication.getApplication(), "图片处理失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtils.showToast(MyApplication.getApplication(), "图片加载失败");
                    }
                });
    }

    /**
     * Receives the compressed thumbnail bytes; implementations build and send the WeChat request.
     */
    public interface Callback{
        void handleThumbData(byte[] thumb);
    }
}
