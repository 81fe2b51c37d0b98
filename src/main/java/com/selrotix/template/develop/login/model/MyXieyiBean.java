/*
 * Holds a single user agreement text, read and written through one getter and setter.
 */
package com.selrotix.template.develop.login.model;

public class MyXieyiBean {

    private String userAgreement;

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
}
