package com.dralato.model;

/**
 * Result of opening a treasure chest or claiming a mission. The treasure view reads remain as
 * amount and reward, the message as rewardType, the gold as amountText and the box id as
 * rewardCode; the mission list reads the message as currency and the mission id as missionName.
 */
public class ChestReward {
    public int amount;
    public int reward;
    public int status;
    public String currency;
    public String rewardType;
    public String amountText;
    public String rewardCode;
    public String missionName;

    public ChestReward(int remain, String message, String gold, String code) {
        this.amount = remain;
        this.reward = remain;
        this.currency = message;
        this.rewardType = message;
        this.amountText = gold;
        this.rewardCode = code;
        this.missionName = code;
    }
}
