/*
 * Plain data holder of int, double and String fields with paired getters and setters and no other
 * logic. It implements Serializable but declares no serialVersionUID, so Java serialization
 * derives one from the class's fields and methods. Adding, removing or retyping members changes
 * that ID, and copies serialized before the change can no longer be read.
 */
package com.norrolin.hanjukankan.model;

import java.io.Serializable;

public class BannerInfoModel implements Serializable {

    /**
     * Like every int field here, this reads 0 until its setter runs, so an unset value can't be
     * told apart from a real 0.
     */
    private int v_weekhit;

    public int getV_weekhit() {
        return v_weekhit;
    }

    public void setV_weekhit(int v_weekhit) {
        this.v_weekhit = v_weekhit;
    }

    private int v_id;
    /**
     * String fields stay null until set, and getters return them as they are, so callers must
     * handle null.
     */
    private String v_name;
    private String v_spic;
    private String v_pic;
    private String v_actor;
    private int v_publishyear;
    private String v_director;
    private String v_reweek;

    /**
     * The only floating-point field, defaulting to 0.0.
     */
    private double v_douban;
    private String v_tvs;
    private String v_total;
    private int v_state;

    public int getV_id() {
        return v_id;
    }

    public void setV_id(int v_id) {
        this.v_id = v_id;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_spic() {
        return v_spic;
    }

    public void setV_spic(String v_spic) {
        this.v_spic = v_spic;
    }

    public String getV_pic() {
        return v_pic;
    }

    public void setV_pic(String v_pic) {
        this.v_pic = v_pic;
    }

    public String getV_actor() {
        return v_actor;
    }

    public void setV_actor(String v_actor) {
        this.v_actor = v_actor;
    }

    public int getV_publishyear() {
        return v_publishyear;
    }

    public void setV_publishyear(int v_publishyear) {
        this.v_publishyear = v_publishyear;
    }

    public String getV_director() {
        return v_director;
    }

    public void setV_director(String v_director) {
        this.v_director = v_director;
    }

    public String getV_reweek() {
        return v_reweek;
    }

    public void setV_reweek(String v_reweek) {
        this.v_reweek = v_reweek;
    }

    public double getV_douban() {
        return v_douban;
    }

    public void setV_douban(double v_douban) {
        this.v_douban = v_douban;
    }

    public String getV_tvs() {
        return v_tvs;
    }

    public void setV_tvs(String v_tvs) {
        this.v_tvs = v_tvs;
    }

    public String getV_total() {
        return v_total;
    }

    public void setV_total(String v_total) {
        this.v_total = v_total;
    }

    public int getV_state() {
        return v_state;
    }

    public void setV_state(int v_state) {
        this.v_state = v_state;
    }
}
