/*
 * Holds one list of post items. It has no setter, so it stays null unless filled some other way.
 */
package com.selrotix.template.develop.main.model;

import java.util.List;

/**
 * 发现页帖子列表（分页）
 */
public class CommunityFragmentBean {
    private List<CommunityFragmentItemBean> postList;

    public List<CommunityFragmentItemBean> getPostList() {
        return postList;
    }
}
