/* Stand-in for the mobile ads SDK, which no registry here serves: no network, no tracking. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Shows as a plain grey box of its ad size. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Nothing is fetched: the box stands in for the ad. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density),
                adSize == null ? 0 : Math.round(adSize.height * density));
    }
}
