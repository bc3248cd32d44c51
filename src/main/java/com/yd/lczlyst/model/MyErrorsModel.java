/*
 * Mutable holder for error statistics: two int counts, a String today_errors_shiti and a list of
 * per-kemu entries. Getters and setters do no checks, so nulls and negative counts pass through
 * unchanged.
 */
package com.yd.lczlyst.model;

import java.util.List;

public class MyErrorsModel {
    private int errors_count;
    private int errors_today;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getErrors_kemu.
     */
    private List<ErrorsKemuBean> errors_kemu;
    private String today_errors_shiti;

    public String getToday_errors_shiti() {
        return today_errors_shiti;
    }

    public void setToday_errors_shiti(String today_errors_shiti) {
        this.today_errors_shiti = today_errors_shiti;
    }

    public int getErrors_count() {
        return errors_count;
    }

    public void setErrors_count(int errors_count) {
        this.errors_count = errors_count;
    }

    public int getErrors_today() {
        return errors_today;
    }

    public void setErrors_today(int errors_today) {
        this.errors_today = errors_today;
    }

    public List<ErrorsKemuBean> getErrors_kemu() {
        return errors_kemu;
    }

    public void setErrors_kemu(List<ErrorsKemuBean> errors_kemu) {
        this.errors_kemu = errors_kemu;
    }

    /**
     * Element type of errors_kemu, grouping an int kid, a String kemu and an int total.
     */
    public static class ErrorsKemuBean {
        private int kid;
        private String kemu;
        private int total;

        public int getKid() {
            return kid;
        }

        public void setKid(int kid) {
            this.kid = kid;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getKemu() {
            return kemu;
        }

        public void setKemu(String kemu) {
            this.kemu = kemu;
        }
    }
}
