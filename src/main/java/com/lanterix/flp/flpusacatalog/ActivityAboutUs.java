/*
 * Shows the about screen from its layout and loads a banner ad into the layout's AdView with a
 * default AdRequest built without options; the class defines no behavior beyond that.
 */
package com.lanterix.flp.flpusacatalog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityAboutUs extends AppCompatActivity {

    private AdView about_us_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        about_us_banner_ad = (AdView)findViewById(R.id.about_us_banner_ad);
        AdRequest ad_query_about = new AdRequest
                .Builder()
                .build();
        about_us_banner_ad.loadAd(ad_query_about);
    }
}
