// Stand-in for the ad SDK (not served): an inline ad is a sky-blue placeholder over its container;
// a tap on it is a click, and it is then closed.
package com.solvovia.sdk.yxads.osk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.solvovia.sdk.yxads.osk.Listener.YXInlineListener;

public class YXInline extends YXBanner {

    public YXInline(Activity act, String name, ViewGroup container, YXInlineListener listener) {
        super(act, name, container, listener);
    }

    @Override
    protected int color() {
        return Color.rgb(120, 200, 255);
    }

    @Override
    protected void onTap() {
        super.onTap();
        hide();
        mListener.onADClose();
    }
}
