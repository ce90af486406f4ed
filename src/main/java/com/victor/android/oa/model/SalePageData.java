package com.victor.android.oa.model;

/**
 * A tile of the sales grid of ServiceOfMeActivity (titles from R.array.sale).
 */
public class SalePageData {

    private String title;

    private int image;

    private String num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Maps the displayed title back to its enum entry, like HomePageData.types().
     */
    public Title types() {
        return Title.getTypeByValue(title);
    }

    /**
     * The texts of R.array.sale, in its order: customer, contract, payment, refund, visit, enroll.
     */
    public enum Title {

        ADDED_CUSTOMER_NUM("新增客户"),
        ADDED_CONTRACT_NUM("新增合同"),
        ADDED_PAYMENT_NUM("新增打款"),
        ADDED_REFUND_NUM("新增退款"),
        ADDED_VISIT_NUM("新增拜访"),
        ADDED_APPLY_NUM("新增报名");

        private String value;

        private Title(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for an unknown title.
         */
        public static Title getTypeByValue(String value) {
            for (Title types : Title.values()) {
                if (types.getValue().equals(value)) {
                    return types;
                }
            }
            return null;
        }
    }
}
