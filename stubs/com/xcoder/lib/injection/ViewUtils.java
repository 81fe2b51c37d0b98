// Stand-in for the XCoder library (not served here): annotation-based injection for an activity.
// @Injection fields get new instances (injected in turn), and @ViewInject fields get the
// activity's views as soon as its layout is set.
package com.xcoder.lib.injection;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xcoder.lib.annotation.Injection;
import com.xcoder.lib.annotation.ViewInject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Injector. {@link #inject(Activity)} may be called before the activity sets its layout (even
 * before super.onCreate): the view fields are then filled when the layout is added to the window,
 * which is before setContentView returns.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        List<Object> targets = new ArrayList<>();
        createInjections(activity, targets);
        if (!injectViews(activity, targets)) {
            watchContent(activity, targets, contentFrame(activity));
        }
    }

    /**
     * Adds target to targets and fills its @Injection fields with new instances, recursively.
     */
    private static void createInjections(Object target, List<Object> targets) {
        targets.add(target);
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Injection.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.getType().getDeclaredConstructor().newInstance();
                    field.set(target, value);
                    createInjections(value, targets);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    /**
     * Fills every @ViewInject field of targets whose view exists now.
     *
     * @return true when every such field has its view
     */
    private static boolean injectViews(Activity activity, List<Object> targets) {
        // Looked up on the decor view: Activity.findViewById could make AppCompat build its decor
        // while it is already doing so.
        View decor = activity.getWindow().getDecorView();
        boolean complete = true;
        for (Object target : targets) {
            for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    ViewInject viewInject = field.getAnnotation(ViewInject.class);
                    if (viewInject == null) {
                        continue;
                    }
                    View view = decor.findViewById(viewInject.value());
                    if (view == null) {
                        complete = false;
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
        return complete;
    }

    private static ViewGroup contentFrame(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Injects the views each time something is added to the content frame, until all are found.
     * AppCompat puts its own decor into the frame and moves the content id to a frame inside it,
     * so the watch follows the id to that frame.
     */
    private static void watchContent(final Activity activity, final List<Object> targets, ViewGroup frame) {
        if (frame == null) {
            return;
        }
        frame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (injectViews(activity, targets)) {
                    ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                    return;
                }
                ViewGroup current = contentFrame(activity);
                if (current != null && current != parent) {
                    ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                    watchContent(activity, targets, current);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }
}
