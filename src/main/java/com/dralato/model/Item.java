/*
 * Holds one item record with id, name, quantity, description, integer price and rank, set together
 * by one constructor and replaceable one by one through setters.
 */
package com.dralato.model;

public class Item {
    private String description;
    private String itemName;
    /**
     * Price is an int here, unlike the double price in Detail, so values carry no fractional part.
     */
    private int price;
    private int quantity;
    private int itemId;
    private int rank;


    /**
     * Argument order is itemId, itemName, quantity, description, price, rank; quantity, price and
     * rank are all ints, so swapping them compiles silently.
     */
    public Item(int itemId, String itemName, int quantity, String description, int price, int rank) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.quantity = quantity;
        this.description = description;
        this.price = price;
        this.rank = rank;

    }
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {

        return itemName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {

        return quantity;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {

        return description;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPrice() {

        return price;
    }
    public int getRank() {

        return rank;
    }


}
