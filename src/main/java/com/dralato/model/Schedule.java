/*
 * Holds a named time window with a repeat flag. The constructor sets name, start, end and
 * repeating through their setters, while interval and duration stay 0 until set.
 */
package com.dralato.model;

public class Schedule {
    private String name;
    private long start;
    private long interval;
    private long end;
    /**
     * Duration is stored on its own and nothing here derives it from start and end, so start 100
     * and end 160 still leave duration at 0.
     */
    private long duration;
    private boolean repeating;
    public Schedule(String name, long start, long end, boolean repeating){
        this.setName(name);
        this.setStart(start);
        this.setEnd(end);
        this.setRepeating(repeating);
    }

    public String getName() {
        return name;
    }

    public void setStart(long start) {
        this.start = start;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }
    public long getStart() {
        return start;
    }
    public void setEnd(long end) {
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
    public long getInterval() {
        return interval;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
    public long getDuration() {
        return duration;
    }
    public boolean isRepeating() {
        return repeating;
    }
}
