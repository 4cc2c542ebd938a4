/*
 * Holds a career status reply of two date strings and a day count, with copyTo to overwrite
 * another instance.
 */
package com.quavoro.model.http.response;

public class CareerStatusResponse {
    private String reportDate;
    private String date;
    private int day;

    /**
     * Overwrites all three fields of target with this object's values; target must be non-null.
     */
    public void copyTo(CareerStatusResponse target) {
        target.date = this.date;
        target.day = this.day;
        target.reportDate = this.reportDate;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
