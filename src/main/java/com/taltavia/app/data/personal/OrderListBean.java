/*
 * Read-only list of orders. Each DataBean holds order number, title, an int product type, total
 * price, paid, start and expiry times as strings, and a ProductInfoBean with int school and
 * department ids. DataBean and ProductInfoBean implement Serializable, so one order can be passed
 * whole through Java serialization; OrderListBean itself does not.
 */
package com.taltavia.app.data.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order_no;
        private String title;
        private int product_type;
        private String total_price;
        private String paid_at;
        private String start_at;
        private String expire_at;
        /**
         * Its type must stay Serializable too, or serializing a DataBean with a non-null
         * product_info throws NotSerializableException.
         */
        private ProductInfoBean product_info;

        public String getOrder_no() {
            return order_no;
        }

        public String getTitle() {
            return title;
        }

        public int getProduct_type() {
            return product_type;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public static class ProductInfoBean implements Serializable {
            /**
             * Ids are ints here, while DepartmentsInfo keeps them as strings.
             */
            private int school_id;
            private int department_id;

            public int getSchool_id() {
                return school_id;
            }

            public int getDepartment_id() {
                return department_id;
            }
        }
    }
}
