/*
 * Holds one episode as a plain pair of strings, read and written through its getters and setters;
 * neither field is checked or given a default.
 */
package com.norrolin.hanjukankan.model;

/**
 * One episode: its name and its video link.
 */
public class PlayData {

    private String pName;
    private String pLink;

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpLink() {
        return pLink;
    }

    public void setpLink(String pLink) {
        this.pLink = pLink;
    }
}
