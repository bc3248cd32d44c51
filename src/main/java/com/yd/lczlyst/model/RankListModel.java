/*
 * Mutable holder pairing a String pid with a String exam_title, each with a plain getter and
 * setter.
 */
package com.yd.lczlyst.model;

public class RankListModel {
    private String pid;
    private String exam_title;

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
