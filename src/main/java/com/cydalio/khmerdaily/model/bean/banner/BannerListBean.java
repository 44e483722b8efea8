/*
 * Holds the splash picture and the banner list together in one response.
 */
package com.cydalio.khmerdaily.model.bean.banner;

import java.util.List;

/**
 * Banners; image is the splash picture.
 */
public class BannerListBean {
    /**
     * The splash image.
     */
    public String image;
    private List<BannerItemBean> bannerList;

    public List<BannerItemBean> getBannerList() {
        return bannerList;
    }

    /**
     * One banner; skipType 0 opens bannerContentId, 1 opens skipUrl.
     */
    public static class BannerItemBean {
        private String imageUrl;
        /**
         * skipType, skipUrl and bannerContentId are public while imageUrl has only a getter; a
         * skipType other than 0 or 1 matches neither target.
         */
        public int skipType;
        public String skipUrl;
        public String bannerContentId;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
