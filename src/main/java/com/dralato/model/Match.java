/*
 * Collects per-match data of mixed kinds: display text and numbers from the constructors, plus a
 * grid, an id list, a location, a card sprite, an icon and a timestamp that arrive only through
 * setters. Each constructor fills title, ratio and note plus its own extra, so anyone reading
 * seatIndex, playerId, level, count or priority must know which constructor built the object.
 * Fields set only by setters stay null or 0 until assigned.
 */
package com.dralato.model;

import com.dralato.csprite.CardSprite;
import com.dralato.fixlocation.Location;

import java.util.List;

public class Match {
    private double ratio;
    private String title;
    private long timestamp;
    private int level;
    private int seatIndex;
    private int playerId;
    /**
     * Nested list; getGrid returns the same reference passed to setGrid, so edits made through
     * either are shared.
     */
    private List<List<Integer>> grid;
    private List<Integer> ids;
    private String label;
    private String note;
    private org.andengine.entity.sprite.e icon;
    private CardSprite cardSprite;
    private Location location;
    private int count;
    /**
     * Public and without accessor methods, so it is read and written directly; only the priority
     * constructor sets it.
     */
    public int priority;

    /**
     * Only constructor that sets seatIndex, playerId and level; count and priority stay 0.
     */
    public Match(int seatIndex, int playerId, String title, int level, double ratio, String note){
        this.title = title;
        this.ratio = ratio;
        this.level = level;
        // seatIndex and playerId go through setters while the other fields are assigned directly;
        // both routes only store the value.
        this.setSeatIndex(seatIndex);
        this.setPlayerId(playerId);
        this.note = note;
    }
    /**
     * Sets count; seatIndex, playerId, level and priority stay 0.
     */
    public Match(String title, double ratio, String note, int count){
        this.title = title;
        this.ratio = ratio;
        this.note = note;
        this.count = count;
    }
    /**
     * Sets priority; count, seatIndex, playerId and level stay 0.
     */
    public Match(String title, int priority, double ratio, String note){
        // Overloads are told apart by argument types: Match("a", 3, 0.5, "n") resolves here and
        // sets priority 3, while Match("a", 0.5, "n", 3) resolves to the count constructor.
        this.title = title;
        this.ratio = ratio;
        this.priority = priority;
        this.note = note;
    }
 
    public String getTitle() {
        return title;
    }
 
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCardSprite(CardSprite cardSprite) {
        this.cardSprite = cardSprite;
    }
    public void setLocation(Location location) {
        this.location = location;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Stores the given list reference, which the caller then shares with this object.
     */
    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }


    public void setIcon(org.andengine.entity.sprite.e icon) {
        this.icon = icon;
    }

    public int getCount() {

        return count;
    }
    public void setSeatIndex(int seatIndex) {
            this.seatIndex = seatIndex;
     
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setGrid(List<List<Integer>> grid) {
        this.grid = grid;

    }
    public double getRatio() {
        return ratio;
    }
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNote() {

        return note;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public int getSeatIndex() {
        return seatIndex;
    }

    public int getPlayerId() {
        return playerId;
    }

    public Location getLocation() {
        return location;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public List<List<Integer>> getGrid() {
        return grid;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public CardSprite getCardSprite() {
        return cardSprite;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public org.andengine.entity.sprite.e getIcon() {
        return icon;
    }
}
