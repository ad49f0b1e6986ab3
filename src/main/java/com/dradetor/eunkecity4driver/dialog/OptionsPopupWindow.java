/*
 * Popup showing a title and a vertical list of option buttons, each with its own label and
 * background. Every addOption call inserts into the options list and then rebuilds all rows from
 * that list. Because of this rebuild, the index given to each OptionClickListener matches the
 * option's current position.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPopupWindow extends PopupWindow {
    @InjectView(R.id.option_container)
    LinearLayout mOptionContainer;

    @InjectView(R.id.option_title)
    TextView mTitleTv;

    private Context context = null;
    private List<OptionItem> options = new ArrayList<OptionItem>();
    OnOptionSelectedListener listener = null;

    public OptionsPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        View view = View.inflate(this.context, R.layout.bottom_option_popup, null);
        setContentView(view);

        // Views are bound right after the layout is set, so setTitle and addOption work
        // immediately after construction.
        ButterKnife.inject(this, view);
    }

    /**
     * Uses List.add(index, ...), so index must lie between 0 and the current count. With two
     * options, index 2 appends and index 0 puts the new one first. Any other index throws before
     * anything is redrawn.
     */
    public void addOption(int index, String name, int bgResId) {
        options.add(index, new OptionItem(name, bgResId));
        renderOptions();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitleRes(int titleRes) {
        mTitleTv.setText(titleRes);
    }

    public void setOptionListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public static class OptionHolder {
        @InjectView(R.id.option_name)
        TextView mOptionTv;
    }

    protected Context getContext() {
        return context;
    }

    private void renderOptions() {
        mOptionContainer.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            View optionView = View.inflate(context, R.layout.option_popup_item, null);
            OptionHolder holder = new OptionHolder();
            ButterKnife.inject(holder, optionView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a top margin, which puts spacing between rows but not
            // above the first one.
            if (i > 0) {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.option_popup_item_margin);
            }

            // Each row's listener receives its own index and this popup.
            final int index = i;
            holder.mOptionTv.setOnClickListener(new OptionClickListener(this,index));
            final OptionItem item = options.get(index);

            holder.mOptionTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.mOptionTv.setText(item.label);
            holder.mOptionTv.setBackgroundResource(item.bgResId);

            mOptionContainer.addView(optionView, params);
        }
    }
}
