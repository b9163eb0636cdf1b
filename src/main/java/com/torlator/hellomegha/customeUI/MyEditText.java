/*
 * An AppCompat edit text with only the constructor used when it is inflated from layout XML.
 */
package com.torlator.hellomegha.customeUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
