/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.dradetor.eunkecity4driver.fragment;

class FragmentPlaceholder {
}
