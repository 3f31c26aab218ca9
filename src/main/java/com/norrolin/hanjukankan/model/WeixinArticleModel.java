/*
 * Holds a list under weixinarticle whose entries each carry four String fields, all null until
 * their setters run.
 */
package com.norrolin.hanjukankan.model;

import java.util.List;

public class WeixinArticleModel {

    /**
     * The field and accessor names match Sharepic, so the two models differ only in their bean
     * types.
     */
    private List<WeixinarticleBean> weixinarticle;

    public List<WeixinarticleBean> getWeixinarticle() {
        return weixinarticle;
    }

    public void setWeixinarticle(List<WeixinarticleBean> weixinarticle) {
        this.weixinarticle = weixinarticle;
    }

    /**
     * Static nested, so instances can be created without an outer WeixinArticleModel.
     */
    public static class WeixinarticleBean {

        private String weixin_title;
        private String weixin_pic;
        private String weixin_link;
        private String aboutvid;

        public String getWeixin_title() {
            return weixin_title;
        }

        public void setWeixin_title(String weixin_title) {
            this.weixin_title = weixin_title;
        }

        public String getWeixin_pic() {
            return weixin_pic;
        }

        public void setWeixin_pic(String weixin_pic) {
            this.weixin_pic = weixin_pic;
        }

        public String getWeixin_link() {
            return weixin_link;
        }

        public void setWeixin_link(String weixin_link) {
            this.weixin_link = weixin_link;
        }

        public String getAboutvid() {
            return aboutvid;
        }

        public void setAboutvid(String aboutvid) {
            this.aboutvid = aboutvid;
        }
    }
}
