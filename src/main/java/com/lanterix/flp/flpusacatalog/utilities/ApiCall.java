/*
 * Sends two JSON POST requests through Volley and acts on the replies in the listener callbacks,
 * with a non-cancelable progress dialog shown until each reply or error arrives. InsertNewUser
 * registers a freshly generated device id and, in every branch of its handling, opens
 * MainActivity, first setting Globall.Loaded_Offline to record whether the server accepted the id.
 * GetAllProducts posts the id held in Globall.user_unique_uuid and, on success, rebuilds
 * Globall.products, Globall.Products_Static_List and the products_table cache from the reply
 * before binding a RecyclerView. The static requestQueue and dbManager fields are shared by both
 * methods and their callbacks.
 */
package com.lanterix.flp.flpusacatalog.utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lanterix.flp.flpusacatalog.MainActivity;
import com.lanterix.flp.flpusacatalog.adapters.ProductsAdapter;
import com.lanterix.flp.flpusacatalog.models.Products;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiCall {
    /**
     * Replaced by a new queue on every call to either method, and the request is added to that new
     * queue.
     */
    private static RequestQueue requestQueue;
    /**
     * Assigned and opened in GetAllProducts; the callbacks read this static field when the reply
     * arrives rather than a local copy, so they use whichever DBManager was assigned most
     * recently.
     */
    private static DBManager dbManager;

    public static void InsertNewUser(final Context context){
        Log.i("New User Api","Called");

        // A new random id on each call; it is stored in preferences and in Globall only when the
        // server answers with success true.
        final String uniqueID = UUID.randomUUID().toString();
        requestQueue = Volley.newRequestQueue(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        // The user cannot dismiss the dialog, so each reply branch and the error listener dismiss
        // it themselves before moving on.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Authenticating...");
        progressDialog.show();
        String url = Globall.NEW_USER_URL;
        Map<String, String> params = new HashMap<>();
        params.put("device_id", uniqueID);
        Log.v("idd",uniqueID);
        Log.i("Api User","Called");

        // The body is {"device_id": uniqueID}. Volley delivers both callbacks on the main thread,
        // which is what lets them touch the dialog, show toasts and start activities.
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, url.trim(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Boolean success = false;
                        try {
                            // getBoolean and getString throw JSONException when either key is
                            // missing or success cannot be read as a boolean, which sends control
                            // to the catch branch and so to offline mode.
                            success = response.getBoolean("success");
                            String msg = response.getString("message");
                            if (success) {
                                // commit writes the id synchronously under PREF_UNIQUE_ID and
                                // THE_UUID, so it is stored before MainActivity is started.
                                SharedPreferences.Editor editor1 = context.getSharedPreferences("PREF_UNIQUE_ID",Context.MODE_PRIVATE).edit();
                                editor1.putString("THE_UUID", uniqueID);
                                editor1.commit();
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                Log.e("Response Message : ",msg);
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();

                                }
                                // Globall is set before startActivity so the next screen sees the
                                // new id and the online flag; GetAllProducts later reads
                                // user_unique_uuid from here.
                                Globall.user_unique_uuid = uniqueID;
                                Globall.Loaded_Offline = false;
                                Intent i = new Intent(context, MainActivity.class);
                                context.startActivity(i);
                            } else {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                // A success false reply counts as a refusal: the server message is
                                // shown centred for longer, and the app still moves on to
                                // MainActivity but flagged as offline.
                                Toast toast = Toast.makeText(context,msg,Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Log.e("Response Message: ",msg);
                                //go offline here

                                Globall.Loaded_Offline = true;
                                Intent i = new Intent(context, MainActivity.class);
                                context.startActivity(i);

                            }
                        } catch (JSONException e) {
                            // A malformed reply is treated like a refusal, except that the
                            // exception text itself is shown to the user.
                            e.printStackTrace();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("JSON EXCEPTION", e.toString());
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                            //GO OFFLINE HERE
                            Globall.Loaded_Offline = true;
                            Intent i = new Intent(context, MainActivity.class);
                            context.startActivity(i);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Network failures, timeouts and non-success HTTP statuses arrive here; the result
                // is the same offline start as a refusal.
                Toast.makeText(context, "Some error occured", Toast.LENGTH_LONG).show();
                //GO OFFLINE HERE
                Globall.Loaded_Offline = true;
                Intent i = new Intent(context, MainActivity.class);
                context.startActivity(i);
            }}){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // 10000 ms initial timeout with Volley's default of one retry and a backoff multiplier of
        // 1, so the retry waits up to 10000 + 10000 × 1 = 20000 ms.
        jr.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jr);
    }

    /**
     * Replaces the in-memory product lists and the local cache with the server list, then binds it
     * to lstProducts. Globall.user_unique_uuid must already be set. The DBManager opened here is
     * closed once the answer or the error arrives.
     */
    public static void GetAllProducts(final Context context, final RecyclerView lstProducts ){
        Log.i("Fetch Products Api","Called");
        // Opened before the request because the success branch writes to it after this method has
        // already returned.
        dbManager = new DBManager(context);
        dbManager.open();
        // Read once here, so a later change to Globall does not affect the id this request sends.
        final String user_unique_uuid = Globall.user_unique_uuid;

        requestQueue = Volley.newRequestQueue(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Progress dialog settings
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Products...");
        progressDialog.show();
        String url = Globall.FETCH_ALL_PRODUCTS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("device_id", user_unique_uuid);
        Log.v("idd in products call",user_unique_uuid);
        JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, url.trim(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Boolean success = false;
                        try {
                            success = response.getBoolean("success");
                            String msg = response.getString("message");
                            if (success) {

                                // Both lists and the cache are emptied before the data array is
                                // read, so a reply missing data, or a product missing a key,
                                // leaves them empty or holding only the products parsed before the
                                // failure.
                                Globall.products.clear();
                                Globall.Products_Static_List.clear();
                                dbManager.delete_all();

                                JSONArray jsonArray = response.getJSONArray("data");
                                Log.v("All Products", String.valueOf(response));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject products = jsonArray.getJSONObject(i);
                                    // Every key read below is required: getInt, getDouble or
                                    // getString throws on a missing key, ending the loop and
                                    // landing in the catch branch.
                                    int id = products.getInt("product_id");
                                    int category_id = products.getInt("product_categories");
                                    String code = products.getString("product_code");
                                    String name = products.getString("product_name");
                                    String description = products.getString("product_description");
                                    double price_m = products.getDouble("product_price_m");
                                    double price_ncp = products.getDouble("product_price_ncp");
                                    double price_srp = products.getDouble("product_price_srp");
                                    double price_as = products.getDouble("product_price_as");
                                    double price_s = products.getDouble("product_price_s");
                                    double price_am = products.getDouble("product_price_am");
                                    double points = products.getDouble("product_points");
                                    String cat_name = products.getString("category_name");
                                    String product_pic = products.getString("product_pic");
                                    String pics_url = Globall.Our_Domain_Pics_Url+"product_img.jpg";
                                    // The same instance goes into both lists, so a change made
                                    // through one list, such as setQuantity, shows in the other.
                                    Products singleProduct = new Products(id,category_id,name,description,product_pic,code,points,price_m,price_ncp,price_srp,price_as,price_s,price_am,cat_name);
                                    Globall.products.add(singleProduct);
                                    Globall.Products_Static_List.add(singleProduct);
                                    // Cache the product in the local db
                                    dbManager.insert(id,category_id,name,description,product_pic,code,points,price_m,price_ncp,price_srp,price_as,price_s,price_am,cat_name);
                                }
                                Log.i("Data Source","Live");
                                // The adapter is given Globall.products itself, the list just
                                // rebuilt, and replaces whatever adapter the RecyclerView held.
                                ProductsAdapter adapter = new ProductsAdapter(context,Globall.products);
                                lstProducts.invalidate();
                                lstProducts.setAdapter(adapter);
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                Log.e("Response Message : ",msg);
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            } else {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                // A success false reply leaves the lists and cache untouched,
                                // since clearing happens only in the success branch, and marks the
                                // app as offline.
                                Toast toast = Toast.makeText(context,msg,Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Log.e("Response Message: ",msg);
                                //go offline here
                                Globall.Loaded_Offline = true;
                            }
                        } catch (JSONException e) {
                            // A JSONException after clearing leaves the partial state described
                            // above; the raw exception text is shown to the user.
                            e.printStackTrace();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("JSON EXCEPTION", e.toString());
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                        }
                        dbManager.close();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // On network or HTTP failure nothing has been cleared, so the previous lists and
                // cached rows remain; unlike InsertNewUser this path does not change
                // Globall.Loaded_Offline.
                dbManager.close();

                Toast.makeText(context, "Some error occured", Toast.LENGTH_LONG).show();

                Log.e("api invalid response",error.toString());
            }}){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Adding request to request queue
        jr.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache so each call reaches the server instead of replaying a
        // stored answer.
        jr.setShouldCache(false);
        requestQueue.add(jr);

    }
}
