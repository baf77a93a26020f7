/*
 * Inflates the activity_our_apps layout and asks the banner view in it to load an ad, each time
 * the activity is created.
 */
package com.lanterix.flp.flpusacatalog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityOurApps extends AppCompatActivity {

    private AdView our_apps_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_apps);

        // This lookup must follow setContentView, or findViewById finds no view and loadAd throws
        // a NullPointerException.
        our_apps_banner_ad = (AdView)findViewById(R.id.our_apps_banner_ad);
        AdRequest ad_query_our_apps = new AdRequest
                .Builder()
                .build();
        our_apps_banner_ad.loadAd(ad_query_our_apps);
    }
}
