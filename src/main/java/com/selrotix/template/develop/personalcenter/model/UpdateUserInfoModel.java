package com.selrotix.template.develop.personalcenter.model;

/**
 * 修改用户信息接口的返回，调用方不读取任何字段
 */
public class UpdateUserInfoModel {
}
