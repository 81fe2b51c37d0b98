/*
 * Plain data holder for a response that carries two lists: banner entries and per-company bill
 * summaries. Each nested bean only stores and returns values, with no checks or conversion. Each
 * setter stores the reference it is given without copying, so a getter returns null until its
 * setter runs.
 */
package com.selrotix.template.develop.waterandelec.model;

import java.util.List;

public class WaterAndElecTopModel {

    /**
     * Banner entries in the order received. This is null if never set.
     */
    private List<BannersBean> banners;

    /**
     * One summary entry per company. This is null if never set.
     */
    private List<CompanyBillListBean> companyBillList;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<CompanyBillListBean> getCompanyBillList() {
        return companyBillList;
    }

    public void setCompanyBillList(List<CompanyBillListBean> companyBillList) {
        this.companyBillList = companyBillList;
    }

    /**
     * One banner's display and target data, all held as strings except the image size.
     */
    public static class BannersBean {
        private String target_imageUrl;
        private String target_title;
        private String target_type;
        private TargetImageSizeBeanX target_imageSize;
        /**
         * A separate field from target_type, with its own getter and setter. Setting one does not
         * change the other.
         */
        private String targetType;
        private String target_module;
        private String target_sel_imageUrl;
        /**
         * Stored as an opaque string. No parsing happens here.
         */
        private String target_param;

        public String getTarget_imageUrl() {
            return target_imageUrl;
        }

        public void setTarget_imageUrl(String target_imageUrl) {
            this.target_imageUrl = target_imageUrl;
        }

        public String getTarget_title() {
            return target_title;
        }

        public void setTarget_title(String target_title) {
            this.target_title = target_title;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public TargetImageSizeBeanX getTarget_imageSize() {
            return target_imageSize;
        }

        public void setTarget_imageSize(TargetImageSizeBeanX target_imageSize) {
            this.target_imageSize = target_imageSize;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getTarget_module() {
            return target_module;
        }

        public void setTarget_module(String target_module) {
            this.target_module = target_module;
        }

        public String getTarget_sel_imageUrl() {
            return target_sel_imageUrl;
        }

        public void setTarget_sel_imageUrl(String target_sel_imageUrl) {
            this.target_sel_imageUrl = target_sel_imageUrl;
        }

        public String getTarget_param() {
            return target_param;
        }

        public void setTarget_param(String target_param) {
            this.target_param = target_param;
        }

        /**
         * Image dimensions as ints, which default to 0 when never set. A missing size therefore
         * reads as 0 by 0 rather than null.
         */
        public static class TargetImageSizeBeanX {
            private int width;
            private int height;

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }

    /**
     * Bill summary for one company.
     */
    public static class CompanyBillListBean {
        /**
         * Fee counts are strings, so any arithmetic or formatting needs the caller to parse them
         * first. An absent value stays null, not 0.
         */
        private String waterFeeCount;
        private String companyId;
        private String elecFeeCount;
        /**
         * Kept under this name as received, next to companyName.
         */
        private String gionName;
        private String companyName;

        public String getWaterFeeCount() {
            return waterFeeCount;
        }

        public void setWaterFeeCount(String waterFeeCount) {
            this.waterFeeCount = waterFeeCount;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getElecFeeCount() {
            return elecFeeCount;
        }

        public void setElecFeeCount(String elecFeeCount) {
            this.elecFeeCount = elecFeeCount;
        }

        public String getGionName() {
            return gionName;
        }

        public void setGionName(String gionName) {
            this.gionName = gionName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
