package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.android.haki.ads.helper.Dismissible
import org.slf4j.helpers.c_2

class NativeButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0),
    Dismissible {
    override fun onDismiss() {
        c_2.v(this)
    }
}
