// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the handle
// a header or footer receives in onInitialized.
package com.scwang.smartrefresh.layout.api;

/**
 * Handle passed to a header or footer when the layout first measures it. No view here uses it,
 * so it has no members.
 */
public interface RefreshKernel {
}
