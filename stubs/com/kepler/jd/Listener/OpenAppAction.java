// Stand-in for the JD Kepler SDK (the JD app and servers can't be reached here): the callback
// told how opening a JD page went.
package com.kepler.jd.Listener;

/**
 * Told the status of an attempt to open a JD page.
 */
public interface OpenAppAction {

    void onStatus(int status);
}
