/*
 * Declares an empty final class with no fields or methods.
 */
package com.dradetor.eunkecity4driver;

public final class EmptyHolder {
}
