/*
 * Empty class with no fields or methods of its own.
 */
package com.dradetor.eunkecity4driver.api;

public class PushConfirmApi {
}
