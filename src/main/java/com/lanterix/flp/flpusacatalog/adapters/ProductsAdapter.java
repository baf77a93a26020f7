/*
 * Binds catalog products into RecyclerView rows, where the user picks a quantity from 1 to 100 and
 * adds the product to the global cart. Adding copies the product with the chosen quantity.
 * checkAvailability first merges that copy into any cart entry with the same id, capped at 100,
 * and only a product not yet in the cart is appended. Tapping a row's image or name stores that
 * product as the single selected product. It then either shows an interstitial ad, whose close
 * opens the product page, or opens the page at once. Each bind creates and loads a new
 * interstitial into one shared field, and a name filter refills the shown list from the
 * constructor's list.
 */
package com.lanterix.flp.flpusacatalog.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanterix.flp.flpusacatalog.MainActivity;
import com.lanterix.flp.flpusacatalog.R;
import com.lanterix.flp.flpusacatalog.ViewProductActivity;
import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<Products> productList,productItems;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * LoadFullPageAd replaces this on every bind, so click handlers read whichever ad the latest
     * bind created, across all rows.
     */
    private InterstitialAd SingleProductFullAd;
    /**
     * These static flags hold the results of the last checkAvailability call. The add-to-cart
     * handler reads ReachedMaxLimit right after that call, so the two steps must stay in that
     * order.
     */
    private static boolean AlreadyAdded;
    private static boolean ReachedMaxLimit;

    List<Products> originalList =null;
    /**
     * Rows are drawn from this list. It starts as a copy of the constructor's list, and the filter
     * clears and refills it in place.
     */
    List<Products> filteredList =null;

    //getting the context and product list with constructor
    public ProductsAdapter(Context mCtx, List<Products> productList) {
        Log.e("Data Size Adapter",String.valueOf(productList.size()));
        this.mCtx = mCtx;
        this.productList = productList;
        this.productItems = productList;
        originalList=new ArrayList<>();
        filteredList = new ArrayList<>();
        filteredList.addAll(productList);
        originalList.addAll(productList);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.product_item, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        //getting the product of the specified position
        final Products product = filteredList.get(position);

        // This runs before the rest of the bind, so the listener attached at the end of this
        // method goes on the ad made here.
        LoadFullPageAd();

        //Set Product Image, falling back to no_product when missing
        String image = product.get_product_pic();
        // An empty picture name goes straight to no_product. A named picture that getIdentifier
        // cannot find returns 0 and falls back to no_product below.
        String PicName = image.isEmpty() ? "@drawable/" + "no_product" : "@drawable/" + image;
        int imageResource = mCtx.getResources().getIdentifier(PicName, null, mCtx.getPackageName());
        if (imageResource == 0) {
            imageResource = mCtx.getResources().getIdentifier("@drawable/" + "no_product", null, mCtx.getPackageName());
        }
        Drawable res = mCtx.getResources().getDrawable(imageResource);
        holder.product_image.setImageDrawable(res);

        // Prices show two decimals and points three: a price of 12.5 shows as "12.50" and 0.2
        // points as "CC 0.200".
        DecimalFormat df= new DecimalFormat("#0.00");
        DecimalFormat df3= new DecimalFormat("#0.000");

        String PCode =product.get_code() ;
        String PName= product.getName();

        String PName_PCode=PName+ " (PC : "+PCode+")";

        holder.product_name.setText(PName_PCode);
        // A reused row starts again at 1, so no number carries over to another product.
        holder.product_quantity.setText("1");

        Double PPoint= product.get_points();

        holder.product_points.setText(String.valueOf("CC "+df3.format(PPoint)));

        // Each of the six mode codes selects its own price getter and suffix: mode "S" with a
        // price of 3 shows "$ 3.00 (S)". Any other mode leaves the price text unset.
        if(Globall.Price_Mode=="M"){

             String price="$ "+df.format(product.get_price_m())+" (M)";

            holder.product_price.setText(String.valueOf(price));
        }
        else if (Globall.Price_Mode=="NCP"){

            String price="$ "+df.format(product.get_price_ncp())+" (NCP)";

            holder.product_price.setText(String.valueOf(price));
        }else if (Globall.Price_Mode=="SRP"){

            String price="$ "+df.format(product.get_price_srp())+" (SRP)";

            holder.product_price.setText(String.valueOf(price));
        }
        else if (Globall.Price_Mode=="AS"){

            String price="$ "+df.format(product.get_price_as())+" (A/S)";

            holder.product_price.setText(String.valueOf(price));
        }
        else if (Globall.Price_Mode=="S"){

            String price="$ "+df.format(product.get_price_s())+" (S)";

            holder.product_price.setText(String.valueOf(price));
        }
        else if (Globall.Price_Mode=="AM"){

            String price="$ "+df.format(product.get_price_am())+" (A/M)";

            holder.product_price.setText(String.valueOf(price));
        }

        holder.add_to_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // The chosen quantity comes from the row's text, which the bind reset to 1 and the
               // plus and minus buttons keep within 1 to 100.
               int QTY =Integer.parseInt(holder.product_quantity.getText().toString());

                // A new Products is built with the picked quantity, so the catalog object keeps
                // its own state and the cart holds a separate entry.
                Products product_to_cart=new Products(product.getId(),product.get_category_id(),product.getName(),
                        product.get_desc(),product.get_product_pic(),product.get_code(),product.get_points(),
                        product.get_price_m(),product.get_price_ncp(),product.get_price_srp(),product.get_price_as(),
                        product.get_price_s(),product.get_price_am(),product.get_cat_name(),QTY);

                // When a cart entry with this id exists, this call has already raised that entry's
                // quantity, so the copy is dropped and only the limit warning may follow.
                boolean isExist=checkAvailability(product_to_cart,QTY);

                if(!isExist)
                {
                    Globall.cart_products.add(product_to_cart);
                }else if(ReachedMaxLimit)
                {
                    // The warning appears whenever the merged total reached 100, even when it
                    // lands exactly on 100: 97 in the cart plus 3 becomes 100 and still warns.
                    Toast.makeText(mCtx, "Sorry! You have reached the max quantity limit for "+product_to_cart.getName(), Toast.LENGTH_SHORT).show();

                }

                // This runs on every tap, whether the product was appended, merged or capped, so
                // the main screen's top bar reflects the cart.
                Globall.UpdateTopBarContent();
                MainActivity.RefreshTopBar();
            }

        });

        holder.up_quantity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               int QTY =Integer.parseInt(holder.product_quantity.getText().toString());

                QTY++;

                // The ceiling is 100: from 100 the step gives 101, which shows the toast and
                // leaves the text at 100.
                if(QTY>=101)
                {
                    Toast.makeText(mCtx, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();

                }

                else {

                    holder.product_quantity.setText(String.valueOf(QTY));

                }

            }

        });


        holder.down_quantity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int QTY =Integer.parseInt(holder.product_quantity.getText().toString());

                QTY--;

                // The floor is 1: from 1 the step gives 0, which is ignored.
                if(QTY>0)
                {
                    holder.product_quantity.setText(String.valueOf(QTY));
                }

            }

        });

        holder.product_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                       // isLoaded is checked on the ad the latest bind created. If that ad is not
                       // ready, the tap skips the ad and opens the page straight away.
                       if(SingleProductFullAd.isLoaded())
                       {
                           // The product is stored before show() so that the page opened from
                           // onAdClosed can read it. Clearing the list first keeps exactly one
                           // selected product.
                           Globall.Single_selected_Product.clear();
                           Globall.Single_selected_Product.add(product);
                           SingleProductFullAd.show();
                       }else
                       {
                           Globall.Single_selected_Product.clear();
                           Globall.Single_selected_Product.add(product);

                           Intent intent=new Intent(mCtx, ViewProductActivity.class);
                           mCtx.startActivity(intent);
                       }
            }

        });


        holder.product_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(SingleProductFullAd.isLoaded())
                {
                    Globall.Single_selected_Product.clear();
                    Globall.Single_selected_Product.add(product);
                    SingleProductFullAd.show();
                }else {

                    Globall.Single_selected_Product.clear();
                    Globall.Single_selected_Product.add(product);

                    Intent intent = new Intent(mCtx, ViewProductActivity.class);
                    mCtx.startActivity(intent);
                }
            }

        });


        //opens the product page once the interstitial ad is closed
        SingleProductFullAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("Failed","Google ad loading before single product activity");
            }

            // The ad is shared by all rows, so the tapped row stored its product before showing the
            // ad. Its page opens the same way the direct path does.
            @Override
            public void onAdClosed() {

                Intent intent=new Intent(mCtx, ViewProductActivity.class);
                mCtx.startActivity(intent);

            }
        });
    }




    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView  product_name, product_points,product_price,product_quantity;
        ImageView  product_image;
        ImageButton add_to_cart,up_quantity,down_quantity;

        public ProductViewHolder(View itemView) {
            super(itemView);

            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_points = (TextView) itemView.findViewById(R.id.product_points);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
            product_image = (ImageView) itemView.findViewById(R.id.product_image);
            add_to_cart = (ImageButton) itemView.findViewById(R.id.add_to_cart);

            up_quantity = (ImageButton) itemView.findViewById(R.id.up_quantity);
            down_quantity = (ImageButton) itemView.findViewById(R.id.down_quantity);
            product_quantity = (TextView) itemView.findViewById(R.id.product_quantity);


        }
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Each filtering pass starts from the constructor's list, so a wider search brings
            // back items that an earlier search hid.
            final ArrayList<Products> list = (ArrayList<Products>) productItems;

            int count = list.size();
            Log.v("int", "count original is-"+count);
            final ArrayList<Products> nlist = new ArrayList<Products>(count);

            Products filterableProduct ;

            for (int i = 0; i < count; i++) {
                filterableProduct = list.get(i) ;
                // The match is a case-insensitive substring test on the name, and an empty
                // constraint matches every product.
                if (filterableProduct.getName().toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is refilled in place, keeping the object that onBindViewHolder and
            // getItemCount read.
            filteredList.clear();

            filteredList.addAll((ArrayList<Products>) results.values);

            notifyDataSetChanged();

            Log.v("int", "count is-"+filteredList.size());
        }

    }


    //adds the quantity to a product already in the cart, capped at 100; returns whether it was found
    public static boolean checkAvailability(Products p,int quantity) {

        // Both flags are reset first, so a product with no cart entry leaves them false and the
        // caller appends it.
        AlreadyAdded=false;
        ReachedMaxLimit=false;

        for (int i = 0; i < Globall.cart_products.size(); i++) {

            Products ExistProduct=Globall.cart_products.get(i);

            // The loop does not stop at a match, so every cart entry with this id has its quantity
            // raised.
            if (p.getId()==ExistProduct.getId()) {

                AlreadyAdded=true;

                int QTY=ExistProduct.get_quantity();

                // For example, 40 in the cart plus 5 gives 45 and is stored as is. 98 plus 5 gives
                // 103, which is stored as 100 with the limit flag set. An entry already at 100
                // stays at 100 and also sets the flag.
                int requiredQTY=QTY+quantity;

                if(QTY>=100)
                {
                    ExistProduct.setQuantity(100);
                    ReachedMaxLimit=true;

                }
                else if(requiredQTY>=100)
                {
                    ExistProduct.setQuantity(100);
                    ReachedMaxLimit=true;
                }
                else
                    {
                    ExistProduct.setQuantity(QTY+quantity);
                }

            }
        }

        return AlreadyAdded;
    }

    /**
     * Each call builds a fresh interstitial and starts loading it at once. Loading is
     * asynchronous, so isLoaded may still be false for taps that come soon after a bind.
     */
    public void LoadFullPageAd() {
        SingleProductFullAd = new InterstitialAd(mCtx);
        SingleProductFullAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        SingleProductFullAd.loadAd(adRequest1);
    }

}
