package com.dralato.model;

/**
 * Google Play top-up package from the cash-in list: productId is the SKU, price and quantity
 * arrive as integer strings.
 */
public class CashinItem {
    public String productId;
    public String price;
    public String quantity;
    public int bonus;

    public CashinItem(String productId, String price, String quantity, int bonus) {
        this.productId = productId;
        this.price = price;
        this.quantity = quantity;
        this.bonus = bonus;
    }
}
