/*
 * Builds share links and compresses bitmaps for sharing, and the two methods share no state.
 * getShareUrl rewrites a page URL into a hash-route URL on a fixed host, keeps its query
 * parameters except cityName, and appends the stored invite code when there is one.
 * compressByQuality tries JPEG quality 100, then 0, and then binary-searches the quality levels
 * for output close to a byte limit.
 */
package com.selrotix.template.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selrotix.template.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ShareUtil {
    public static String productUrl = "https://h5.shop.example/product.html?";
    public static String miniprogram = "YOUR_MINIPROGRAM_ID";//小程序原始的id

    /**
     * 字符串转URL
     */
    public static String getShareUrl(String url){
        // The page name is the last path segment with any ".html" or query part cut off. For
        // example ".../shop/detail.html?id=5" gives "detail", and the other two branches give the
        // same for ".../detail?id=5" and ".../detail".
        String URL;
        if(url.contains(".html")){
            String[] split = url.split(".html");
            String page = split[0].substring(split[0].lastIndexOf("/")+1);
            URL = "https://m.shop.example/#/"  + page;
        }else if(url.contains("?")){
            String path = url.substring(0,url.indexOf("?"));
            String page  =path.substring(path.lastIndexOf("/")+1);
            URL = "https://m.shop.example/#/"  + page;
        }else {
            String page = url.substring(url.lastIndexOf("/")+1);
            URL = "https://m.shop.example/#/" + page;
        }
        // Parameters are read from the original URL by UrlParse.getUrlParams, and cityName is
        // dropped so it never reaches the shared link.
        Map<String,String> params = UrlParse.getUrlParams(url);
        if(params.containsKey("cityName")){
            params.remove("cityName");
        }
        if(params.size()>0){
            StringBuffer pams = new StringBuffer();
            pams.append("?");
            for (String key:params.keySet()){ //用for循环实现；
                pams.append(key + "=");
                // A key with an empty value is still written, as "key=&", so it stays in the link.
                // Other values are URL-encoded as UTF-8 before their trailing "&".
                if(TextUtils.isEmpty(params.get(key))){
                    pams.append("&");
                    continue;
                }
                String value = params.get(key);
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }
                pams.append(value+ "&");
            }
            // Drops the last "&". For example {id=5} builds "?id=5&", which becomes "?id=5"; when
            // an invite code X is stored, "&inviteUserCode=X" is then added.
            pams.deleteCharAt(pams.length()-1);
            if(!TextUtils.isEmpty(AppUtil.getInviteCode(MyApplication.getApplication()))){
                URL = URL + pams.toString()+"&inviteUserCode="+AppUtil.getInviteCode(MyApplication.getApplication());
            }else {
                URL = URL + pams.toString();
            }
        }else if(!TextUtils.isEmpty(AppUtil.getInviteCode(MyApplication.getApplication()))){
            // With no parameters left, the invite code starts the query itself, as base +
            // "?inviteUserCode=X". With neither parameters nor a code, the base URL is returned
            // unchanged.
            URL = URL +"?inviteUserCode="+AppUtil.getInviteCode(MyApplication.getApplication());
        }
        return URL;
    }

    /**
     * 质量压缩图片法
     *
     * @param image       压缩的bitmap。
     * @param maxByteSize 压缩后的最终大小要小于该指标 ，单位 byte。
     * @param isClose  是否关闭 不使用的 image资源。
     *
     * @return 压缩后的byte数组。
     */
    public static byte[] compressByQuality(@NonNull final Bitmap image,
                                                  final long maxByteSize,
                                                  final boolean isClose) {
        // Quality 100 is tried first. If even that output fits maxByteSize, the full-quality bytes
        // are returned straight away.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(format, quality, baos);
        if (baos.size() <= maxByteSize) {
            if (isClose && !image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        // Quality 0 gives the smallest output. If it still reaches maxByteSize, the search is
        // skipped and that smallest result is returned as it is.
        quality = 0;
        baos.reset();
        image.compress(format, quality, baos);
        if (baos.size() >= maxByteSize) {
            if (isClose && !image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        // Binary search over quality 0 to 100. Output that is too large moves right to just below
        // the tried level, output that fits moves left to just above it, and an exact size match
        // stops at once. For example, a too-large 50 gives right 49 and then quality 24; if that
        // fits, left becomes 25 and the next quality is 37.
        int left = 0;
        int right = 100;
        while (left < right) {
            quality = (left + right) / 2;
            baos.reset();
            image.compress(format, quality, baos);
            long size = baos.size();
            if (size == maxByteSize) {
                break;
            } else if (size > maxByteSize) {
                right = quality - 1;
            } else {
                left = quality + 1;
            }
        }
        // When the last step lowered right, baos holds output that was too large, so the image is
        // compressed again at left, where the search ended. Otherwise baos already holds the last
        // fitting or exact-size output.
        if (right == quality - 1) {
            baos.reset();
            image.compress(format, left, baos);
        }
        // The bitmap is recycled only when isClose is set and it isn't recycled yet; each of the
        // three return paths does this check.
        if (isClose && !image.isRecycled()) {
            image.recycle();
        }
        return baos.toByteArray();
    }
}
