/*
 * Keeps the app's process-wide shared state and a few helpers in one class made only of static
 * members. This covers endpoint and picture addresses, the product, cart and selection lists, the
 * current price mode, the cart totals and column-name strings. UpdateTopBarContent reads
 * cart_products and Price_Mode and overwrites the four total fields. It must therefore be called
 * again after either of those changes, or the totals go stale. MakeProductsStaticList rebuilds a
 * hard-coded list of 108 entries in Products_Static_List, independent of the other lists.
 * isConnectedToInternet and ReopenMainActivity are stateless wrappers over the Android
 * connectivity service and activity launching.
 */
package com.lanterix.flp.flpusacatalog.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanterix.flp.flpusacatalog.MainActivity;
import com.lanterix.flp.flpusacatalog.models.Products;

import java.util.ArrayList;

/**
 * Every member is static, so all state lives for the whole process and a value set by one screen
 * is seen by every other. Nothing here synchronizes access, so writes from background threads are
 * not coordinated with reads elsewhere.
 */
public class Globall {
    /**
     * These addresses are ordinary mutable static strings, not final constants, so any caller can
     * reassign them at runtime. No method in this class reads them.
     */
    public static String FETCH_ALL_PRODUCTS_URL = "https://www.catalog-api.example/item_api/all-products-usa.php";
    public static String NEW_USER_URL = "https://www.catalog-api.example/item_api/insert-user-usa.php";
    /**
     * The base ends with a slash, so appending a file name directly forms a complete address
     * without adding a separator.
     */
    public static String Our_Domain_Pics_Url = "https://www.catalog-api.example/item_api/Product-Pics-Usa/";

    /**
     * Starts as null by Java's field default and is never assigned in this class, so readers must
     * handle the unset case.
     */
    public static String user_unique_uuid;

    /**
     * Both lists are created once when the class loads and are shared by reference. Clearing one
     * affects every holder of that reference. UpdateTopBarContent reads only cart_products.
     */
    public static ArrayList<Products> products = new ArrayList<>();
    public static ArrayList<Products> cart_products = new ArrayList<>();

    /**
     * Filled only by MakeProductsStaticList, which clears it first. Nothing here copies entries
     * between this list and products.
     */
    public static ArrayList<Products> Products_Static_List = new ArrayList<>();
    public static ArrayList<Products> Single_selected_Product = new ArrayList<>();

    public static boolean is_forced_reload = false;
    /**
     * Picks which price getter UpdateTopBarContent multiplies by quantity. The default "SRP"
     * matches one of the six tested values, so totals use get_price_srp until the mode changes.
     * Assigning a new mode does not refresh the totals by itself.
     */
    public static String Price_Mode = "SRP";
    /**
     * This and the next three fields are outputs of UpdateTopBarContent. They keep their zero
     * defaults until it first runs.
     */
    public static int total_items_in_cart = 0;
    /**
     * The sum of every cart entry's quantity, whereas total_items_in_cart counts entries. Two
     * entries with quantities 3 and 1 give 4 here and 2 there.
     */
    public static int total_items_quantity = 0;
    public static double total_price = 0.0;
    public static double total_points = 0.0;
    public static int Price_Menu_Item_No = 0;
    public static boolean Loaded_Offline = false;
    public static int now_scrolled_position = 0;
    public static int now_scrolled_position_cart = 0;
    /**
     * Asks the system connectivity service for every known network and returns true as soon as one
     * reports CONNECTED. It reports only the local connection state; it does not check whether any
     * remote server answers.
     */
    public static boolean isConnectedToInternet(Context context) {// check Internet Connection.
        // getSystemService returns Object, hence the cast. The null check below covers a context
        // that yields no service.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                // Returns early on the first CONNECTED entry. With states [DISCONNECTED,
                // CONNECTED] the loop stops at index 1 and never looks at later entries.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        // Reached when the service is null, the array is null or empty, or a full pass finds no
        // connected entry.
        return false;
    }
    /**
     * Recomputes the cart summary from scratch rather than adjusting it. Example with Price_Mode
     * "SRP" and entries (quantity 2, srp 10.0, points 0.5) and (quantity 1, srp 4.0, points 0.25):
     * total_items_in_cart 2, total_items_quantity 3, total_price 2*10.0+1*4.0 = 24.0, total_points
     * 2*0.5+1*0.25 = 1.25. An empty cart skips the loop and sets all four to zero.
     */
    public static void UpdateTopBarContent(){
        // Sums build up in locals and reach the fields only after the loop, so each call fully
        // replaces the previous totals. Calling it twice in a row gives the same result, not
        // double.
        double temp_price = 0.0;
        double temp_points = 0.0;
        int temp_quantity = 0;
        for(int i = 0;i<cart_products.size();i++){
            Products tempproduct = cart_products.get(i);

            // Quantity scales both price and points. An entry with quantity 0 adds nothing to
            // either, yet still counts toward total_items_in_cart.
            int now_quantity = tempproduct.get_quantity();
            temp_quantity = temp_quantity + tempproduct.get_quantity();
            // At most one branch runs per entry. A Price_Mode outside these six values matches
            // none, so temp_price stays 0.0 while quantity and points still accumulate.
            if(Price_Mode=="M"){
                temp_price = temp_price+(tempproduct.get_price_m()*now_quantity);
            } else if(Price_Mode=="NCP"){
                temp_price = temp_price+(tempproduct.get_price_ncp()*now_quantity);
            } else if(Price_Mode=="SRP"){
                temp_price = temp_price+(tempproduct.get_price_srp()*now_quantity);
            } else if(Price_Mode=="AS"){
                temp_price = temp_price+(tempproduct.get_price_as()*now_quantity);
            } else if(Price_Mode=="S"){
                temp_price = temp_price+(tempproduct.get_price_s()*now_quantity);
            } else if(Price_Mode=="AM"){
                temp_price = temp_price+(tempproduct.get_price_am()*now_quantity);
            }
            // Points are added whatever the Price_Mode, so switching modes changes total_price but
            // never total_points.
            temp_points = temp_points+(tempproduct.get_points()*now_quantity);
        }
        // Counts list entries, not units, so one entry with quantity 5 still adds only 1 here.
        total_items_in_cart = cart_products.size();
        total_points = temp_points;
        total_items_quantity = temp_quantity;
        total_price = temp_price;
    }





