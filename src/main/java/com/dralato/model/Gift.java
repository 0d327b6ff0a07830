/*
 * Holds one gift record. After construction, each field can be replaced on its own through its
 * setter, and the getters return the latest value.
 */
package com.dralato.model;

/**
 * Gift with an id, a name, a quantity, a description and an active flag, all fixed by one
 * constructor.
 */
public class Gift {
    private int offerId;
    private String name;
    private int quantity;
    private boolean active;
    private String description;

    /**
     * Argument order differs from field order: description comes after quantity, and active comes
     * last.
     */
    public Gift(int offerId, String name, int quantity, String description, boolean active){
        this.offerId = offerId;
        this.name = name;
        this.quantity = quantity;
        this.description = description;
        this.active = active;
    }

    /**
     * Stores the given id in offerId; the parameter name differs, but it is the same field that
     * getOfferId returns.
     */
    public void setOfferId(int id) {
        this.offerId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {

        return active;
    }

    public int getOfferId() {

        return offerId;
    }
    public void setDescription(String description) {
        this.description =description;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }



    public String getDescription() {

        return description;
    }
 

}
