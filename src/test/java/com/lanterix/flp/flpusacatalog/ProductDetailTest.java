/*
 * Opens the product detail screen from a catalog row and checks its fields, stepper, add-to-cart
 * button and full-size picture. Cart totals live in Globall, so an add made on the detail screen
 * must appear both in the detail's top bar and in the catalog's top bar, which is still alive
 * underneath.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanterix.flp.flpusacatalog.utilities.Globall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: the product detail and its full picture. */
public class ProductDetailTest extends AppTestCase {

    @Test
    public void tappingARowNameShowsTheProductAndItsAddToCartUpdatesBothTopBars() {
        MainActivity main = launch();
        // Tapping the name on the second row opens that product's detail.
        click(row((RecyclerView) main.findViewById(R.id.all_products_rcv), 1).findViewById(R.id.product_name));
        ViewProductActivity detail = (ViewProductActivity) follow(main);
        View root = detail.getWindow().getDecorView();
        assertEquals("Forever Freedom", detail.getSupportActionBar().getTitle());
        assertEquals("196", text(root, R.id.single_product_id));
        assertEquals("1", text(root, R.id.single_product_cat_id));
        assertEquals("DRINKS", text(root, R.id.single_product_cat_name));
        assertEquals("196", text(root, R.id.single_product_code));
        assertEquals("0.136", text(root, R.id.single_product_points));
        // The six prices appear in the order of the srp, ncp, as, s, am and m views.
        assertEquals("$ 30.05 $ 28.54 $ 21.02 $ 18.62 $ 17.11 $ 15.61", texts(root,
                R.id.single_product_price_srp, R.id.single_product_price_ncp, R.id.single_product_price_as,
                R.id.single_product_price_s, R.id.single_product_price_am, R.id.single_product_price_m));

        // Down from 1 stays at 1, and one up then gives 2.
        click(detail.findViewById(R.id.single_down_quantity));
        assertEquals("1", text(root, R.id.single_product_quantity));
        click(detail.findViewById(R.id.single_up_quantity));
        click(detail.findViewById(R.id.single_add_to_cart));
        // One product at quantity 2 gives 2 × 30.05 = 60.10 and 2 × 0.136 = 0.272.
        assertEquals("1 2 0.272 60.10", texts(root, R.id.single_p_total_products_count,
                R.id.single_p_quant_products_count, R.id.single_p_products_points_total, R.id.single_p_products_price_count));
        // The catalog's bar in the activity below reads the same shared totals.
        assertEquals("60.10", text(main.getWindow().getDecorView(), R.id.products_price_count));

        // From 2, the 98th tap reaches 100, and the last tap is refused with the toast.
        click(detail.findViewById(R.id.single_up_quantity), 99);
        assertEquals("100", text(root, R.id.single_product_quantity));
        assertEquals("Sorry! You have reached the max quantity limit.", ShadowToast.getTextOfLatestToast());
        // Adding 100 to the existing 2 merges into the single entry and caps it at 100, with a
        // toast that names the product.
        click(detail.findViewById(R.id.single_add_to_cart));
        assertEquals(1, Globall.cart_products.size());
        assertEquals(100, Globall.cart_products.get(0).get_quantity());
        assertEquals("Sorry! You have reached the max quantity limit for Forever Freedom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheDetailPictureShowsItFullAndWithoutExtrasThePictureScreenCloses() {
        MainActivity main = launch();
        // Tapping a row's picture opens the detail screen too.
        click(row((RecyclerView) main.findViewById(R.id.all_products_rcv), 0).findViewById(R.id.product_image));
        ViewProductActivity detail = (ViewProductActivity) follow(main);
        click(detail.findViewById(R.id.single_product_image));
        ProductImageActivity picture = (ProductImageActivity) follow(detail);
        assertEquals("Forever Aloe Vera Juice", picture.getSupportActionBar().getTitle());
        assertTrue(((ImageView) picture.findViewById(R.id.product_image_full)).getDrawable() instanceof BitmapDrawable);

        // Started without extras, the picture screen finishes during setup.
        assertTrue(Robolectric.buildActivity(ProductImageActivity.class).setup().get().isFinishing());
    }
}
