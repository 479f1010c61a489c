/*
 * Stand-in for com.aigestudio.wheelpicker.WheelPicker (a scrolling choice wheel; no registry serves
 * it): a NumberPicker that shows the given data and reports the chosen item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds on the platform NumberPicker, whereas the library's WheelPicker is its own View
 * that draws the wheel, so the NumberPicker methods inherited here are not part of the library's
 * API.
 */
public class WheelPicker extends NumberPicker {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        if (!data.isEmpty()) {
            String[] values = new String[data.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(data.get(i));
            }
            setDisplayedValues(values);
        }
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) ->
                listener.onItemSelected(this, newVal < data.size() ? data.get(newVal) : null, newVal));
    }
}
