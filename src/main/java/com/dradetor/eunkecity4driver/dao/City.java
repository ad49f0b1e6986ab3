/*
 * A plain data holder with getters and setters only. It has no id field and nothing checks the
 * values, so empty names or repeated codes pass through unchanged.
 */
package com.dradetor.eunkecity4driver.dao;

/**
 * A row of the City table: the name, the province (code), the city code (branch) and the hot-city
 * flag. Every field is boxed, so any of them may be null; a null defaultFlag is not the same as
 * false, so check before unboxing.
 */
public class City {
    private String name;
    private String code;
    private String branch;
    private Boolean defaultFlag;

    public City() {
    }

    /**
     * code and branch are both Strings, so swapping them here still compiles.
     */
    public City(String name, String code, String branch, Boolean defaultFlag) {
        this.name = name;
        this.code = code;
        this.branch = branch;
        this.defaultFlag = defaultFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
