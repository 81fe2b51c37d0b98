// Stand-in for the PhotoPicker library (not served here): builds the photo-picking intent with the
// callers' options and starts it for a result. The result the callers read is the list of picked
// paths under KEY_SELECTED_PHOTOS. No picker app is available here, so when nothing answers the
// intent nothing is picked and no result arrives (the callers' selection stays as it was).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Entry point of the photo picker: {@code PhotoPicker.builder()...start(activity, requestCode)}.
 */
public final class PhotoPicker {

    /** Request code used by {@link PhotoPickerBuilder#start(Activity)}. */
    public static final int REQUEST_CODE = 233;
    /** Extra of the result (and of the request): the picked paths, an ArrayList of String. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /** Action a picker app answers. */
    static final String ACTION_PICK_PHOTOS = "me.iwf.photopicker.action.PICK_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    /**
     * Options of one pick.
     */
    public static class PhotoPickerBuilder {
        private final Intent mIntent = new Intent(ACTION_PICK_PHOTOS);

        PhotoPickerBuilder() {
            mIntent.putExtra(EXTRA_MAX_COUNT, 9);
        }

        /** Most photos that may be picked. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mIntent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mIntent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mIntent.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            mIntent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        /** Paths picked before, shown as already picked. */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            mIntent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        /**
         * Starts the picker for a result with requestCode; with no picker app nothing happens.
         */
        public void start(Activity activity, int requestCode) {
            try {
                activity.startActivityForResult(mIntent, requestCode);
            } catch (ActivityNotFoundException e) {
                // Nothing can pick here: the caller gets no result, as if the pick was cancelled.
            }
        }
    }
}