    // ------------------------------------------------------------DATABASE---------------------------------------------------------------
    public static String PTABLE_COL_1 = "id";
    /**
     * Column-name strings: 17 for the product table and, below, 14 for the user table. Both first
     * columns are "id", and the product table also has a separate "product_id", so queries must
     * pick the intended one.
     */
    public static String PTABLE_COL_2 = "product_categories";
    public static String PTABLE_COL_3 = "product_code";
    public static String PTABLE_COL_4 = "product_name";
    public static String PTABLE_COL_5 = "product_points";
    public static String PTABLE_COL_6 = "product_price_m";
    public static String PTABLE_COL_7 = "product_price_ncp";
    public static String PTABLE_COL_8 = "product_price_srp";
    public static String PTABLE_COL_9 = "product_price_as";
    public static String PTABLE_COL_10 = "product_price_s";
    public static String PTABLE_COL_11 = "product_price_am";
    public static String PTABLE_COL_12 = "product_pic";
    public static String PTABLE_COL_13 = "product_description";
    public static String PTABLE_COL_14 = "product_add_date";
    public static String PTABLE_COL_15 = "product_update_date";
    public static String PTABLE_COL_16 = "product_id";
    public static String PTABLE_COL_17 = "cat_name";

    public static String UTABLE_COL_1 = "id";
    public static String UTABLE_COL_2 = "device_id";
    public static String UTABLE_COL_3 = "name";
    public static String UTABLE_COL_4 = "email";
    public static String UTABLE_COL_5 = "phone_1";
    public static String UTABLE_COL_6 = "phone_2";
    public static String UTABLE_COL_7 = "phone_wp";
    public static String UTABLE_COL_8 = "fb_id";
    public static String UTABLE_COL_9 = "insta_id";
    public static String UTABLE_COL_10 = "linkdin_id";
    public static String UTABLE_COL_11 = "twitter_id";
    public static String UTABLE_COL_12 = "add_date";
    public static String UTABLE_COL_13 = "update_date";
    public static String UTABLE_COL_14 = "user_points";

