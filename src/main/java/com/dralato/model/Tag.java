/*
 * Holds a public key/value pair plus a private label and count; the two-argument constructor fills
 * only label and count, leaving key and value null.
 */
package com.dralato.model;

public class Tag {
    public String key;
    public String value;
    private String label;
    private int count;
    public Tag(){}

    public Tag(String field, int count){
        this.label = field;
        this.count = count;
    }


    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String key) {
        this.label = key;
    }

    public int getCount() {
        return count;
    }
}
