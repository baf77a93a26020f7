/*
 * Shows the how-to-use screen from its layout and loads a banner ad into its AdView with a default
 * AdRequest; it holds no state beyond the ad view and defines nothing more.
 */
package com.lanterix.flp.flpusacatalog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HowToUseActivity extends AppCompatActivity {

    private AdView how_to_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        how_to_banner_ad = (AdView)findViewById(R.id.how_banner_ad);
        AdRequest ad_query_how = new AdRequest
                .Builder()
                .build();
        how_to_banner_ad.loadAd(ad_query_how);
    }
}
