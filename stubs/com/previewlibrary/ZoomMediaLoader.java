// Stand-in for the PreviewLibrary (not served here): holds the app's image loader for the preview
// screens that GPreviewBuilder opens.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Holder of the preview's image loader; {@link #init} must run before a preview starts.
 */
public final class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader mLoader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    /** Sets the loader; a later call replaces it. */
    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    /**
     * @throws IllegalStateException when init has not been called
     */
    public IZoomMediaLoader getLoader() {
        if (mLoader == null) {
            throw new IllegalStateException("ZoomMediaLoader.init must be called before a preview starts");
        }
        return mLoader;
    }
}
