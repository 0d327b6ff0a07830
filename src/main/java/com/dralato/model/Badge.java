/*
 * Holds a badge's rank, points, display text and icon url, all set at once by the only constructor
 * and changeable later through setters.
 */
package com.dralato.model;

public class Badge {
    private int rank;
    private int points;
    private String title;
    private String description;
    private String iconUrl;
    /**
     * Arguments come in the order rank, points, title, description, iconUrl; both text arguments
     * are Strings, so swapping title and description compiles silently.
     */
    public Badge(int rank, int points, String title, String description, String iconUrl){
        this.rank = rank;
        this.points = points;
        this.description = description;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public int getRank() {
        return rank;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getPoints() {
        return points;
    }
    public void setPoints(int points) {
        this.points = points;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description =description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }
 

}
