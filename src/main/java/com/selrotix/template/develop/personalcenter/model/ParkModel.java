/*
 * Holds one park for the picker as a numeric id and a name.
 */
package com.selrotix.template.develop.personalcenter.model;

/**
 * 园区（个人信息页的园区选择）
 */
public class ParkModel {
    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
