/*
 * Helpers that prepare WeChat thumbnails: center-cropping a bitmap to 5:4, guessing PNG or JPEG
 * from a URL's last path segment, and re-encoding a bitmap as JPEG at falling quality until it
 * fits a size in KB.
 */
package com.selrotix.template.share.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 描述：微信分享的工具类
 */

public class WechatShareUtil {

    /**
     * 将图片居中裁剪为宽高比5:4
     * @param bmp
     * @return
     */
    public static Bitmap cropImage5To4(final Bitmap bmp) {
        if(bmp==null) return null;
        float bmp_width=bmp.getWidth();
        float bmp_height=bmp.getHeight();
        float bmp_ratio=1.25f;
        float img_width,img_height;
        // Wider than 5:4 keeps the full height and trims the sides, e.g. 1000x600 gives width 750
        // and x offset 125; otherwise it keeps the full width and trims top and bottom, e.g.
        // 800x800 gives height 640 and y offset 80.
        if(bmp_width>bmp_height*bmp_ratio){
            img_height=bmp_height;
            img_width=img_height*bmp_ratio;
        }else{
            img_width=bmp_width;
            img_height=bmp_width/bmp_ratio;
        }
        float posX = (bmp_width>bmp_height*bmp_ratio) ? (bmp_width - img_height*bmp_ratio)/2 : 0;
        float posY = (bmp_width>bmp_height*bmp_ratio) ? 0 : (bmp_height - bmp_width/bmp_ratio)/2 ;
        return Bitmap.createBitmap(bmp,Math.round(posX),Math.round(posY),Math.round(img_width),Math.round(img_height),null,false);
    }

    /**
     * 根据url返回该图片的类型
     * @param url
     * @return 0：png，1：jpg/jpeg，-1：未知
     */
    public static int getPicTypeByUrl(String url) {
        if( null==url )
            return -1;
        if( url.equals("") )
            return -1;
        String[] splits = url.split("/");
        String pic_name;
        if( splits.length > 0 )
            pic_name = splits[splits.length-1];
        else
            pic_name = splits[0];
        int type = -1;
        // Matched anywhere in the last segment and ignoring case, so b.PNG?v=1 gives 0; .png is
        // tested before .jpg and .jpeg.
        if( pic_name.toLowerCase().contains(".png") )   type = 0;
        else if( pic_name.toLowerCase().contains(".jpg") || pic_name.toLowerCase().contains(".jpeg") )    type = 1;
        return type;
    }


    /**
     * 将图片压缩到指定大小
     * @param mBitmap
     * @param limitSize 单位为kb
     * @return
     */
    public static byte[] compressBitmap(Bitmap mBitmap,long limitSize){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int mRadio = 100;
        mBitmap.compress(Bitmap.CompressFormat.JPEG, mRadio, byteArrayOutputStream);
        // Size is whole KB by integer division, so 21000 bytes counts as 20 and passes a 20 KB
        // limit. Each pass encodes at the current quality and then lowers it by 10. The loop stops
        // after the pass at quality 0, so the result can still exceed limitSize.
        while (byteArrayOutputStream.toByteArray().length/1024 > limitSize && mRadio >= 0){
            byteArrayOutputStream.reset();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, mRadio, byteArrayOutputStream);
            mRadio -= 10;
        }
        return byteArrayOutputStream.toByteArray();
    }

}
