/*
 * Stores a table's difficulty, speed, id and five on/off settings together with its Detail list.
 * Two constructors fill either the short or the full set of settings, and setters change each
 * field afterward; getCards guards against a missing list.
 */
package com.dralato.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Lobby table: its settings plus a list of Detail entries, one per seated player.
 */
public class Table {
    private int difficulty;
    private int speed;
    private boolean soundEnabled;
    private boolean vibrateEnabled;
    private boolean musicEnabled;
    private boolean hintEnabled;
    private boolean adsEnabled;
    private int id;
    private List<Detail> cards;
    /**
     * Leaves cards null, so getCards yields a fresh empty list until setCards runs.
     */
    public Table(){}
    /**
     * Short form: vibrateEnabled, hintEnabled and adsEnabled stay false.
     */
    public Table(int id, int difficulty, boolean soundEnabled, boolean musicEnabled, int speed, List<Detail> cards){
        this.difficulty = difficulty;
        this.soundEnabled = soundEnabled;
        this.musicEnabled = musicEnabled;
        this.speed = speed;
        this.cards = cards;
        this.id = id;
    }
    /**
     * Boolean order is sound, music, vibrate, hint, ads; with five adjacent booleans, a misplaced
     * flag compiles silently.
     */
    public Table(int id, int difficulty, boolean soundEnabled, boolean musicEnabled, boolean vibrateEnabled, boolean hintEnabled, boolean adsEnabled, int speed, List<Detail> cards){
        this.difficulty = difficulty;
        this.soundEnabled = soundEnabled;
        this.musicEnabled = musicEnabled;
        this.vibrateEnabled = vibrateEnabled;
        this.hintEnabled = hintEnabled;
        this.speed = speed;
        this.id = id;
        this.cards = cards;
        this.adsEnabled = adsEnabled;
    }

 
    public int getDifficulty() {
        return difficulty;
    }

   
    public void setCards(List<Detail> cards) {
        this.cards = cards;
    }
    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
    public void setSpeed(int speed) {
        this.speed = speed;
    }
    public void setAdsEnabled(boolean enabled) {
        this.adsEnabled = enabled;
    }
    public boolean isSoundEnabled() {

        return soundEnabled;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setVibrateEnabled(boolean enable) {
        this.vibrateEnabled = enable;
    }
    public boolean isAdsEnabled() {

        return adsEnabled;
    }

    public void setHintEnabled(boolean enable) {
        this.hintEnabled = enable;
    }
    public boolean isMusicEnabled() {
        return musicEnabled;
    }
    public void setMusicEnabled(boolean enabled) {
        this.musicEnabled = enabled;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }


    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * When cards is null, each call returns a new empty list that is not stored in the field, so
     * adding to it changes nothing here. Once a list is set, the stored reference itself is
     * returned and edits to it persist.
     */
    public List<Detail> getCards() {
        return cards == null ? new ArrayList<Detail>() : cards;
    }
    public int getId() {
        return id;
    }
}
