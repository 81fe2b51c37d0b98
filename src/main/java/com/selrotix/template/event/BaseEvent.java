/*
 * Carries one string tag that names an event; the constants hold the tag values the app uses, and
 * the tag can be read or replaced after construction.
 */
package com.selrotix.template.event;

public class BaseEvent {

    public static final String SWITCHTAB = "Switchtab";//积分界面跳到充值界面
    public static final String BRINGMONEYSUCCESS = "bringmoneysuccess";//充值成功时调用
    public static final String SHOWSCROLLTOPICON = "showscrolltopicon";
    public static final String SCROLLTOP = "scrolltop";//滑动到头部
    public static final String ACCOUNTDELETE = "accountdelete";//账号删除
    public static final String UPDATEBILL = "updatebill";//账单界面刷新
    public static final String BRINGACCOUNTUPDATE = "bringaccountupdate";//充值界面数据刷新

    /**
     * Public and mutable, so it can be changed directly as well as through setTag.
     */
    public String tag;

    public BaseEvent(String tag) {
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
