package com.lanterix.flp.flpusacatalog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.DBManager;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import java.text.DecimalFormat;

/**
 * Product detail screen for the entry in Globall.Single_selected_Product. It shows the cart totals
 * and lets the user add to the cart, open the large image behind an interstitial ad, and share the
 * product. Each share spends one of the user's points, and points can be earned by watching
 * rewarded videos.
 */
public class ViewProductActivity extends AppCompatActivity implements RewardedVideoAdListener {

    //Intializing controls
    ImageView single_product_image;
    TextView single_product_name, single_product_id, single_product_cat_id, single_product_cat_name, single_product_code,
            single_product_points, single_product_price_ncp, single_product_price_srp, single_product_price_as,
            single_product_price_am, single_product_price_s, single_product_price_m, single_product_desc, single_product_quantity;
    FloatingActionButton fab_single_view;

    // Global counting items and prices etc on top bar
    static TextView single_p_total_items, single_p_total_quantity, single_p_total_points, single_p_total_price;

    /**
     * Written by checkAvailability_nw and read by the add-to-cart handler right after the call.
     */
    private static boolean AlreadyAdded = false;
    private static boolean ReachedMaxLimit = false;

    TextView flp_user_points_nw, flp_user_points_alert;
    private Products SelectedProduct;
    ImageButton single_add_to_cart, single_up_quantity, single_down_quantity,refer_product_btn;
    private Context context;
    private DBManager mydbManager;
    private AdView mAdViewtop;
    private InterstitialAd SingleProductViewFullAd;
    private int user_flp_points=0;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_product);
        context = this;

        // The interstitial is requested up front so it may already be loaded when the image is
        // tapped.
        SingleProductViewFullAd = new InterstitialAd(this);
        SingleProductViewFullAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        SingleProductViewFullAd.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // The database stays open for the whole screen, because the point and profile handlers
        // below use it. onDestroy closes it.
        mydbManager = new DBManager(context);
        mydbManager.open();

        ActionBar actionBar = getSupportActionBar();


        single_product_name = (TextView) findViewById(R.id.single_product_name);
        single_product_image = (ImageView) findViewById(R.id.single_product_image);
        single_product_id = (TextView) findViewById(R.id.single_product_id);
        single_product_cat_id = (TextView) findViewById(R.id.single_product_cat_id);
        single_product_cat_name = (TextView) findViewById(R.id.single_product_cat_name);
        single_product_code = (TextView) findViewById(R.id.single_product_code);
        single_product_points = (TextView) findViewById(R.id.single_product_points);
        single_product_price_srp = (TextView) findViewById(R.id.single_product_price_srp);
        single_product_price_ncp = (TextView) findViewById(R.id.single_product_price_ncp);
        single_product_price_as = (TextView) findViewById(R.id.single_product_price_as);
        single_product_price_s = (TextView) findViewById(R.id.single_product_price_s);
        single_product_price_am = (TextView) findViewById(R.id.single_product_price_am);
        single_product_price_m = (TextView) findViewById(R.id.single_product_price_m);
        single_product_desc = (TextView) findViewById(R.id.single_product_desc);
        single_product_quantity = (TextView) findViewById(R.id.single_product_quantity);
        single_add_to_cart = (ImageButton) findViewById(R.id.single_add_to_cart);
        single_up_quantity = (ImageButton) findViewById(R.id.single_up_quantity);
        single_down_quantity = (ImageButton) findViewById(R.id.single_down_quantity);
        refer_product_btn = (ImageButton) findViewById(R.id.refer_product_btn);
        fab_single_view = (FloatingActionButton) findViewById(R.id.single_product_page_fab);
        single_p_total_items = (TextView) findViewById(R.id.single_p_total_products_count);
        single_p_total_quantity = (TextView) findViewById(R.id.single_p_quant_products_count);
        single_p_total_points = (TextView) findViewById(R.id.single_p_products_points_total);
        single_p_total_price = (TextView) findViewById(R.id.single_p_products_price_count);
        flp_user_points_nw = (TextView) findViewById(R.id.flp_user_points_nw);
        flp_user_points_alert = (TextView) findViewById(R.id.flp_user_points_alert);

        //Getting user points from db
        if(mydbManager.CheckUserHasProfile()) {
            Cursor userData =  mydbManager.GetUserRow();
            user_flp_points = userData.getInt(13);
            userData.close();
            //Showing user points in top banner
            flp_user_points_nw.setText(String.valueOf(user_flp_points));
            }
        CheckPointsAndShowMessage();

        //Setting product banner adview on single product page
        mAdViewtop = (AdView) findViewById(R.id.view_product_adView_top);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdViewtop.loadAd(adRequest2);

        // Only the first entry of the shared selection list is displayed.
        if(Globall.Single_selected_Product.size() > 0) {
            //Assigning selected product to a field
            SelectedProduct = Globall.Single_selected_Product.get(0);
            String product_pic = SelectedProduct.get_product_pic();
            String product_name = SelectedProduct.getName();
            String product_desc = SelectedProduct.get_desc();
            int product_id = SelectedProduct.getId();
            int cat_id = SelectedProduct.get_category_id();
            String cat_name = SelectedProduct.get_cat_name();
            String code = SelectedProduct.get_code();
            double product_points = SelectedProduct.get_points();
            double ncp = SelectedProduct.get_price_ncp();
            double srp = SelectedProduct.get_price_srp();
            double as = SelectedProduct.get_price_as();
            double s = SelectedProduct.get_price_s();
            double am = SelectedProduct.get_price_am();
            double m = SelectedProduct.get_price_m();

            //Converting price and points to show style
            DecimalFormat dec = new DecimalFormat("#0.00");
            DecimalFormat dec_points = new DecimalFormat("#0.000");
            String code_text = String.valueOf(code);
            String points_text = String.valueOf(dec_points.format(product_points));
            String price_srp_text = String.valueOf("$ " + dec.format(srp));
            String price_ncp_text = String.valueOf("$ " + dec.format(ncp));
            String price_as_text = String.valueOf("$ " + dec.format(as));
            String price_s_text = String.valueOf("$ " + dec.format(s));
            String price_am_text = String.valueOf("$ " + dec.format(am));
            String price_m_text = String.valueOf("$ " + dec.format(m));

            // An empty picture name falls back to the placeholder drawable name.
            if (product_pic.isEmpty()) {
                product_pic = "no_product";
            }
            product_pic = "@drawable/" + product_pic;


            int imageResourceId = 0;
            // getIdentifier takes the "@drawable/name" form with a null type and returns 0 when no
            // such resource exists. In that case the placeholder is looked up instead.
            imageResourceId = context.getResources().getIdentifier(product_pic, null, context.getPackageName());

            if (imageResourceId == 0) {
                product_pic = "@drawable/" + "no_product";
                imageResourceId = context.getResources().getIdentifier(product_pic, null, context.getPackageName());
            }
            final Drawable product_image = context.getResources().getDrawable(imageResourceId);


            //Setting selected product details to the details page
            single_product_image.setImageDrawable(product_image);
            actionBar.setTitle(product_name);
            single_product_id.setText(String.valueOf(product_id));
            single_product_cat_id.setText(String.valueOf(cat_id));
            single_product_cat_name.setText(cat_name);
            single_product_code.setText(String.valueOf(code_text));
            single_product_points.setText(points_text);
            single_product_price_srp.setText(price_srp_text);
            single_product_price_ncp.setText(price_ncp_text);
            single_product_price_as.setText(price_as_text);
            single_product_price_s.setText(price_s_text);
            single_product_price_am.setText(price_am_text);
            single_product_price_m.setText(price_m_text);
            // Line breaks become <br/> and spaces become &nbsp; so the HTML parse keeps the
            // original layout instead of collapsing whitespace. The inserted "<br/>" contains no
            // space, so the second replace leaves it intact.
            product_desc = product_desc.replace("\r\n", "<br/>");
            product_desc = product_desc.replace(" ", "&nbsp;");
            // The flags overload of Html.fromHtml exists only from API 24, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                single_product_desc.setText(Html.fromHtml(product_desc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                single_product_desc.setText(Html.fromHtml(product_desc));
            }

            // Converting price and points to show style
            DecimalFormat dec_total = new DecimalFormat("#0.00");
            DecimalFormat dec_points_total = new DecimalFormat("#0.000");

            //Showing product summary in shopping cart bar on top
            single_p_total_items.setText((String.valueOf(Globall.total_items_in_cart)));
            single_p_total_quantity.setText((String.valueOf(Globall.total_items_quantity)));
            single_p_total_points.setText((String.valueOf(dec_points_total.format(Globall.total_points))));
            single_p_total_price.setText((String.valueOf(dec_total.format(Globall.total_price))));

            single_product_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the interstitial is ready, the image screen is opened from onAdClosed
                    // after the ad. Otherwise it opens directly here with the same extras.
                    if (SingleProductViewFullAd.isLoaded()) {
                        SingleProductViewFullAd.show();
                    } else {
                        Log.i("TAG", "The interstitial wasn't loaded yet.");
                        Intent i = new Intent(context, ProductImageActivity.class);
                        i.putExtra("selected_product_name", SelectedProduct.getName());
                        i.putExtra("selected_product_image", SelectedProduct.get_product_pic());
                        context.startActivity(i);
                    }
                }
            });

            //Adding the product to cart list
            single_add_to_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity text is only ever written through String.valueOf by the up and
                    // down buttons, so it parses as an int.
                    int quantity = Integer.parseInt(single_product_quantity.getText().toString());
                    //creating a local variable to add to the shopping cart global list
                    Products SingleProductAddToCart = new Products(SelectedProduct.getId(), SelectedProduct.get_category_id(),
                            SelectedProduct.getName(), SelectedProduct.get_desc(), SelectedProduct.get_product_pic(),
                            SelectedProduct.get_code(), SelectedProduct.get_points(), SelectedProduct.get_price_m(),
                            SelectedProduct.get_price_ncp(), SelectedProduct.get_price_srp(), SelectedProduct.get_price_as(),
                            SelectedProduct.get_price_s(), SelectedProduct.get_price_am(), SelectedProduct.get_cat_name(),
                            quantity);

                    //Checking with global cart list if the product is already added to cart.
                    if (!checkAvailability_nw(SingleProductAddToCart, quantity)) {
                        //If the product is not on global cart list adding the product to cart list.
                        Globall.cart_products.add(SingleProductAddToCart);
                    } else {
                        //Checking if selected quantity surpassed the max limit of each product can be added.
                        if (ReachedMaxLimit) {
                            Toast.makeText(context, "Sorry! You have reached the max quantity limit for " + SingleProductAddToCart.getName(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    //updating the shopping cart top banner summary
                    Globall.UpdateTopBarContent();
                    //Refreshing the product items on the product list on main page
                    MainActivity.RefreshTopBar();
                    //refreshing the products summary in single product page
                    RefreshTopBarSingleP();
                }
            });

            //Increeasing the product quantity
            single_up_quantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(single_product_quantity.getText().toString());
                    quantity = quantity + 1;
                    // The selector tops out at 100. Pressing up at 100 gives 101, which only shows
                    // the toast, so the text stays at 100.
                    if (quantity >= 101) {
                        Toast.makeText(context, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();
                    } else {
                        single_product_quantity.setText(String.valueOf(quantity));
                    }
                }
            });

            single_down_quantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(single_product_quantity.getText().toString());
                    // The selector never goes below 1.
                    if (quantity > 1) {
                        single_product_quantity.setText(String.valueOf(quantity - 1));
                    }
                }
            });

            ///Product refer section
            refer_product_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Checking if user profile is created.
                    if(mydbManager.CheckUserHasProfile()) {
                        //Checking if user has enough points if not showing the admob video
                        if(user_flp_points > 0) {
                            // Checking if user has the storage permissions
                            if (hasPermissions(context, PERMISSIONS)) {
                                // Both storage permissions are needed because ReferProduct writes
                                // the image into the shared media store.
                                ReferProduct(SelectedProduct);
                            } else {
                                // request permission here
                                ActivityCompat.requestPermissions(ViewProductActivity.this, PERMISSIONS, PERMISSION_ALL);
                            }
                        }
                        else{
                            //Showing the admob video
                            if(mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }
                            else
                            {
                                //if video ad failed with any reason we give the user 1 point so he can still refer a product
                                Toast.makeText(context, "Ad can't be loaded please check network connection and try again.", Toast.LENGTH_SHORT).show();
                                // When no video is ready, one point is granted so sharing is still
                                // possible. The new total is stored, shown, and the alert is
                                // re-checked.
                                user_flp_points = user_flp_points + 1;
                                mydbManager.update_user_points(1,user_flp_points);
                                flp_user_points_nw.setText(String.valueOf(user_flp_points));
                                //Checking if user has points to refer the product
                                CheckPointsAndShowMessage();

                                //Reloading admob video if there is Internet connection
                                if(Globall.isConnectedToInternet(context)) {
                                    loadRewardedVideoAd();
                                }
                            }
                        }
                    }
                    else
                    {
                        Toast.makeText(context, "Please add your profile first.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //Opening the product image after the full screen ad is closed
            SingleProductViewFullAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("Failed","Google ad loading before single image activity");
                }

                @Override
                public void onAdClosed() {
                    Intent i = new Intent(context, ProductImageActivity.class);
                    i.putExtra("selected_product_name", SelectedProduct.getName());
                    i.putExtra("selected_product_image", SelectedProduct.get_product_pic());
                    context.startActivity(i);
                }
            });
        }
        else //If no product is selected going back
        {
            // With no selected product the screen closes. The cart button below is still wired.
            onBackPressed();
        }

        //Launching shopping cart page
        fab_single_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ActivityCart.class);
                context.startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mydbManager.close();
        super.onDestroy();
    }


    //Admob Video ad events start
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, "Product sharing points has been added to your account.", Toast.LENGTH_SHORT).show();
        // A completed rewarded video adds three points, which are stored and shown. The alert is
        // then re-checked.
        user_flp_points = user_flp_points + 3;
        mydbManager.update_user_points(1,user_flp_points);
        flp_user_points_nw.setText(String.valueOf(user_flp_points));

        //Checking if user has points to refer the product
        CheckPointsAndShowMessage();


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("Rewarded Video","Left Application");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("Rewarded Video","Closed");
        // A shown rewarded video has to be loaded again, so the next refer press can find one
        // ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("Rewarded Video","Failed to load");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("Rewarded Video","Loaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("Rewarded Video","Opened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("Rewarded Video","Started");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i("Rewarded Video","Completed");
    }
    //Admob video ad events ends


    //Bellow method is to check if the product has it already in its cart if yes it will increase its quantity
    public static boolean checkAvailability_nw(Products SingleProductAddToCart,int quantity_nw)
    {
        // The flags are static and reset on every call, so the add-to-cart handler reads the
        // result of this call alone, right after it returns. ReachedMaxLimit is only set when a
        // matching cart entry exists.
        AlreadyAdded = false;
        ReachedMaxLimit = false;
        // There is no break, so every cart entry with the same id is updated. The return value is
        // true if at least one entry matched.
        for (int i = 0; i< Globall.cart_products.size();i++)
        {
            //Assigning the product in a local variable
            Products CartProduct = Globall.cart_products.get(i);
            //Checking if this cart product is the same product
                if (SingleProductAddToCart.getId() == CartProduct.getId())
                {
                    AlreadyAdded = true;
                    //Getting the exist product quantity and increasing its limit by selected amount
                    //already existing quantity
                    int quantity_exisit = CartProduct.get_quantity();
                    //New quantity with selected amount
                    int quantity_total = quantity_exisit + quantity_nw ;
                    //Checking is the current quantity of products is 100 if yes max limit has reached
                    if(quantity_exisit >= 100)
                    {
                        CartProduct.setQuantity(100);
                        ReachedMaxLimit=true;
                    }
                    else //tracking the total quantity limit of 100.
                    {
                        if(quantity_total >= 100)
                        {
                            CartProduct.setQuantity((100));
                            ReachedMaxLimit=true;
                        }
                        else
                        {
                            CartProduct.setQuantity(quantity_total);
                        }
                    }
                }
        }
        return AlreadyAdded;
    }

    /////////////////////Product refer section start here//////////////////////
