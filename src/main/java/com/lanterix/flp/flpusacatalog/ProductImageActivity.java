/*
 * Shows one product's image full screen, with the product name as the title and a banner ad. The
 * name and the image key come in as intent extras. The image key is looked up as a drawable
 * resource by name, and the no_product drawable is used when the key is empty or has no match.
 */
package com.lanterix.flp.flpusacatalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ProductImageActivity extends AppCompatActivity {

    ImageView product_image_full;

    private Context context;

    private AdView mAdView_top_pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        context = this;

        ActionBar actionBar = getSupportActionBar();

        product_image_full = (ImageView) findViewById(R.id.product_image_full);

        Intent intent = getIntent();
        intent.getExtras();

        // Both extras are required. If either is missing, the activity goes back without showing
        // an image.
        if (intent.hasExtra("selected_product_name") && intent.hasExtra("selected_product_image"))
        {
            String product_image_ = intent.getStringExtra("selected_product_image");
            actionBar.setTitle(intent.getStringExtra("selected_product_name"));
            // An empty key becomes "no_product"; for example a key of x becomes "@drawable/x".
            String selected_product_image = "@drawable/"
                    + (product_image_.isEmpty() ? "no_product" : product_image_);
            // With a "@drawable/" prefix and a null type, getIdentifier takes the type from the
            // string and returns 0 when no such resource exists.
            int imageResource = context.getResources().getIdentifier(selected_product_image, null,
                    context.getPackageName());
            // Fall back to the placeholder image when the drawable is not found
            if(imageResource == 0)
            {
                imageResource = context.getResources().getIdentifier("@drawable/no_product", null,
                        context.getPackageName());
            }
            // The id here is never 0, because a missed lookup was replaced by the placeholder's
            // id.
            Drawable res = context.getResources().getDrawable(imageResource);
            product_image_full.setImageDrawable(res);
        }
        else
        {
            onBackPressed();
        }

        mAdView_top_pm = (AdView) findViewById(R.id.single_image_adView_top);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView_top_pm.loadAd(adRequest2);

    }
}
