/*
 * A plain AppCompatTextView subclass with just the attribute-set constructor that layout inflation
 * uses.
 */
package com.torlator.hellomegha.customeUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
