/*
 * A getter and setter bean with a token, a device id, a play-time limit in hours and an adult
 * flag. The flag's accessors are named getIsAdult and setIsAdult.
 */
package com.talratra.guang.pack.bean;

/** The anti-addiction account server's answer to a login (JSON bean). */
public class GameAccountLoginResponse {
    private String token;
    private String deviceId;
    /**
     * Kept as a double, so a fractional limit such as 1.5 hours survives as given.
     */
    private double juvenilesPlayGameMaxHour;
    private boolean isAdult;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(double juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }
}
