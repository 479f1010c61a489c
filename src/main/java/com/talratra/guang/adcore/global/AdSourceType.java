package com.talratra.guang.adcore.global;

public enum AdSourceType {
    FEED, INTERACTION, REWARD_VIDEO, SPLASH, FULL_VIDEO, BANNER, ERROR, OTHER
}
