/*
 * Maps the ranking answer; the list order is the display order, because RankAdapter numbers rows
 * by position.
 */
package com.yd.lczlyst.model;

import java.util.List;

/**
 * The signed-in user's place and the users ranked by best score.
 */
public class RankModel {
    /**
     * An int, so it reads 0 when the answer has no my_rank.
     */
    private int my_rank;
    private List<RankListBean> rank_list;

    public int getMy_rank() {
        return my_rank;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public static class RankListBean {
        private String username;
        private String avatar;
        private int score;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getScore() {
            return score;
        }
    }
}
