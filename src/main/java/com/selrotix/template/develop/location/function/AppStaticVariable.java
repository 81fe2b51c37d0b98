/*
 * Shared constants: an integer code, the Intent extra keys under which a picked place's longitude,
 * latitude, name and address are returned, and one exception class name.
 */
package com.selrotix.template.develop.location.function;

public class AppStaticVariable {

    public static final int MAP_SEARCH_CODE = 505;
    public static final String MAP_SEARCH_LONGITUDE = "MAP_SEARCH_LONGITUDE";//经度
    public static final String MAP_SEARCH_LATITUDE = "MAP_SEARCH_LATITUDE";//纬度
    public static final String MAP_SEARCH_NAME = "MAP_SEARCH_NAME";//名称
    public static final String MAP_SEARCH_ADDRESS = "MAP_SEARCH_ADDRESS";//地址

    public static final String TOAST_ERROR_TIMEOUT = "java.net.SocketTimeoutException";//网络请求超时
}
