/*
 * Plain holder for one mail message: an id, level, name, content, active flag and start time, each
 * with a getter and setter and no checks or derived values.
 */
package com.dralato.model;

/**
 * One mail message. The no-argument constructor leaves every field at its default.
 */
public class MailMessage {
    /**
     * Read with getLevel; no range is enforced, so any int, including negatives, is kept.
     */
    private int level;
    /**
     * Exposed through isActive rather than a get method; false unless set.
     */
    private boolean active;
    private String name;
    private String content;
    private long startedAt;
    /**
     * Not checked for uniqueness here, so two messages may carry the same id.
     */
    private int id;
    public MailMessage(){}
    /**
     * startedAt is a long and is stored as given, with no unit conversion.
     */
    public MailMessage(int id, int level, String name, String content, boolean active, long startedAt){
        this.id = id;
        this.level = level;
        this.name = name;
        this.content = content;
        this.active = active;
        this.startedAt = startedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getLevel() {

        return level;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {

        return content;
    }

    public String getName() {

        return name;
    }

    public boolean isActive() {

        return active;
    }

    public long getStartedAt() {
         return startedAt;
    }
}
