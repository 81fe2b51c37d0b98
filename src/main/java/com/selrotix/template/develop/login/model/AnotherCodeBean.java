/*
 * Pairs a type code with a codeImg string. type can be set but codeImg can only be read; type is
 * text, so compare it with equals.
 */
package com.selrotix.template.develop.login.model;

/**
 * 图形验证码：type 为 "2" 时需要输入 codeImg 中的验证码
 */
public class AnotherCodeBean {
    private String type;
    private String codeImg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCodeImg() {
        return codeImg;
    }
}
