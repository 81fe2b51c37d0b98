// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the states
// the layout passes through, reported to its header and footer.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout. Every change is reported to the header and footer through
 * onStateChanged.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    Refreshing,
    /** Refresh finished; the header stays open for the delay its onFinish returned. */
    RefreshFinish,
    PullUpToLoad,
    Loading,
    /** Load-more finished; the footer stays open for the delay its onFinish returned. */
    LoadFinish
}
