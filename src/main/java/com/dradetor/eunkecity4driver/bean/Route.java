/*
 * Holds a driving route as a start, an ordered list of stops and a destination. It parcels start
 * and destination as nested Poi objects and writes the stops as a list. Equality and hashing cover
 * all three parts, and the stop lists are compared element by element, in order, through
 * Poi.equals.
 */
package com.dradetor.eunkecity4driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 行车路线
 */
public class Route extends BaseBean implements Parcelable {

    public static final Creator<Route> CREATOR = new RouteCreator();

    private Poi start;
    private ArrayList<Poi> stops;
    private Poi destination;

    public Route() {
    }

    /**
     * Reads start, then destination, then stops, which matches writeToParcel rather than the field
     * declaration order. readArrayList returns an untyped list, which is assigned to stops without
     * a type check.
     */
    public Route(Parcel parcel) {
        start = parcel.readParcelable(Poi.class.getClassLoader());
        destination = parcel.readParcelable(Poi.class.getClassLoader());
        stops = parcel.readArrayList(Poi.class.getClassLoader());
    }

    public Route(Poi start, Poi destination, ArrayList<Poi> stops) {
        this.start = start;
        // A null stops argument becomes an empty list, so a route made with this constructor
        // always has a list. The no-arg constructor and setStops can still leave stops null.
        this.stops = stops == null ? new ArrayList<Poi>() : stops;
        this.destination = destination;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Route route = (Route) o;

        if (destination != null ? !destination.equals(route.destination) : route.destination != null)
            return false;
        if (start != null ? !start.equals(route.start) : route.start != null) return false;
        return !(stops != null ? !stops.equals(route.stops) : route.stops != null);

    }

    @Override
    public int hashCode() {
        int result = start != null ? start.hashCode() : 0;
        result = 31 * result + (stops != null ? stops.hashCode() : 0);
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        return result;
    }

    public Poi getStart() {
        return start;
    }

    public void setStart(Poi start) {
        this.start = start;
    }

    public ArrayList<Poi> getStops() {
        return stops;
    }

    public void setStops(ArrayList<Poi> stops) {
        this.stops = stops;
    }

    public Poi getDestination() {
        return destination;
    }

    public void setDestination(Poi destination) {
        this.destination = destination;
    }

    @Override
    public String toString() {
        return "Route{" +
                "start='" + start + '\'' +
                ", stops=" + stops +
                ", destination='" + destination + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeParcelable(start, flags);
            dest.writeParcelable(destination, flags);
            dest.writeList(stops);
        }
    }
}
