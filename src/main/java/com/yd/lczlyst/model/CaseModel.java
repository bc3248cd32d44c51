package com.yd.lczlyst.model;

/**
 * One case of the 首页 list; the field names are the server's JSON keys.
 */
public class CaseModel {
    private String title;
    private String link;
    private String thumb;
    private String create_time;
    private String introduction;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIntroduction() {
        return introduction;
    }
}