    /**
     * Builds an explicit intent for MainActivity with no extras or flags and starts it from the
     * given context. How the new screen stacks depends on the context passed in and on the
     * activity's declared launch mode, which this method does not set.
     */
    public static void ReopenMainActivity(Context context){
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    /**
     * Rebuilds the hard-coded list: it clears Products_Static_List, then appends 108 entries one
     * at a time in the order written. Clearing first makes repeated calls safe, so a second call
     * leaves 108 entries, not 216. After the call each productN variable sits at index N, with
     * product at 0 and product107 at 107. The method does not touch products or cart_products.
     */
    public static void MakeProductsStaticList(){
        Products_Static_List.clear();
        // Every constructor call passes two ints, four strings, seven doubles and a closing label
        // string, in that order. A change to that constructor's parameters must be repeated in all
        // 108 calls.
        Products product = new Products(2,1,"Forever Aloe Vera Juice"," ","forever_aloe_vera_juice","002",0.09,10.34,18.89,19.89,13.92,12.33,11.33,"DRINKS");
        Products_Static_List.add(product);
        Products product1 = new Products(196,1,"Forever Freedom"," ","forever_freedom","196",0.136,15.61,28.54,30.05,21.02,18.62,17.11,"DRINKS");
        Products_Static_List.add(product1);
        Products product2 = new Products(200,1,"Aloe Blossom Herbal Tea  (25 individual bags)"," ","aloe_blossom_herbal_tea","200",0.071,7.91,14.48,15.24,10.65,9.43,8.67,"DRINKS");
        Products_Static_List.add(product2);
        Products product3 = new Products(262,1,"Forever Pomesteen Power"," ","forever_pomesteen_power","262",0.096,11.02,20.16,21.22,14.84,13.14,12.08,"DRINKS");
        Products_Static_List.add(product3);
        Products product4 = new Products(440,1,"FAB X Forever Active Boost -case of 12"," ","fab_x_forever_active_boost_case_of_12","440",0.228,25.41,46.47,48.92,34.22,30.31,27.86,"DRINKS");
        Products_Static_List.add(product4);
        Products product5 = new Products(715,1,"Forever Aloe Vera Gel"," ","forever_aloe_vera_gel","715",0.09,10.34,18.89,19.89,13.92,12.33,11.33,"DRINKS");
        Products_Static_List.add(product5);
        Products product6 = new Products(721,1,"FAB Forever Active Boost (case of 12)"," ","fab_forever_active_boost_case_of_12","721",0.228,25.41,46.47,48.92,34.22,30.31,27.86,"DRINKS");
        Products_Static_List.add(product6);
        Products product7 = new Products(734,1,"Forever Aloe Berry Nectar"," ","forever_aloe_berry_nectar","734",0.09,10.34,18.89,19.89,13.92,12.33,11.33,"DRINKS");
        Products_Static_List.add(product7);
        Products product8 = new Products(736,1,"Aloe Mango Tetra"," ","aloe_mango_tetra","736",0.109,10.34,25.13,19.89,13.92,12.33,11.33,"DRINKS");
        Products_Static_List.add(product8);
        Products product9 = new Products(777,1,"Forever Aloe Peaches"," ","forever_aloe_peaches","777",0.09,10.34,18.89,19.89,13.92,12.33,11.33,"DRINKS");
        Products_Static_List.add(product9);
        Products product10 = new Products(71612,1,"Forever Aloe Vera Gel Mini 330ml (pk of 12)"," ","forever_aloe_aera_gel_mini_330ml_pk_of_12","71612",0.36,41.34,75.58,79.56,55.66,49.3,45.32,"DRINKS");
        Products_Static_List.add(product10);
        Products product11 = new Products(71633,1,"ARGI+ and Aloe Mini Combo Pak"," ","argi_and_aloe_mini_combo_pak","71633",0.12,13.68,25.13,26.45,18.44,16.32,15.0,"DRINKS");
        Products_Static_List.add(product11);
        Products product12 = new Products(73512,1,"Forever Aloe Berry Nectar 330ml (pk of 12)"," ","forever_aloe_berry_nectar_330ml_pk_of_12","73512",0.36,41.34,75.58,79.56,55.66,49.3,45.32,"DRINKS");
        Products_Static_List.add(product12);
        Products product13 = new Products(77812,1,"Forever Aloe Peaches 330ml (pk of 12)"," ","forever_aloe_peaches_330ml_pk_of_12","77812",0.36,41.34,75.58,79.56,55.66,49.3,45.32,"DRINKS");
        Products_Static_List.add(product13);

        // Indices 14 to 18 carry the "BEE PRODUCTS" label; the block above fills indices 0 to 13.
        Products product14 = new Products(26,2,"Forever Bee Pollen"," ","forever_bee_pollen","26",0.065,7.24,13.23,13.93,9.75,8.64,7.94,"BEE PRODUCTS");
        Products_Static_List.add(product14);
        Products product15 = new Products(27,2,"Forever Bee Propolis"," ","forever_bee_propolis","27",0.127,14.15,25.88,27.24,19.05,16.87,15.51,"BEE PRODUCTS");
        Products_Static_List.add(product15);
        Products product16 = new Products(36,2,"Forever Royal Jelly"," ","forever_royal_jelly","36",0.133,14.82,27.08,28.51,19.95,17.67,16.24,"BEE PRODUCTS");
        Products_Static_List.add(product16);
        Products product17 = new Products(207,2,"Forever Bee Honey"," ","forever_bee_honey","207",0.068, 7.65,13.97,14.71,10.30,9.12,8.39,"BEE PRODUCTS");
        Products_Static_List.add(product17);
        Products product18 = new Products(264,3,"Forever Active HA"," ","forever_active_ha","264",0.136,15.16,27.71,29.17,20.41,18.08,16.62,"BEE PRODUCTS");
        Products_Static_List.add(product18);

        // Indices 19 to 39, twenty-one entries labelled "NUTRITION".
        Products product19 = new Products(37,3,"Forever Nature-Min"," ","forever_nature_min","37",0.076,8.48,15.49,16.30,11.41,10.11,9.29,"NUTRITION");
        Products_Static_List.add(product19);
        Products product20 = new Products(48,3,"Forever Absorbent-C"," ","forever_absorbent_c","48",0.071,7.91,14.48,15.24,10.65,9.43,8.67,"NUTRITION");
        Products_Static_List.add(product20);
        Products product21 = new Products(65,3,"Forever Garlic-Thyme"," ","forever_garlic_thyme","65",0.076,8.48,15.49,16.30,11.41,10.11,9.29,"NUTRITION");
        Products_Static_List.add(product21);
        Products product22 = new Products(68,3,"Forever Fields of Greens"," ","forever_fields_of_greens","68",0.051,5.71,10.42,10.97,7.68,6.80,6.25,"NUTRITION");
        Products_Static_List.add(product22);
        Products product23 = new Products(72,3,"Forever Lycium Plus"," ","forever_lycium_plus","72",0.129,14.37,26.29,27.67,19.35,17.14,15.75,"NUTRITION");
        Products_Static_List.add(product23);
        Products product24 = new Products(188,3,"Forever B12 Plus with Folic Acid"," ","forever_b12_plus_with_folic_acid","188",0.057,6.35,11.60,12.21,8.55,7.57,6.96,"NUTRITION");
        Products_Static_List.add(product24);
        Products product25 = new Products(206,3,"Forever Calcium"," ","forever_calcium","206",0.087,9.70,17.70,18.63,13.05,11.56,10.63,"NUTRITION");
        Products_Static_List.add(product25);
        Products product26 = new Products(215,3,"Forever Multi-Maca"," ","forever_multi_maca","215",0.106,11.82,21.58,22.72,15.91,14.09,12.96,"NUTRITION");
        Products_Static_List.add(product26);
        Products product27 = new Products(312,3,"Forever Cardio Health"," ","forever_cardio_health","312",0.133,14.82,27.08,28.51,19.95,17.67,16.24,"NUTRITION");
        Products_Static_List.add(product27);
        Products product28 = new Products(354,3,"Forever Kids Chewable Multivitamin"," ","forever_kids_chewable_multivitamin","354",0.060,6.68,12.24,12.88,9.00,7.97,7.33,"NUTRITION");
        Products_Static_List.add(product28);
        Products product29 = new Products(355,3,"Forever Immublend"," ","forever_immublend","355",0.093,10.36,18.95,19.95,13.95,12.35,11.36,"NUTRITION");
        Products_Static_List.add(product29);
        Products product30 = new Products(374,3,"Vitolize Men's"," ","vitolize_mens","374",0.120,13.38,24.46,25.75,18.01,15.95,14.66,"NUTRITION");
        Products_Static_List.add(product30);
        Products product31 = new Products(375,3,"Vitolize Women's"," ","vitolize_womens","375",0.127,14.15,25.88,27.24,19.05,16.87,15.51,"NUTRITION");
        Products_Static_List.add(product31);
        Products product32 = new Products(376,3,"Forever Arctic Sea","Forever Arctic Sea","forever_arctic_sea","376",0.127,14.15,25.88,27.24,19.05,16.87,15.51,"NUTRITION");
        Products_Static_List.add(product32);
        Products product33 = new Products(439,3,"Forever Daily"," ","forever_daily","439",0.076,8.48,15.49,16.30,11.41,10.11,9.29,"NUTRITION");
        Products_Static_List.add(product33);
        Products product34 = new Products(464,3,"Forever Fiber - 30 packets"," ","forever_fiber_30_packets","464",0.115,12.81,23.44,24.67,17.25,15.28,14.04,"NUTRITION");
        Products_Static_List.add(product34);
        Products product35 = new Products(504,3,"ARGI+ 30 Stick packs"," ","argi_30_stick_packs","504",0.293,32.61,59.58,62.72,43.90,38.88,35.75,"NUTRITION");
        Products_Static_List.add(product35);
        Products product36 = new Products(551,3,"Forever Move"," ","forever_move","551",0.290,32.27,58.95,62.05,43.44,38.48,35.37,"NUTRITION");
        Products_Static_List.add(product36);
        Products product37 = new Products(610,3,"Forever Active Pro-B"," ","forever_active_pro_b","610",0.147,16.33,29.85,31.42,21.99,19.48,17.91,"NUTRITION");
        Products_Static_List.add(product37);
        Products product38 = new Products(622,3,"Forever Focus"," ","forever_focus","622",0.334,37.13,67.83,71.40,49.98,44.27,40.70,"NUTRITION");
        Products_Static_List.add(product38);
        Products product39 = new Products(624,3,"Forever Ivision"," ","forever_ivision","624",0.140,15.58,28.45,29.95,20.97,18.57,17.08,"NUTRITION");
        Products_Static_List.add(product39);

        // Indices 40 to 55 follow. Inserting an entry anywhere above shifts every later index by
        // one, so any code that relies on positions must change with it.
        Products product40 = new Products(71,4,"Forever Garcinia Plus"," ","forever_garcinia_plus","71",0.129,14.37,26.29,27.67,19.35,17.14,15.75,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product40);
        Products product41 = new Products(289,4,"Forever Lean"," ","forever_lean","289",0.167,18.61,34.04,35.83,25.06,22.19,20.40,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product41);

        Products product42 = new Products(456,7,"Vital5 Aloe Vera Gel ENG (457 Berry Nectar ENG, 458 Aloe Peaches ENG","","vital5_pak_gel_457_nectar_458_peaches","456",1.000,110.97,202.55,213.21,149.35,132.29,121.63,"FOREVER FIT");
        Products_Static_List.add(product42);
        Products product43 = new Products(459,7,"Vital5 Forever Freedom ENG (546 Vital5 Forever Freedom SPN)","","vital5_pak_freedom","459",1.200,132.30,241.69,254.41,178.09,157.74,145.02,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product43);
        Products product44 = new Products(463,4,"Forever Therm"," ","forever_therm","463",0.110,12.26,22.41,23.59,16.51,14.62,13.44,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product44);
        Products product45 = new Products(470,4,"Lite Ultra w/ Amino - Vanilla - Pouch"," ","lite_ultra_w_amino_vanilla_pouch","470",0.122,14.01,25.60,26.94,18.86,16.70,15.36,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product45);
        Products product46 = new Products(471,4,"Lite Ultra w/ Amino-Chocolate-Pouch"," ","lite_ultra_w_amino_chocolate_pouch","471",0.122,14.01,25.60,26.94,18.86,16.70,15.36,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product46);
        Products product47 = new Products(520,4,"Forever Fast Break Bar (box of 12)","","forever_fast_break_bar","520",0.252,27.23,49.68,52.29,36.64,32.46,29.84,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product47);
        Products product48 = new Products(528,7,"F15 Vanilla (529 F15 Chocolate)","","f15_528_529","528",0.586,67.25,123.01,129.49,90.56,80.20,73.73,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product48);
        Products product49 = new Products(543,7,"Vital5 Aloe Vera Gel SPN (544 Berry Nectar SPN, 545 Aloe Peaches SPN)","","vital","543",1.000,110.97,202.55,213.21,149.35,132.29,121.63,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product49);
        // This fifth-argument string recurs in the six entries at indices 50 to 55. Nothing in
        // this method requires that argument to be unique.
        Products product50 = new Products(547,7,"C9 Aloe Gel - Vanilla ENG (548 C9 Aloe Gel - Chocolate ENG","","clean_9_547_550","547",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product50);
        Products product51 = new Products(549,7,"C9 Aloe Gel - Vanilla SPN (550 C9 Aloe Gel - Chocolate SPN)","","clean_9_547_550","549",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product51);
        Products product52 = new Products(625,7,"C9 Berry Nectar - Vanilla ENG (626 C9 Berry Nectar - Chocolate ENG)","","clean_9_547_550","625",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product52);
        Products product53 = new Products(627,7,"C9 Berry Nectar - Vanilla SPN (628 C9 Berry Nectar - Chocolate SPN)","","clean_9_547_550","627",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product53);
        Products product54 = new Products(629,7,"C9 Aloe Peaches - Vanilla ENG (630 C9 Aloe Peaches - Chocolate ENG)","","clean_9_547_550","629",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product54);
        Products product55 = new Products(631,7,"C9 Aloe Peaches - Vanilla SPN (632 C9 Aloe Peaches - Chocolate SPN)","","clean_9_547_550","631",0.482,55.39,101.23,106.55,74.57,66.05,60.72,"WEIGHT MANAGEMENT");
        Products_Static_List.add(product55);


        // Indices 56 to 59, labelled "COMBO PAKS". The sixth argument is a String, so values with
        // letters such as "001E" and leading zeros such as "002" are kept exactly as written.
        Products product56 = new Products(100001,8,"TOF Combo - ENG - 001E","","tof_combo_english","001E",2.000,229.65,418.80,440.84,309.00,273.73,251.69,"COMBO PAKS");
        Products_Static_List.add(product56);
        Products product57 = new Products(116,8,"TOF Combo - SPN - 001S","","tof_combo_spanish","001S",2.000,229.65,418.80,440.84,309.00,273.73,251.69,"COMBO PAKS");
        Products_Static_List.add(product57);
        Products product58 = new Products(31745,8,"Mini TOF Personal Care - ENG - 076E","","mini_tof_personal_care_english","076E",1.000,111.48,203.30,214.00,150.00,132.88,122.18,"COMBO PAKS");
        Products_Static_List.add(product58);
        Products product59 = new Products(3586,8,"Mini TOF Personal Care - SPN - 076S","","mini_tof_personel_care_spanish","076S",1.000,111.48,203.30,214.00,150.00,132.88,122.18,"COMBO PAKS");
        Products_Static_List.add(product59);

        // Indices 60 to 91, thirty-two entries, the largest block in the list.
        Products product60 = new Products(22,6,"Forever Aloe Lips with Jojoba"," ","forever_aloe_lips_with_jojoba","22",0.015,1.72,3.14,3.31,2.32,2.06,1.89,"SKIN CARE ");
        Products_Static_List.add(product60);
        // Bare integer literals in the numeric run, such as 12 here or 45 further down, are
        // widened to double by Java, so 12 is stored as 12.0.
        Products product61 = new Products(51,6,"Aloe Propolis Creme"," ","aloe_propolis_creme","51",0.080,8.91,16.3,17.16,12,10.63,9.77,"SKIN CARE ");
        Products_Static_List.add(product61);
        Products product62 = new Products(61,6,"Aloe Vera Gelly"," ","aloe_vera_gelly","61",0.059,6.57,12.03,12.66,8.85,7.84,7.2,"SKIN CARE ");
        Products_Static_List.add(product62);
        Products product63 = new Products(63,6,"Aloe Moisturizing Lotion"," ","aloe_moisturizing_lotion","63",0.059,6.57,12.03,12.66,8.85,7.84,7.2,"SKIN CARE ");
        Products_Static_List.add(product63);
        Products product64 = new Products(64,6,"Aloe Heat Lotion"," ","aloe_heat_lotion","64",0.059,6.57,12.03,12.66,8.85,7.84,7.2,"SKIN CARE ");
        Products_Static_List.add(product64);
        Products product65 = new Products(69,6,"R3 Factor"," ","r3_factor","69",0.129,14.37,26.29,27.67,19.35,17.14,15.75,"SKIN CARE ");
        Products_Static_List.add(product65);
        Products product66 = new Products(70,6,"Gentleman's Pride"," ","gentlemans_pride","070",0.059,6.57,26.29,12.66,8.85,7.84,7.2,"SKIN CARE ");
        Products_Static_List.add(product66);
        Products product67 = new Products(187,6,"Forever Alpha-E Factor"," ","forever_alpha_e_factor","187",0.112,12.59,23.01,24.22,16.95,15.01,13.8,"SKIN CARE ");
        Products_Static_List.add(product67);
        Products product68 = new Products(205,6,"Aloe MSM Gel"," ","aloe_msm_gel","205",0.080,8.91,16.03,17.16,12,10.63,9.77,"SKIN CARE ");
        Products_Static_List.add(product68);
        Products product69 = new Products(238,6,"Forever Aloe Scrub"," ","forever_aloe_scrub","238",0.064,7.13,13.04,13.73,9.6,8.5,7.82,"SKIN CARE ");
        Products_Static_List.add(product69);
        Products product70 = new Products(278,6,"Sonya Aloe Deep-Cleansing Exfoliator"," ","sonya_aloe_deep_cleansing_exfoliator","278",0.092,10.33,18.88,19.87,13.91,12.32,11.33,"SKIN CARE ");
        Products_Static_List.add(product70);
        Products product71 = new Products(285,6,"Aroma Spa Collection (3 piece kit)"," ","aroma_spa_collection_3_piece_kit","285",0.303,33.77,51.76,65.01,45.47,40.27,37.02,"SKIN CARE ");
        Products_Static_List.add(product71);
        Products product72 = new Products(311,6,"Sonya Aloe Deep Moisturizing Cream"," ","sonya_aloe_deep_moisturizing_cream","311",0.128,14.27,26.07,27.44,19.21,17.01,15.64,"SKIN CARE ");
        Products_Static_List.add(product72);
        Products product73 = new Products(341,6,"Mask Powder"," ","mask_powder","341",0.081,9.03,16.49,17.36,12.15,10.76,9.89,"SKIN CARE ");
        Products_Static_List.add(product73);
        Products product74 = new Products(553,6,"Infinite by Forever advanced skincare kit"," ","infinite_by_forever_advanced_skincare","553",0.749,83.40,152.35,160.37,112.27,99.44,91.42,"SKIN CARE ");
        Products_Static_List.add(product74);
        Products product75 = new Products(554,6,"Infinite by Forever hydrating cleanser"," ","infinite_by_forever_hydrating_cleanser","554",0.131,14.51,26.5,27.89,19.53,17.3,15.9,"SKIN CARE ");
        Products_Static_List.add(product75);
        Products product76 = new Products(555,6,"Infinite by Forever firming serum"," ","infinite_by_forever_firming_serum","555",0.208,23.12,32.23,44.45,31.12,27.56,25.34,"SKIN CARE ");
        Products_Static_List.add(product76);
        Products product77 = new Products(556,6,"Infinite by Forever firming complex"," ","infinite_by_forever_firming_complex","556",0.207,23.07,42.13,44.35,31.05,27.5,25.28,"SKIN CARE ");
        Products_Static_List.add(product77);
        Products product78 = new Products(557,6,"Protecting Day Lotion SPF 20"," ","protecting_day_lotion","557",0.145,16.16,29.51,31.06,21.75,19.27,17.71,"SKIN CARE ");
        Products_Static_List.add(product78);
        Products product79 = new Products(558,6,"Infinite by Forever restoring creme"," ","infinite_by_forever_restoring_creme","558",0.232,25.81,47.15,49.63,34.74,30.77,28.29,"SKIN CARE ");
        Products_Static_List.add(product79);
        Products product80 = new Products(559,6,"Smooting Exfoliator"," ","smooting_exfoliator","559",0.073,8.14,14.85,15.63,10.95,9.7,8.92,"SKIN CARE ");
        Products_Static_List.add(product80);
        Products product81 = new Products(560,6,"Balancing Toner"," ","balancing_toner","560",0.087,9.7,17.7,18.63,13.05,11.56,10.63,"SKIN CARE ");
        Products_Static_List.add(product81);
        Products product82 = new Products(561,6,"Awakening Eye Cream"," ","awakening_eye_cream","561",0.073,8.14,14.85,15.63,10.95,9.7,8.92,"SKIN CARE ");
        Products_Static_List.add(product82);
        Products product83 = new Products(605,6,"Sonya Refreshing Gel Cleanser"," ","sonya_refreshing_gel_cleanser","605",0.094,10.39,18.99,19.99,13.99,12.39,11.39,"SKIN CARE ");
        Products_Static_List.add(product83);
        Products product84 = new Products(606,6,"Sonya Illuminating Gel"," ","sonya_illuminating_gel","606",0.089,9.87,18.04,18.99,13.29,11.77,10.82,"SKIN CARE ");
        Products_Static_List.add(product84);
        Products product85 = new Products(607,6,"Sonya Refining Gel Mask"," ","sonya_refining_gel_mask","607",0.094,10.39,18.99,19.99,13.99,12.39,11.39,"SKIN CARE ");
        Products_Static_List.add(product85);
        Products product86 = new Products(608,6,"Sonya Soothing Gel Moisturizer"," ","sonya_soothing_gel_moisturizer","608",0.103,11.43,20.89,21.99,15.39,13.63,12.53,"SKIN CARE ");
        Products_Static_List.add(product86);
        Products product87 = new Products(609,6,"Sonya Daily Skincare System"," ","sonya_daily_skincare_system","609",0.341,37.95,69.34,72.99,51.09,45.25,41.60,"SKIN CARE ");
        Products_Static_List.add(product87);
        Products product88 = new Products(612,6,"Aloe Activator"," ","aloe_activator","612",0.064,7.09,12.96,13.64,9.55,8.46,7.78,"SKIN CARE ");
        Products_Static_List.add(product88);
        Products product89 = new Products(616,6,"Aloe bio-cellulose mask","","aloe_bio_cellulose_mask","616",0.21,23.4,42.75,45,31.5,27.9,25.65,"SKIN CARE ");
        Products_Static_List.add(product89);
        Products product90 = new Products(617,6,"Aloe Suncreen","","aloe_suncreen","617",0.083,9.24,16.86,17.75,12.43,11.01,10.12,"SKIN CARE ");
        Products_Static_List.add(product90);
        Products product91 = new Products(618,6,"Hydrating Serum"," ","hydrating_serum","618",0.140,15.58,28.45,29.95,20.97,18.57,17.08,"SKIN CARE ");
        Products_Static_List.add(product91);


        // Indices 92 to 100 share the "PERSONAL CARE" label across this block and the next one.
        Products product92 = new Products(14,5,"Aloe Bath Gelee"," ","aloe_bath_gelee","014",0.072,8.07,14.75,15.53,10.87,9.63,8.85,"PERSONAL CARE");
        Products_Static_List.add(product92);
        Products product93 = new Products(28,5,"Forever Bright Toothgel"," ","forever_bright_toothgel","028",0.034,3.79,6.92,7.28,5.10,4.52,4.15,"PERSONAL CARE");
        Products_Static_List.add(product93);
        Products product94 = new Products(67,5,"Aloe Ever-Shield Deodorant"," ","aloe_ever_shield_deodorant","067",0.032,3.57,6.52,6.86,4.8,4.25,3.91,"PERSONAL CARE");
        Products_Static_List.add(product94);
        Products product95 = new Products(284,5,"Aloe Avocado Face & Body Soap"," ","avocado_face_body_soap","284",0.027,3.01,5.49,5.78,4.05,3.59,3.3,"PERSONAL CARE");
        Products_Static_List.add(product95);

        Products product96 = new Products(633,1,"Aloe Liquid Soap","","aloe_liquid_soap","633",0.075,8.36,25.13,16.07,11.25,9.96,9.16,"PERSONAL CARE");
        Products_Static_List.add(product96);
        Products product97 = new Products(640,1,"Aloe Jojoba Shampoo","","aloe_jojoba_shampoo","640",0.087,9.62,25.13,18.5,12.95,11.47,10.55,"PERSONAL CARE");
        Products_Static_List.add(product97);
        Products product98 = new Products(641,1,"Aloe Jojoba Conditioner","","aloe_jojoba_conditioner","641",0.093,10.36,25.13,19.93,13.95,12.36,11.36,"PERSONAL CARE");
        Products_Static_List.add(product98);
        Products product99 = new Products(646,1,"Aloe Body Wash","","aloe_body_wash","646",0.09,9.95,25.13,19.14,13.4,11.87,10.91,"PERSONAL CARE");
        Products_Static_List.add(product99);
        Products product100 = new Products(647,1,"Aloe Body Lotion","","aloe_body_lotion","647",0.091,10.1,25.13,19.43,13.6,12.05,11.07,"PERSONAL CARE");
        Products_Static_List.add(product100);

        // Indices 101 to 103, three entries labelled "HOUSEHOLD".
        Products product101 = new Products(32,9,"Aloe First"," ","aloe_first","040",0.084,9.37,17.11,18.01,12.61,11.17,10.27,"HOUSEHOLD");
        Products_Static_List.add(product101);
        Products product102 = new Products(307,9,"Forever Aloe MPD 2x"," ","forever_aloe_mpd","307",0.103,11.65,20.17,21.23,15.47,13.77,12.71,"HOUSEHOLD");
        Products_Static_List.add(product102);
        Products product103 = new Products(318,9,"Forever Hand Sanitizer"," ","forever_hand_sanitizer","318",0.017,1.89,3.46,3.64,2.55,2.26,2.08,"HOUSEHOLD");
        Products_Static_List.add(product103);

        // The final four entries take indices 104 to 107 and bring the list to 108, the size
        // callers see after the method returns.
        Products product104 = new Products(506,10,"Forever Essential Oils Lavender","","lavender_single_note","506",0.105,11.7,29.87,22.50,15.75,13.95,12.83,"FOREVER ESSENTIAL OILS");
        Products_Static_List.add(product104);
        Products product105 = new Products(507,10,"Forever Essential Oils Lemon","","lemon_single_note","507",0.060,6.6,10.53,12.70,8.89,7.87,7.24,"FOREVER ESSENTIAL OILS");
        Products_Static_List.add(product105);
        Products product106 = new Products(508,10,"Forever Essential Oils Peppermint"," ","peppermint_single_note","508",0.073,8.05,14.72,15.49,10.84,9.6,8.83,"FOREVER ESSENTIAL OILS");
        Products_Static_List.add(product106);
        Products product107 = new Products(510,10,"Forever Essential Oils Defense","","defense","510",0.108,12.01,20.62,23.10,16.17,14.32,13.17,"FOREVER ESSENTIAL OILS");
        // Last append. No sorting or de-duplication follows, so the list keeps insertion order and
        // any repeated values exactly as written.
        Products_Static_List.add(product107);
    }
}
