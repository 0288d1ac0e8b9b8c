/*
 * Shows one document from the app's assets, with its title above and a banner ad below. The
 * "cate_id" and "page_id" extras pick the title from the array "categories_<cate_id>" and the file
 * "<cate_id>/<page_id+1>.pdf", so ActivityListViewX's zero-based row position maps to one-based
 * file names.
 */
package com.VeldeNex.Rules2020;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdSize;

public class ViewPdf extends AppCompatActivity {
    private PDFView pdfView;
    int page_id, cate_id;
    RelativeLayout relativeLayout;
    AdsAdmob adsAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
        adsAdmob = new AdsAdmob(this);
        relativeLayout = findViewById(R.id.adView3);
        adsAdmob.showBannerAds(relativeLayout, getAdSize());

        page_id = getIntent().getExtras().getInt("page_id");
        cate_id = getIntent().getExtras().getInt("cate_id");
        TextView textView = findViewById(R.id.textView);

        int categoriesId = getResources().getIdentifier("categories_" + cate_id, "array", getPackageName());
        String[] titles = getResources().getStringArray(categoriesId);

        // page_id is still zero-based here; an index past the end of the array throws.
        textView.setText(titles[page_id]);
        pdfView = findViewById(R.id.pdfView);

        // Incremented after the title lookup, e.g. category 2, position 0 loads "2/1.pdf".
        page_id++;
        pdfView.fromAsset(cate_id + "/" + page_id + ".pdf").load();

    }


    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The same pixel-to-dp conversion that the list screen uses to size its banner.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ViewPdf.this, adWidth);
    }

    public void btn_rjo3(View view) {
        finish();

    }

}
