/*
 * Holds an integer id with a text label, built empty for setters or filled by the two-argument
 * constructor.
 */
package com.dralato.model;

public class Choice {
    private int id;
    private String label;
    public Choice(){}
    public Choice(int id, String label){
        this.id = id;
        this.label = label;
    }
    public int getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }
}
