// Stand-in for the XCoder library (not served here): marks a field that ViewUtils.inject fills
// with the activity's view of the given id.
package com.xcoder.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * View field filled by {@link com.xcoder.lib.injection.ViewUtils}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    /** Id of the view. */
    int value();
}
