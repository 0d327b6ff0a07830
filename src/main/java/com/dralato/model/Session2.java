package com.dralato.model;

/**
 * Session fields for one user. The no-argument constructor leaves every field at its default.
 */
public class Session2 {
    private int level;
    private boolean active;
    private String name;
    private String token;
    private long startedAt;
    private int userId;
    public Session2(){}
    /**
     * startedAt is a long and is stored as given, with no unit conversion.
     */
    public Session2(int userId, int level, String token, String name, boolean active, long startedAt){
        this.userId = userId;
        this.level = level;
        this.token = token;
        this.name = name;
        this.active = active;
        this.startedAt = startedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getToken() {

        return token;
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
