/*
 * Builds the loading row for a RecyclerView. Each call wraps a new ProgressBar in a minimal
 * ViewHolder, which is needed because RecyclerView.ViewHolder is abstract.
 */
package com.dradetor.eunkecity4driver.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

/**
 * The footer row that the order lists show while the next page loads.
 */
public class LoadingFooterFactory {

    public static RecyclerView.ViewHolder create(Context context) {
        return new LoadingHolder(new ProgressBar(context));
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {
        LoadingHolder(ProgressBar progressBar) {
            super(progressBar);
        }
    }
}
