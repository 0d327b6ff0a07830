/*
 * Carries a flat record of numeric, text and flag fields, filled through one of six constructors
 * that each set a different subset, then adjusted through setters. Fields a constructor leaves out
 * keep Java defaults: 0 for ints, 0.0 for doubles, false for active and null for strings. Callers
 * must pick the constructor that sets what they later read, since the getters cannot tell an unset
 * 0 from a real one.
 */
package com.dralato.model;

public class Detail {
    private int id;
    private int stock;
    private String title;
    private String name;
    private String tag;
    private boolean active;
    private double rating;
    private double price;
    private int slots;
    private String category;
    private int rank;
    private String brand;
    private int tier;
    private int count;
    private int minLevel;
    private int maxLevel;
    /**
     * Sets only id, name and title; price, rating and every count stay zero.
     */
    public Detail(int id, String name, String title){
        this.id = id;
        this.setName(name);
        this.setTitle(title);
    }public Detail(int id, String name, String title, double price, double rating, int stock, int count, int slots, int rank, int tier, String category, String brand, int minLevel, int maxLevel){
        this.id = id;
        this.name = name;
        this.title = title;
        this.price = price;
        this.rating = rating;
        this.stock = stock;
        this.count = count;
        this.slots = slots;
        this.rank = rank;
        this.tier = tier;
        this.category = category;
        this.brand = brand;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    /**
     * Only constructor that sets active; the others leave it false.
     */
    public Detail(int id, String name, String title, double price, boolean active){
        this.id = id;
        this.price = price;
        this.active = active;
        this.setName(name);
        this.setTitle(title);
    }
    /**
     * Leaves id at 0, so two Details built this way share that id.
     */
    public Detail(String name, String title, double price){
        this.price = price;
        this.setName(name);
        this.setTitle(title);
    }
    /**
     * Name comes before id here, unlike the other id-taking constructors; rating and stock go
     * through their setters.
     */
    public Detail(String name, int id, String title, double price, double rating, int stock){
        this.id = id;
        this.setRating(rating);
        this.price = price;
        this.setName(name);
        this.setTitle(title);
        this.setStock(stock);
    }
    /**
     * Only constructor that sets tag; price stays 0.0.
     */
    public Detail(String name, String title, String tag){
        this.setName(name);
        this.setTitle(title);
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
    public void setStock(int stock) {
        this.stock = stock;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getId() {
        return id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public double getPrice() {
        return price;
    }
    public void setSlots(int slots) {
        this.slots = slots;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public double getRating() {
        return rating;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    public int getStock() {
        return stock;
    }
    public void setTier(int tier) {
        this.tier = tier;
    }

    public String getTag() {
        return tag;
    }
    public void setMinLevel(int level) {
        this.minLevel = level;
    }
    public void setMaxLevel(int level) {
        this.maxLevel = level;
    }

    public boolean isActive() {
        return active;
    }
    public int getCount() {
        return count;
    }
    public int getSlots() {
        return slots;
    }
    public int getRank() {
        return rank;
    }
    public int getTier() {
        return tier;
    }
    public String getCategory() {
        return category;
    }
    public String getBrand() {
        return brand;
    }
    public int getMinLevel() {
        return minLevel;
    }
    public int getMaxLevel() {
        return maxLevel;
    }

}
