// Stand-in for the XCoder library (not served here): marks a field that ViewUtils.inject fills
// with a new instance of the field's type, itself injected in turn.
package com.xcoder.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field to be created by {@link com.xcoder.lib.injection.ViewUtils}; its type needs a no-argument
 * constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Injection {
}
