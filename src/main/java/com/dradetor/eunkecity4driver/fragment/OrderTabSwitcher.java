/*
 * Host contract; WorkStatusFragment casts its activity to it to switch tabs.
 */
package com.dradetor.eunkecity4driver.fragment;

public interface OrderTabSwitcher {
    void switchTab(int index);
}
