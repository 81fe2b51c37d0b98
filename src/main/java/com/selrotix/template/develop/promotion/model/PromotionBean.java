/*
 * Holds a promotion page's data: one ActivityBean with status, time stamp, share text, images and
 * a ColoursBean, plus a list of DetailListBean sections. Each section pairs a DetailBean name with
 * CommonOfficeListItem products. Most nested fields have getters only, so they stay null or 0
 * unless written directly.
 */
package com.selrotix.template.develop.promotion.model;

import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import java.util.List;

/**
 * 促销活动页数据：活动配置与各分区商品
 */
public class PromotionBean {
    /**
     * Has a setter, and may be null when no activity data was set.
     */
    private ActivityBean activity;
    /**
     * Getter only, so the section list may be null, and callers should treat null as no sections.
     */
    private List<DetailListBean> detailList;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * 活动配置（状态、分享信息、配色与图片）
     */
    public static class ActivityBean {
        /**
         * The status is an int that defaults to 0, and its meaning is not defined in this class.
         */
        private int status;
        /**
         * A long that defaults to 0. Its unit is not defined here, so do not assume seconds or
         * milliseconds.
         */
        private long timeStamp;
        /**
         * This field and the other text fields below it have getters only, so each is null unless
         * written directly.
         */
        private String activityname;
        private String shareimg;
        private String sharedescribe;
        private String sharePath;
        private String banner;
        private String titleHead;
        private String titleBanner;
        private String timerIcon;
        /**
         * Getter only; a null value means no colours were provided, and callers must fall back to
         * their own.
         */
        private ColoursBean colours;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getActivityname() {
            return activityname;
        }

        public String getShareimg() {
            return shareimg;
        }

        public String getSharedescribe() {
            return sharedescribe;
        }

        public String getSharePath() {
            return sharePath;
        }

        public String getBanner() {
            return banner;
        }

        public String getTitleHead() {
            return titleHead;
        }

        public String getTitleBanner() {
            return titleBanner;
        }

        public String getTimerIcon() {
            return timerIcon;
        }

        public ColoursBean getColours() {
            return colours;
        }

        /**
         * 活动页配色
         */
        public static class ColoursBean {
            /**
             * Every colour is kept as text and nothing here checks its format, so code that parses
             * a colour must handle null or malformed values.
             */
            private String themeColor;
            private String moduleUndertoneColor;
            private String moduleBackgroundColor;
            private String timerFontColour;
            private String timerNumColour;
            private String timerNumBackgroundColor;
            private String tabCheckedColor;
            private String tabUnCheckedColor;

            public String getThemeColor() {
                return themeColor;
            }

            public String getTabCheckedColor() {
                return tabCheckedColor;
            }

            public String getTabUnCheckedColor() {
                return tabUnCheckedColor;
            }

            public String getModuleUndertoneColor() {
                return moduleUndertoneColor;
            }

            public String getModuleBackgroundColor() {
                return moduleBackgroundColor;
            }

            public String getTimerFontColour() {
                return timerFontColour;
            }

            public String getTimerNumColour() {
                return timerNumColour;
            }

            public String getTimerNumBackgroundColor() {
                return timerNumBackgroundColor;
            }
        }
    }

    /**
     * 活动的一个分区及其商品
     */
    public static class DetailListBean {
        /**
         * Both fields in a section have setters, unlike most of the activity fields.
         */
        private DetailBean detail;
        /**
         * Uses the same product type as the common list views, so the same list display code can
         * show these products.
         */
        private List<CommonOfficeListItem> productList;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CommonOfficeListItem> getProductList() {
            return productList;
        }

        public void setProductList(List<CommonOfficeListItem> productList) {
            this.productList = productList;
        }

        /**
         * 分区信息
         */
        public static class DetailBean {
            /**
             * This is the only field and it has a getter only, so the section name is null unless
             * written directly.
             */
            private String activitydetailname;

            public String getActivitydetailname() {
                return activitydetailname;
            }
        }
    }
}
