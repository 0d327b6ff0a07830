/*
 * Holds a player's flags and counters, set by one of two constructors and then changed through
 * setters, with the getters returning the latest value.
 */
package com.dralato.model;

public class PlayerState {

    private boolean locked;
    private int score;
    private boolean active;
    private int lives;
    private boolean muted;
    private int level;
    /**
     * Argument order is active, muted, score, level, lives, locked; score, level and lives are all
     * ints, so a swap among them compiles silently.
     */
    public PlayerState(boolean active, boolean muted, int score, int level, int lives, boolean locked) {
        this.muted = muted;
        this.active = active;
        this.level = level;
        this.score = score;
        this.locked = locked;
        this.lives = lives;
    }

    /**
     * Same order without lives, which stays 0; a caller that needs lives sets it with setLives.
     */
    public PlayerState(boolean active, boolean muted, int score, int level, boolean locked) {
        this.muted = muted;
        this.active = active;
        this.level = level;
        this.score = score;
        this.locked = locked;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    public boolean isActive() {
        return active;
    }


    public boolean isMuted() {
        return muted;
    }


    public int getLives() {
        return lives;
    }
    public boolean isLocked() {
        return locked;
    }

 }
