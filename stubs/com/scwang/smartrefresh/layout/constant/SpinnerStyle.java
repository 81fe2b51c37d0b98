// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: how a
// header or footer moves while the layout is pulled.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while the layout is pulled. This stand-in only knows the one
 * style its views use and lays every header and footer out that way.
 */
public enum SpinnerStyle {
    /** The header or footer moves together with the content. */
    Translate
}
