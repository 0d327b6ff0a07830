package com.dralato.model;

/**
 * Reply of the Facebook and device-id logins. token holds the uid and clientId the sid, as
 * MyApp.uid and MyApp.sid do; roomId and secret are the same two values under the
 * names the game-server session login reads.
 */
public class LoginResult {
    public int code;
    public String message;
    public String token;
    public String username;
    public String clientId;
    public String roomId;
    public String secret;
    public int loginType;
    public int noPass;
    public int kind;
    public int flag;
    public int paymentEnabled;
    public int smsEnabled;
    public int rewardEnabled;
    public int rewardReceived;

    public LoginResult(int code, String message, String uid, String username, String sid) {
        this.code = code;
        this.message = message;
        this.token = uid;
        this.username = username;
        this.clientId = sid;
        this.roomId = uid;
        this.secret = sid;
    }
}
