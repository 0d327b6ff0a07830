/*
 * Pairs a count with a JSON array; both public fields are assigned directly.
 */
package com.dralato.model;

import org.json.JSONArray;

public class Payload {
    public int count;
    public JSONArray jsonItems;
    public Payload(int count, JSONArray jsonItems) {
        this.count = count;
        this.jsonItems = jsonItems;
    }
}
