/*
 * Names a list of Detail entries; the no-argument constructor leaves both name and items null, and
 * getItems returns null until a list is set.
 */
package com.dralato.model;

import java.util.List;

public class Group {
    private String name;
    private List<Detail> items;
    public Group(){}

    public Group(String name, List<Detail> itemList) {
        this.name = name;
        this.items = itemList;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<Detail> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Detail> getItems() {

        return items;
    }
}
