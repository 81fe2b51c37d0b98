/*
 * Describes one withdrawal account: an int id, an int type code, and the holder name, card name
 * and account number as strings. The fields are stored as given and nothing here checks them.
 */
package com.selrotix.template.develop.integral.model;

/**
 * 积分提现账户；type 1 为银行卡，2 为支付宝
 */
public class BringMoneyAccount {
    private int id;
    /**
     * Only 1 and 2 are named by the class comment; nothing here rejects other values.
     */
    private int type;
    private String accountName;
    /**
     * The card name stored as text.
     */
    private String cardName;
    /**
     * Kept as a string, so leading zeros survive and no numeric overflow can occur.
     */
    private String accountNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
