/*
 * Shows the titles of one category, chosen by the "cate_id" extra, as a striped list under a
 * banner ad and a heading. The category number selects resources by name, so category 3 reads the
 * array "categories_3" and the string "season_3". Tapping a row shows an interstitial through
 * AdsAdmob, and only once that finishes opens ViewPdf with the same category and the tapped
 * position.
 */
package com.VeldeNex.Rules2020;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

public class ActivityListViewX extends AppCompatActivity {

    RelativeLayout relativeLayout;
    AdsAdmob adsAdmob;
    ListView listView;
    int cate_id, categoriesId;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);
        adsAdmob = new AdsAdmob(this);
        relativeLayout = findViewById(R.id.adView2);
        adsAdmob.showBannerAds(relativeLayout, getAdSize());

        cate_id = getIntent().getExtras().getInt("cate_id");
        listView = findViewById(R.id.listView);
        TextView textView = findViewById(R.id.textView);
        // getIdentifier returns 0 when no resource has that name, and getStringArray then throws,
        // so every category number passed in needs both a matching array and a matching string.
        categoriesId = getResources().getIdentifier("categories_" + cate_id, "array", getPackageName());
        String[] titles = getResources().getStringArray(categoriesId);
        int season_id = getResources().getIdentifier("season_" + cate_id, "string", getPackageName());
        textView.setText(getString(season_id));
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Odd and even rows get different backgrounds; the colour is set in both branches
                // because recycled views keep whatever an earlier row gave them.
                if (position % 2 == 1) {
                    view.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFE4E3E3"));
                }
                return view;
            }
        };

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(ActivityListViewX.this, ViewPdf.class);
                intent.putExtra("cate_id", cate_id);
                // The position is zero-based and is the same index ViewPdf uses into this titles
                // array.
                intent.putExtra("page_id", position);
                // startActivity runs only inside the callback, which fires after the ad closes,
                // fails, or at once when no ad is ready.
                adsAdmob.showBig(new AdsAdmob.AdFinished() {
                    @Override
                    public void onAdFinished() {
                        startActivity(intent);
                    }
                });



            }
        });
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent units, e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ActivityListViewX.this, adWidth);
    }

    public void btn_rjo3(View view) {
        finish();

    }
}
