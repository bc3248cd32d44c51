/*
 * Maps the home screen's answer: two lists, each item carrying only what its view shows.
 */
package com.yd.lczlyst.model;

import java.util.List;

/**
 * HomeFragment's data: the notices (gonggao) and the banners.
 */
public class HomeModel {
    /**
     * Gson leaves a list null when its key is absent from the answer, so readers can get null
     * rather than an empty list.
     */
    private List<GonggaoBean> gonggao;
    private List<BannerBean> banner;

    public List<GonggaoBean> getGonggao() {
        return gonggao;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class GonggaoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class BannerBean {
        private String name;
        private String link;
        private String image;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getImage() {
            return image;
        }
    }
}
