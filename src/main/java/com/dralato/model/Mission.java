/*
 * Describes one mission listing with text fields and two integer counters, all set by the single
 * constructor. Every private field has a getter and a setter, so any field can be replaced after
 * construction.
 */
package com.dralato.model;

/**
 * Mission entry. imageUrl is public and has no getter or setter, so callers read and write it
 * directly.
 */
public class Mission {
    public String imageUrl;
    private String name;
    private String author;
    private String category;
    private String region;
    private String language;
    /**
     * setRating and setViews store any int, negatives included.
     */
    private int rating;
    private int views;

    /**
     * Five String parameters come before the two ints, so misordering name, author, category,
     * region or language compiles without error; imageUrl is the last argument.
     */
    public Mission(String name, String author,String category, String region, String language, int rating, int views, String imageUrl) {
        this.name = name;
        this.author = author;
        this.category = category;
        this.region = region;
        this.language = language;
        this.rating = rating;
        this.views = views;
        this.imageUrl = imageUrl;
    }

    public String getName() {

        return name;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Replaces the count outright; nothing here increments it.
     */
    public void setViews(int views) {
        this.views = views;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }



    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {

        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getRating() {

        return rating;
    }

    public int getViews() {

        return views;
    }

}