//code for permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PERMISSION_ALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ReferProduct(SelectedProduct);
                } else {
                    // permission denied
                    Log.i("PERMISSION", "Permissions denied by user.");
                }
                return;
            }
        }
    }

    private static final int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Returns true when context or permissions is null, or when the list is empty. Otherwise it
     * returns false at the first permission not granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //Referring the product to friends to contact the user
    private void ReferProduct(Products product) {
        // The profile row is read by column position, so these indexes must match the user table
        // layout.
        Cursor userData = mydbManager.GetUserRow();

        //Initializing the variables
        String contact_name = userData.getString(2);
        String email = userData.getString(3);
        String phone = userData.getString(4);
        String phone2 = userData.getString(5);
        String whatsapp = userData.getString(6);
        String facebook = userData.getString(7);
        String instagram = userData.getString(8);
        String linkeddin = userData.getString(9);
        String twitter = userData.getString(10);
        userData.close();

        //Converting price to show style
        DecimalFormat dec = new DecimalFormat("#0.00");
        String product_price = String.valueOf("$ " +dec.format(product.get_price_srp()));
        String product_desc = "";
        // The shared text links to the hosted image by picture name with a .png suffix.
        String product_image = Globall.Our_Domain_Pics_Url + product.get_product_pic() + ".png";
        String product_text = "\n\n=======================\n\nTo buy this product contact " + contact_name +
                "\n\nContact: " + phone +
                "\n\nEmail: " + email +
                "\n\n";

        //Creating sharing text
        if(!whatsapp.isEmpty()){
            product_text += "Whatsapp No: " + whatsapp +"\n\n";
        }
        if(!facebook.isEmpty()){
            product_text += "Facebook: " + facebook +"\n\n";
        }
        if(!instagram.isEmpty()){
            product_text += "Instagram: " + instagram +"\n\n";
        }
        if(!linkeddin.isEmpty()){
            product_text += "LinkdIn: " + linkeddin +"\n\n";
        }
        if(!twitter.isEmpty()){
            product_text += "Twitter: " + twitter +"\n\n";
        }

        String price_text = "Product Price SRP: "+product_price;

        if(!product.get_desc().isEmpty())
        {
            product_desc = product.get_desc();
            // Bold tags are stripped because the share text is plain text.
            product_desc = product_desc.replace("<strong>","");
            product_desc = product_desc.replace("</strong>","");
            price_text += "\n\nDetails: " + product_desc;
        }

            //getting product image.
        try {
            // The image is taken from what the screen shows, so it only works when that drawable
            // is a BitmapDrawable. Any exception, including a null path from insertImage reaching
            // Uri.parse, is logged and told to the user.
            Bitmap bitmapImage = ((BitmapDrawable) single_product_image.getDrawable()).getBitmap();
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapImage, "FLP PRODUCT IMAGE", product.getName());
            Uri screenshotUri = Uri.parse(path);

            final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            // A wildcard type lets one intent carry both the text and the image stream.
            sendIntent.setType("*/*");
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FLP Catalog Referred Product");
            String subject = "\n"+product.getName()+"\n\n";
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, subject+price_text+product_text+"\n\n");
            sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            ViewProductActivity.this.startActivity(Intent.createChooser(sendIntent, "Choose One"));

            //Reducing user point and showing the message after referring a product
            user_flp_points = user_flp_points - 1;
            mydbManager.update_user_points(1,user_flp_points);
            flp_user_points_nw.setText(String.valueOf(user_flp_points));
            //Checking if user has points to refer the product
            CheckPointsAndShowMessage();
        }
        catch (Exception e)
        {
            Log.e("Sharing Error",e.toString());
            Toast.makeText(context, "Sorry! The product could not be shared.", Toast.LENGTH_SHORT).show();
        }
    }
    /////////////////////Product refer section end here/////////////////////////

    //Checking if user has points to refer the product
    public void CheckPointsAndShowMessage(){
        // The alert is shown whenever the balance is zero or below, matching the check that blocks
        // sharing.
        if(user_flp_points <= 0)
        {
            flp_user_points_alert.setVisibility(View.VISIBLE);
        }
        else{
            flp_user_points_alert.setVisibility(View.GONE);
        }
    }

    //Refreshing the products summary in single product page
    private void RefreshTopBarSingleP() {
        //converting price and quantity to show style
        DecimalFormat dec_total = new DecimalFormat("#0.00");
        DecimalFormat dec_points_toal = new DecimalFormat("#0.000");
        single_p_total_items.setText((String.valueOf(Globall.total_items_in_cart)));
        single_p_total_quantity.setText((String.valueOf(Globall.total_items_quantity)));
        single_p_total_points.setText((String.valueOf(dec_points_toal.format(Globall.total_points))));
        single_p_total_price.setText((String.valueOf(dec_total.format(Globall.total_price))));
    }

    //Loading admob video
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
}
