// Stand-in for the ad SDK (not served): no ad is fetched; show() puts a plain placeholder, a gold
// block with the word AD, beside any views the container holds, and a tap on it is the ad's click.
package com.solvovia.sdk.yxads.osk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvovia.sdk.yxads.osk.Listener.YXBannerListener;
import com.solvovia.sdk.yxads.osk.common.YXAdError;

public class YXBanner {
    protected final Activity mAct;
    protected final String mName;
    protected final ViewGroup mContainer;
    protected final YXBannerListener mListener;
    protected TextView mView;

    public YXBanner(Activity act, String name, ViewGroup container, YXBannerListener listener) {
        mAct = act;
        mName = name;
        mContainer = container;
        mListener = listener;
    }

    /** Works on the UI thread, as timed ads call it from a timer thread. */
    public void show() {
        mAct.runOnUiThread(() -> {
            if (mContainer == null) {
                mListener.onADError(new YXAdError(1001, "no container for " + mName));
                return;
            }
            mView = new TextView(mAct);
            mView.setText("AD");
            mView.setGravity(Gravity.CENTER);
            mView.setTextColor(Color.BLACK);
            mView.setBackgroundColor(color());
            mView.setOnClickListener(v -> onTap());
            mContainer.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADShow();
        });
    }

    protected int color() {
        return Color.rgb(255, 200, 0);
    }

    protected void onTap() {
        mListener.onADClick();
    }

    public void hide() {
        mAct.runOnUiThread(() -> {
            if (mContainer != null && mView != null) {
                mContainer.removeView(mView);
            }
        });
    }

    public void destroy() {
        hide();
    }
}
