package com.yd.lczlyst.model;

/**
 * One exam record of the signed-in user.
 */
public class TestHistoryModel {
    private String title;
    private int score;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String getCreate_time() {
        return create_time;
    }
}
