/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.dradetor.eunkecity4driver.api;

public class DriverInfoStub {
}
