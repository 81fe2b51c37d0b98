// Stand-in for the JD Kepler SDK (the JD app and servers can't be reached here): the extra
// parameters sent with a JD page, none of which the app sets.
package com.kepler.jd.sdk.bean;

/**
 * Extra parameters attached when opening a JD page.
 */
public class KeplerAttachParameter {
}
