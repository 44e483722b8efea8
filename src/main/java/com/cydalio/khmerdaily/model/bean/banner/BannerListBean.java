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
     * One banner.
     */
    public static class BannerItemBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
