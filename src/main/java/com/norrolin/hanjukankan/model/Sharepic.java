/*
 * Holds a list under weixinarticle whose entries each carry two strings, spic_numid and
 * spic_uplinks.
 */
package com.norrolin.hanjukankan.model;

import java.util.List;

public class Sharepic {

    private List<WeixinarticleBean> weixinarticle;

    public List<WeixinarticleBean> getWeixinarticle() {
        return weixinarticle;
    }

    public void setWeixinarticle(List<WeixinarticleBean> weixinarticle) {
        this.weixinarticle = weixinarticle;
    }

    /**
     * Shares its simple name with WeixinArticleModel.WeixinarticleBean but has different fields.
     * Code using both must qualify the name with its outer class.
     */
    public static class WeixinarticleBean {

        private String spic_numid;
        private String spic_uplinks;

        public String getSpic_numid() {
            return spic_numid;
        }

        public void setSpic_numid(String spic_numid) {
            this.spic_numid = spic_numid;
        }

        public String getSpic_uplinks() {
            return spic_uplinks;
        }

        public void setSpic_uplinks(String spic_uplinks) {
            this.spic_uplinks = spic_uplinks;
        }
    }
}
