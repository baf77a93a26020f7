/*
 * Shows the privacy policy screen from its layout and requests a banner ad for its AdView with a
 * default AdRequest built without options; nothing else is loaded, stored or handled here.
 */
package com.lanterix.flp.flpusacatalog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityPrivacyPolicy extends AppCompatActivity {

    private AdView policy_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        policy_banner_ad = (AdView)findViewById(R.id.policy_banner_ad);
        AdRequest ad_query_policy = new AdRequest
                .Builder()
                .build();
        policy_banner_ad.loadAd(ad_query_policy);
    }
}
