package com.dralato.model;

/**
 * A friend or friend request: code is the friend's uid, label the name, note the location shown,
 * enabled whether the friend is online, and timestamp the request time.
 */
public class Friend {
    private long timestamp;
    private String label;
    private String note;
    private boolean enabled;
    private int code;

    /**
     * Leaves the timestamp and code at 0, the label and note null, and enabled false.
     */
    public Friend(){
    }

    /**
     * Sets only timestamp, code and label; the note stays null and enabled stays false.
     */
    public Friend(long timestamp, int code, String label){
        this.timestamp = timestamp;
        this.code = code;
        this.label = label;
    }

    public Friend(long timestamp, int code, boolean enabled, String label, String note){
        this.timestamp = timestamp;
        this.code = code;
        this.enabled =enabled;
        this.label = label;
        this.note = note;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * The argument is stored as the label despite its name.
     */
    public void setLabel(String title) {
        this.label = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    
    public int getCode() {
        return code;
    }
    /**
     * The argument is stored as the note.
     */
    public void setNote(String information) {
        this.note = information;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
 

    public String getNote() {
        return note;
    }
}
