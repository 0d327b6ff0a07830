/*
 * Holds one attachment's id, title, url and size. The four-argument constructor routes each value
 * through its setter, and the no-argument one leaves the ints at 0 and the strings null for later
 * setters.
 */
package com.dralato.model;

public class Attachment {
    public Attachment(){}
    private int id;
    private String title;
    private String url;
    private int size;
    public Attachment(int id, String title, String url, int size) {
        this.setId(id);
        this.setUrl(url);
        this.setTitle(title);
        this.setSize(size);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }



    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }
}
