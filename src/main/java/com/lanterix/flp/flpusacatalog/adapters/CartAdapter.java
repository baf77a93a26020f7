/*
 * Binds the cart's products into RecyclerView rows, showing each product's image, its name with
 * code, its points, its quantity and a price chosen by the global price mode. Each row's plus and
 * minus buttons change the quantity stored on the product itself, within 1 to 100. The remove
 * button takes the product out of both the global cart and the shown list. Every such change then
 * recomputes the global top-bar totals and asks the cart screen to redraw its bar. A name filter
 * rebuilds the shown list from the list given to the constructor, and all row counts and bindings
 * read that shown list.
 */
package com.lanterix.flp.flpusacatalog.adapters;

import android.content.Context;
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

import com.lanterix.flp.flpusacatalog.ActivityCart;
import com.lanterix.flp.flpusacatalog.R;
import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ProductViewHolder> {

    private Context cCtx;
    private List<Products> productList,productItems;
    private ItemFilter mFilter = new ItemFilter();
    List<Products> originalList =null;
    /**
     * Rows are drawn from this list. It starts as a copy of the constructor's list, and the filter
     * clears and refills it in place, so getItemCount and onBindViewHolder stay in step with it.
     */
    List<Products> filteredList =null;

    //getting the context and product list with constructor
    public CartAdapter(Context cCtx, List<Products> productList) {
        Log.e("Data Size Adapter",String.valueOf(productList.size()));
        this.cCtx = cCtx;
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
        LayoutInflater inflater = LayoutInflater.from(cCtx);
        View view = inflater.inflate(R.layout.cart_item, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        //getting the product of the specified position
        final Products product = filteredList.get(position);
        //Set Product Image, falling back to no_product when missing
        String image = product.get_product_pic();
        // An empty picture name goes straight to the no_product drawable; otherwise the name is
        // looked up as a drawable resource in this package.
        String PicName = image.isEmpty() ? "@drawable/" + "no_product" : "@drawable/" + image;
        int imageResource = cCtx.getResources().getIdentifier(PicName, null, cCtx.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so a picture that is named but
        // absent also falls back to no_product.
        if (imageResource == 0) {
            imageResource = cCtx.getResources().getIdentifier("@drawable/" + "no_product", null, cCtx.getPackageName());
        }
        Drawable res = cCtx.getResources().getDrawable(imageResource);
        holder.product_image.setImageDrawable(res);

        // Prices show two decimals and points three, with at least one digit before the point: a
        // price of 12.5 becomes "12.50" and 0.2 points becomes "CC 0.200".
        DecimalFormat df= new DecimalFormat("#0.00");
        DecimalFormat df3= new DecimalFormat("#0.000");

        String PCode =product.get_code() ;
        String PName= product.getName();
        String PName_PCode=PName+ " (PC : "+PCode+")";

        holder.product_name.setText(PName_PCode);

        Double PPoint= product.get_points();

        holder.product_points.setText(String.valueOf("CC "+df3.format(PPoint)));

        holder.product_quantity.setText(String.valueOf(product.get_quantity()));

        // Each of the six price-mode codes picks its own price getter and label suffix, so mode
        // "NCP" with an NCP price of 7 shows "$ 7.00 (NCP)". For any other mode the price text is
        // not set here.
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



        // Listeners are replaced on every bind, so a recycled row's buttons act on the product
        // bound to it last.
        holder.up_quantity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The current count is read back from the row's text rather than from the product,
                // so that text must hold a plain integer.
                int QTY =Integer.parseInt(holder.product_quantity.getText().toString());

                QTY++;

                // The ceiling is 100: from 100 the step gives 101, which only shows the toast and
                // leaves both the text and the product at 100.
                if(QTY>=101)
                {
                    Toast.makeText(cCtx, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();

                }

                else {
                    holder.product_quantity.setText(String.valueOf(QTY));



                    // The product object itself is changed, so the top-bar totals computed next
                    // see the new quantity.
                    product.setQuantity(QTY);

                    Globall.UpdateTopBarContent();
                    ActivityCart.RefreshTopBarCart();


                }

            }

        });


        holder.down_quantity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int QTY =Integer.parseInt(holder.product_quantity.getText().toString());

                QTY--;


                // The floor is 1: from 1 the step gives 0, which is ignored, so a product leaves
                // the cart only through the remove button.
                if(QTY>0) {


                    holder.product_quantity.setText(String.valueOf(QTY));

                    product.setQuantity(QTY);

                    Globall.UpdateTopBarContent();
                    ActivityCart.RefreshTopBarCart();
                }

            }

        });


        holder.remove_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                // The product is removed from the global cart and from the shown list in two
                // separate steps; both are needed so the totals and the rows agree.
                Globall.cart_products.remove(product);

                filteredList.remove(product);

                Globall.UpdateTopBarContent();
                ActivityCart.RefreshTopBarCart();

                // A whole-list refresh rebinds the rows after the removed one, so their listeners
                // pick up the products that shifted into those positions.
                notifyDataSetChanged();

            }

        });


    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }




    public Filter getFilter() {
        return mFilter;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView  product_name, product_points,product_price,product_quantity;
        ImageView  product_image;

        ImageButton remove_item,up_quantity,down_quantity;

        public ProductViewHolder(View itemView) {
            super(itemView);

            product_name = (TextView) itemView.findViewById(R.id.cart_product_name);
            product_points = (TextView) itemView.findViewById(R.id.cart_product_points);
            product_price = (TextView) itemView.findViewById(R.id.cart_product_price);
            product_image = (ImageView) itemView.findViewById(R.id.cart_product_image);


            up_quantity = (ImageButton) itemView.findViewById(R.id.cart_up_quantity);
            down_quantity = (ImageButton) itemView.findViewById(R.id.cart_down_quantity);
            product_quantity = (TextView) itemView.findViewById(R.id.cart_product_quantity);

            remove_item = (ImageButton) itemView.findViewById(R.id.out_of_cart);
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Each filtering pass starts from the constructor's list, not from the current shown
            // list, so a wider search brings back items that an earlier search hid.
            final ArrayList<Products> list = (ArrayList<Products>) productItems;

            int count = list.size();
            Log.v("int", "count original is-"+count);
            final ArrayList<Products> nlist = new ArrayList<Products>(count);

            Products filterableProduct ;

            for (int i = 0; i < count; i++) {
                filterableProduct = list.get(i) ;
                // The match is a case-insensitive substring test on the name; an empty constraint
                // matches every product, since every string contains the empty string.
                if (filterableProduct.getName().toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            // By the Filter contract this method runs on a worker thread, so it only builds a new
            // list and leaves filteredList to publishResults on the UI thread.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is refilled in place instead of being replaced, keeping the same
            // object that onBindViewHolder and the remove button use.
            filteredList.clear();

            filteredList.addAll((ArrayList<Products>) results.values);

            notifyDataSetChanged();

            Log.v("int", "count is-"+filteredList.size());
            notifyDataSetChanged();
        }

    }
}
