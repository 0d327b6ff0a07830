/*
 * Carries a response's code, message and attachment list from the constructor; token, meta and
 * entries are public and stay null until assigned directly.
 */
package com.dralato.model;

import java.util.List;

public class Packet {
    public int code;
    public String message;
    public String token;
    public List<Attachment> items;
    public LoginResult meta;
    public List<CashinItem> entries;
    public Packet(int code, String message, List<Attachment> items) {
        this.code = code;
        this.message = message;
        this.items = items;
    }



}
