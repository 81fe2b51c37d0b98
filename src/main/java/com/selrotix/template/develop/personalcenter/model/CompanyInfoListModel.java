/*
 * Describes one of a user's company records: ids for the record, its address and the company, plus
 * the company's name, address, job, city and the park it sits in as a nested ParkBean. Only the
 * company id, name, city and park can be set; the other fields are read-only.
 */
package com.selrotix.template.develop.personalcenter.model;

/**
 * 用户的一条企业信息
 */
public class CompanyInfoListModel {
    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String companyInfoId;
    private String companyInfoAddressId;
    private String companyId;
    private String companyName;
    private String companyAddress;
    private String job;
    private String city;
    /**
     * May be null when no park came with the record, so check it before calling getParkName.
     */
    private ParkBean park;

    public String getCompanyInfoId() {
        return companyInfoId;
    }

    public String getCompanyInfoAddressId() {
        return companyInfoAddressId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getJob() {
        return job;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ParkBean getPark() {
        return park;
    }

    public void setPark(ParkBean park) {
        this.park = park;
    }

    /**
     * 企业所在园区
     */
    public static class ParkBean {
        private String parkId;
        private String parkName;

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }
    }
}
