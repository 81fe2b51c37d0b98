/*
 * Describes one image for the preview library through IThumbViewInfo: an image URL or local path,
 * an optional video URL, and the thumbnail's on-screen bounds. It is Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order for an instance to be rebuilt intact.
 */
package com.selrotix.template.develop.product.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PhotobrowseModel implements IThumbViewInfo {
    private String url;//Can also be a local path
    private Rect mBounds;//Thumbnail 的在屏幕上的 位置、尺寸.
    private String videoUrl;//Video link, empty when not

    public PhotobrowseModel(String url) {
        this.url = url;
    }

    /**
     * Takes the video URL first and the image URL second; the one-argument constructor leaves
     * videoUrl null.
     */
    public PhotobrowseModel(String videoUrl,String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Rect is itself Parcelable; a null mBounds is written as null and comes back as null.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.videoUrl);
    }

    protected PhotobrowseModel(Parcel in) {
        this.url = in.readString();
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PhotobrowseModel> CREATOR = new Parcelable.Creator<PhotobrowseModel>() {
        @Override
        public PhotobrowseModel createFromParcel(Parcel source) {
            return new PhotobrowseModel(source);
        }

        @Override
        public PhotobrowseModel[] newArray(int size) {
            return new PhotobrowseModel[size];
        }
    };
}
