/*
 * Inflates every file in the layout resource directory through an activity themed with AppTheme,
 * keeping each failure as the layout name plus its deepest cause, then fails once with all of them
 * listed, so one run reports every broken layout.
 */
package com.selrotix.template.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selrotix.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of src/main/res inflates in the app's theme: its view classes exist, take the
 * layout constructor and accept the attributes given.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; list() returns null when the directory is absent.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            // Each file is taken to end in .xml, and the rest must match an R.layout field name.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                int id = R.layout.class.getField(name).getInt(null);
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (Exception | Error e) {
                // Follows the cause chain to its end so the message shows the innermost error, not
                // its wrappers.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // With few or no files the loop would check nothing and pass, so a minimum count is
        // required.
        assertTrue(files.length > 250);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
