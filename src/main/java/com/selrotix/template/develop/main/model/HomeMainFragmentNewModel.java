/*
 * Holds two lists of CommonBannerModel for a module page, both null until filled. banners has a
 * setter; functions has only a getter.
 */
package com.selrotix.template.develop.main.model;

import java.util.List;

/**
 * 模块首页数据：轮播图与功能入口
 */
public class HomeMainFragmentNewModel {
    private List<CommonBannerModel> banners;
    private List<CommonBannerModel> functions;

    public List<CommonBannerModel> getBanners() {
        return banners;
    }

    public void setBanners(List<CommonBannerModel> banners) {
        this.banners = banners;
    }

    public List<CommonBannerModel> getFunctions() {
        return functions;
    }
}
