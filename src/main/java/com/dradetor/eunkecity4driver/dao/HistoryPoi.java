/*
 * Data holder for one place record with a name, address, city, coordinates and a timestamp. It is
 * filled either through the all-field constructor or through the setters.
 */
package com.dradetor.eunkecity4driver.dao;

public class HistoryPoi {
    private String name;
    private String address;
    private String city;
    /**
     * Boxed Double and Long let latitude, longitude and timestamp stay null when unset, whereas
     * primitives would default to 0.
     */
    private Double latitude;
    private Double longitude;
    private Long timestamp;

    /**
     * The no-argument constructor leaves every field null.
     */
    public HistoryPoi() {
    }

    /**
     * Arguments are stored as given, with no checks on range or null.
     */
    public HistoryPoi(String name, String address, String city, Double latitude, Double longitude, Long timestamp) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
