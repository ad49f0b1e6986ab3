/*
 * When run, shows the swipe-refresh spinner, but only if the fragment's requesting flag is still
 * set.
 */
package com.dradetor.eunkecity4driver.fragment;

class CargoRefreshRunnable implements Runnable {
    final CargoListFragment fragment;

    CargoRefreshRunnable(CargoListFragment cargoListFragment) {
        fragment = cargoListFragment;
    }

    @Override
    public void run() {
        if (fragment.requesting)
            fragment.mSwipeRefreshLayout.setRefreshing(true);
    }
}
