/*
 * Holds the home feed: one result with four lists, three of image-and-link items sharing ImgBean's
 * fields and one of commodities. Gson fills the private fields by reflection, so renaming a field
 * breaks its JSON key even if its getter stays.
 */
package com.dalravex.culture.bean;

import java.util.List;

/**
 * The homePage answer, mapped by Gson from the field names.
 */
public class WenMaiBean {

    /**
     * Null when the answer has no result key; likewise each list stays null, not empty, when its
     * key is absent.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ImgsListBean> imgsList;
        private List<CommodityListBean> commodityList;
        private List<BoutiqueListBean> boutiqueList;
        private List<CulturalActivityBean> culturalActivity;

        public List<ImgsListBean> getImgsList() {
            return imgsList;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public List<BoutiqueListBean> getBoutiqueList() {
            return boutiqueList;
        }

        public List<CulturalActivityBean> getCulturalActivity() {
            return culturalActivity;
        }

        /**
         * An image and the page it links to (data).
         */
        public static class ImgBean {
            private String img;
            private String data;

            public String getImg() {
                return img;
            }

            public String getData() {
                return data;
            }
        }

        /**
         * The three empty subclasses only give each list its own element type; Gson fills the img
         * and data fields they inherit from ImgBean.
         */
        public static class ImgsListBean extends ImgBean {
        }

        public static class BoutiqueListBean extends ImgBean {
        }

        public static class CulturalActivityBean extends ImgBean {
        }

        /**
         * Gson skips JSON keys with no field here, such as origin_price in HomeTest's feed;
         * data_id, current_price and buy_count keep the snake case names of their keys.
         */
        public static class CommodityListBean {
            private int data_id;
            private String name;
            private String icon;
            private int current_price;
            private int buy_count;

            public int getData_id() {
                return data_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getCurrent_price() {
                return current_price;
            }

            public int getBuy_count() {
                return buy_count;
            }
        }
    }
}
