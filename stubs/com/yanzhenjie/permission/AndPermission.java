// Stand-in for the AndPermission library (not served here): a runtime permission check that calls
// onGranted when every named permission is already granted and onDenied with the missing ones
// otherwise. It never shows a prompt.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry point: {@code AndPermission.with(context).runtime().permission(...).onGranted(...)
 * .onDenied(...).start()}.
 */
public final class AndPermission {

    /** Callback with a list of permission names. */
    public interface Action<T> {
        void onAction(T data);
    }

    private final Context mContext;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    /** Starts a request for runtime (dangerous) permissions. */
    public PermissionRequest runtime() {
        return new PermissionRequest(mContext);
    }

    /**
     * One check of a set of permissions.
     */
    public static final class PermissionRequest {
        private final Context mContext;
        private List<String> mPermissions = new ArrayList<>();
        private Action<List<String>> mGranted;
        private Action<List<String>> mDenied;

        PermissionRequest(Context context) {
            mContext = context;
        }

        public PermissionRequest permission(String... permissions) {
            mPermissions = new ArrayList<>(Arrays.asList(permissions));
            return this;
        }

        /** Called with all the permissions when all are granted. */
        public PermissionRequest onGranted(Action<List<String>> granted) {
            mGranted = granted;
            return this;
        }

        /** Called with the permissions not granted when any is missing. */
        public PermissionRequest onDenied(Action<List<String>> denied) {
            mDenied = denied;
            return this;
        }

        /** Checks the permissions now and calls one of the two actions. */
        public void start() {
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                if (mGranted != null) {
                    mGranted.onAction(mPermissions);
                }
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }
    }
}
