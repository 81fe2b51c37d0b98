/*
 * Wraps the list of to-do items. Each BacklogListBean carries a target type and module as text,
 * plus a nested TargetParamBean with a title and button text.
 */
package com.selrotix.template.develop.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * “我的”页的待办事项列表
 */
public class BackLogModel {
    private List<BacklogListBean> backlogList;

    /**
     * There is no setter, so this is null unless the field is filled some other way.
     */
    public List<BacklogListBean> getBacklogList() {
        return backlogList;
    }

    /**
     * 一条待办及其跳转目标
     */
    public static class BacklogListBean implements Serializable {
        private String target_type;
        private String target_module;
        /**
         * TargetParamBean has to stay Serializable: serializing a BacklogListBean, for example
         * into an Intent extra, also writes this field, and throws NotSerializableException if the
         * value's class is not Serializable.
         */
        private TargetParamBean target_param;

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_module() {
            return target_module;
        }

        public void setTarget_module(String target_module) {
            this.target_module = target_module;
        }

        public TargetParamBean getTarget_param() {
            return target_param;
        }

        public void setTarget_param(TargetParamBean target_param) {
            this.target_param = target_param;
        }

        /**
         * 待办的标题与按钮文字
         */
        public static class TargetParamBean implements Serializable {
            /**
             * Both strings have getters only, so they are read-only through this class.
             */
            private String backlog_title;
            private String backlog_btnTitle;

            public String getBacklog_title() {
                return backlog_title;
            }

            public String getBacklog_btnTitle() {
                return backlog_btnTitle;
            }
        }
    }
}
