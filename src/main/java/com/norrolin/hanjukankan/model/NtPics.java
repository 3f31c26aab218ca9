/*
 * Holds a list of NtpicsBean entries, each carrying one n_pageurl string.
 */
package com.norrolin.hanjukankan.model;

import java.util.List;

public class NtPics {

    /**
     * Null until setNtpics runs. The getter returns this same list rather than a copy, so edits
     * made by a caller change the model.
     */
    private List<NtpicsBean> ntpics;

    public List<NtpicsBean> getNtpics() {
        return ntpics;
    }

    public void setNtpics(List<NtpicsBean> ntpics) {
        this.ntpics = ntpics;
    }

    public static class NtpicsBean {

        private String n_pageurl;

        public String getN_pageurl() {
            return n_pageurl;
        }

        public void setN_pageurl(String n_pageurl) {
            this.n_pageurl = n_pageurl;
        }
    }
}
