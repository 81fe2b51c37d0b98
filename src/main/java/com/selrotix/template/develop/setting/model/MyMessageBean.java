/*
 * Holds one page of the user's messages in the list list1, whose items carry a title, a content
 * text and a creation date. All three item fields are Strings, so the date is kept in whatever
 * text form it arrives in and is not parsed here. The list itself is exposed through a getter
 * only.
 */
package com.selrotix.template.develop.setting.model;

import java.util.List;

/**
 * 我的消息列表（分页）
 */
public class MyMessageBean {
    private List<List1Bean> list1;

    public List<List1Bean> getList1() {
        return list1;
    }

    /**
     * 一条消息
     */
    public static class List1Bean {
        private String title;
        private String content;
        private String createDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
