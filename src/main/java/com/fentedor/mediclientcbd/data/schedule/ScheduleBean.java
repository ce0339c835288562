package com.fentedor.mediclientcbd.data.schedule;

import java.io.Serializable;
import java.util.List;

/**
 * The consultation schedule on a doctor's homepage: the places and times (assign) with the
 * services offered there; edit is true on the doctor's own page, which may hold up to maxShow
 * places.
 */
public class ScheduleBean implements Serializable {

    private boolean edit;
    private int maxShow;
    private List<AssignBean> assign;

    public boolean isEdit() {
        return edit;
    }

    public int getMaxShow() {
        return maxShow;
    }

    public List<AssignBean> getAssign() {
        return assign;
    }

    /**
     * A place and time of consultation; select marks the one shown.
     */
    public static class AssignBean implements Serializable {

        private String id;
        private String residentialAddress;
        private String assignTime;
        private boolean select;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getResidentialAddress() {
            return residentialAddress;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * A service offered at the place; router opens it.
         */
        public static class GoodsBean implements Serializable {

            private String icon;
            private String title;
            private String price;
            private String router;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getRouter() {
                return router;
            }
        }
    }
}
