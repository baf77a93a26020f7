/*
 * Holds one catalog product as plain fields: server and category ids, name, description, picture,
 * code, points, six prices and the category name, plus a quantity. ApiCall builds instances from
 * the server reply and DBManager.getAllData builds them from cached rows, both through the
 * fourteen-argument constructor, so quantity starts at 0 there. A separate constructor turns an
 * instance into a wrapper around a list of products instead.
 */
package com.lanterix.flp.flpusacatalog.models;

import java.util.ArrayList;

public class Products {
    int id;
    int category_id;
    String name;
    String description,product_pic,product_code;
    double product_points,price_m,price_ncp,price_srp,price_as,price_s,price_am;
    String category_name;
    int quantity;
    /**
     * Set only by the list constructor; in instances built by the other two constructors it stays
     * null.
     */
    ArrayList<Products> products;

    /**
     * Leaves quantity at 0. The id parameter is a boxed Integer that is unboxed on assignment, so
     * passing null throws a NullPointerException; callers passing an int are autoboxed.
     */
    public Products(Integer id, int category_id, String name,
                    String description, String product_pic, String product_code,
                    double product_points, double price_m, double price_ncp,
                    double price_srp, double price_as, double price_s,
                    double price_am, String category_name) {

        this.id = id;
        this.category_id = category_id;
        this.name = name;
        this.description = description;
        this.product_pic = product_pic;
        this.product_code = product_code;
        this.product_points = product_points;
        this.price_m = price_m;
        this.price_ncp = price_ncp;
        this.price_srp = price_srp;
        this.price_as = price_as;
        this.price_s = price_s;
        this.price_am = price_am;
        this.category_name = category_name;
    }

    /**
     * Same as the first constructor but also sets quantity, and takes id as a plain int.
     */
    public Products(int id, int category_id, String name,
                    String description, String product_pic, String product_code,
                    double product_points, double price_m, double price_ncp,
                    double price_srp, double price_as, double price_s,
                    double price_am, String category_name,int quantity) {

        this.id = id;
        this.category_id = category_id;
        this.name = name;
        this.description = description;
        this.product_pic = product_pic;
        this.product_code = product_code;
        this.product_points = product_points;
        this.price_m = price_m;
        this.price_ncp = price_ncp;
        this.price_srp = price_srp;
        this.price_as = price_as;
        this.price_s = price_s;
        this.price_am = price_am;
        this.category_name = category_name;
        this.quantity = quantity;
    }

    /**
     * Builds a wrapper that carries only the list; every other field keeps its default of 0 or
     * null.
     */
    public Products(ArrayList<Products> products) {
        this.products = products;
    }
    /**
     * Returns null unless this instance came from the list constructor.
     */
    public ArrayList<Products> getproduct() {
        return products;
    }
    public int getId() {
        return id;
    }
    public int get_category_id() {
        return category_id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String get_desc() {
        return description;
    }

    public String get_product_pic() {
        return product_pic;
    }

    public double get_price_m() {
        return price_m;
    }
    public double get_price_ncp() {
        return price_ncp;
    }

    public double get_price_srp() {
        return price_srp;
    }

    public double get_price_as() {
        return price_as;
    }

    public double get_price_s() {
        return price_s;
    }

    public double get_price_am() {
        return price_am;
    }

    public double get_points() {
        return product_points;
    }
    public String get_code() {
        return product_code;
    }
    public String get_cat_name() {
        return category_name;
    }

    public int get_quantity() {
        return quantity;
    }

    /**
     * Quantity and name are the only fields that can change after construction.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
