package com.norrolin.hanjukankan.model;

/**
 * A play body: the episode list string and the plot.
 */
public class PlayBodyModel {

    private String body;
    private String content;

    public String getBody() {
        return body;
    }

    public String getContent() {
        return content;
    }
}
