/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.dradetor.eunkecity4driver.api;

public class EmptyBean8 {
}
