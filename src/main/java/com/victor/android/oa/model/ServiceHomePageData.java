/*
 * Models the service home page payload as a plain tree of beans. It holds market counters, trade
 * totals for contracts, records and refunds, each split into confirmed and unconfirmed amounts and
 * counts, and a list of per-customer amounts. The beans are getters and setters only, apart from
 * CustomeListBean.status(), which maps the userstatus code to the CustomerStatus enum. No
 * SerializedName annotations rename anything, so the field names themselves match the snake_case
 * keys in the sample JSON comments. The top class and every nested bean implement Serializable, so
 * the whole tree serializes in one piece.
 */
package com.victor.android.oa.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so any bean type added to this tree must
 * also implement Serializable, or writing the object throws NotSerializableException.
 */
public class ServiceHomePageData implements Serializable {

    /**
     * market : {"record":2,"contract":2,"refund":0}
     * trade : {"contract":{"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0},"record":{"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0},"refund":{"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0}}
     * customeList : [{"custome_id":"0","userstatus":"1","custome_name":"abcdefghijklmn","total_price":"2500","amount_price":"2500","refund_price":"0","return_price":"1"}]
     */

    private MarketBean market;
    /**
     * Groups three totals blocks of the same shape, one each for contract, record and refund.
     */
    private TradeBean trade;
    /**
     * The field name customeList matches the payload key shown in the sample above. The list holds
     * one CustomeListBean per customer row.
     */
    private List<CustomeListBean> customeList;

    public MarketBean getMarket() {
        return market;
    }

    public void setMarket(MarketBean market) {
        this.market = market;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public List<CustomeListBean> getCustomeList() {
        return customeList;
    }

    public void setCustomeList(List<CustomeListBean> customeList) {
        this.customeList = customeList;
    }


    /**
     * Market counters. record, contract and refund arrive as JSON numbers in the sample and are
     * ints here, so an unset count reads as 0. custome, visit and enroll are strings and read as
     * null when unset.
     */
    public static class MarketBean implements Serializable {
        /**
         * record : 2
         * contract : 2
         * refund : 0
         */

        private String custome;//市场新增客户
        private String visit;//市场新增回访


        /**
         * enroll is a string like custome and visit, unlike the int counters below, and it does
         * not appear in the sample keys above.
         */
        private String enroll;
        /**
         * In the sample these three counters are record 2, contract 2 and refund 0.
         */
        private int record;
        private int contract;
        private int refund;

        public String getCustome() {
            return custome;
        }

        public void setCustome(String custome) {
            this.custome = custome;
        }

        public String getVisit() {
            return visit;
        }

        public void setVisit(String visit) {
            this.visit = visit;
        }

        public String getEnroll() {
            return enroll;
        }

        public void setEnroll(String enroll) {
            this.enroll = enroll;
        }

        public int getContract() {
            return contract;
        }

        public void setContract(int contract) {
            this.contract = contract;
        }

        public int getRecord() {
            return record;
        }

        public void setRecord(int record) {
            this.record = record;
        }



        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }

    /**
     * Each of the three blocks holds a total, an unconfirmed and a confirmed figure, each as an
     * amount string plus an int count.
     */
    public static class TradeBean implements Serializable {
        /**
         * contract : {"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0}
         * record : {"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0}
         * refund : {"total_price":"0","total_num":0,"unconfirm_total_price":"0","unconfirm_total_num":0,"confirm_total_price":"0","confirm_total_num":0}
         */

        private ContractBean contract;
        private RecordBean record;
        private RefundBean refund;

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public void setRefund(RefundBean refund) {
            this.refund = refund;
        }

        /**
         * Contract totals. Prices are strings such as "0" while counts are ints, so callers must
         * parse prices before doing arithmetic. Nothing here checks that the confirmed and
         * unconfirmed figures add up to the total.
         */
        public static class ContractBean implements Serializable {
            /**
             * total_price : 0
             * total_num : 0
             * unconfirm_total_price : 0
             * unconfirm_total_num : 0
             * confirm_total_price : 0
             * confirm_total_num : 0
             */

            private String total_price;
            /**
             * Each count sits beside the price string of the same prefix: total, unconfirm_total
             * and confirm_total.
             */
            private int total_num;
            private String unconfirm_total_price;
            private int unconfirm_total_num;
            private String confirm_total_price;
            private int confirm_total_num;


            /**
             * Accessors keep the underscore names, for example getTotal_num, so each maps
             * one-to-one onto a payload key.
             */
            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getConfirm_total_num() {
                return confirm_total_num;
            }

            public void setConfirm_total_num(int confirm_total_num) {
                this.confirm_total_num = confirm_total_num;
            }

            public int getUnconfirm_total_num() {
                return unconfirm_total_num;
            }

            public void setUnconfirm_total_num(int unconfirm_total_num) {
                this.unconfirm_total_num = unconfirm_total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getConfirm_total_price() {
                return confirm_total_price;
            }

            public void setConfirm_total_price(String confirm_total_price) {
                this.confirm_total_price = confirm_total_price;
            }

            public String getUnconfirm_total_price() {
                return unconfirm_total_price;
            }

            public void setUnconfirm_total_price(String unconfirm_total_price) {
                this.unconfirm_total_price = unconfirm_total_price;

            }
        }

        /**
         * Has the same six fields as ContractBean but is a separate type. A field change in one
         * block has to be repeated in all three classes to keep them alike.
         */
        public static class RecordBean implements Serializable {
            /**
             * total_price : 0
             * total_num : 0
             * unconfirm_total_price : 0
             * unconfirm_total_num : 0
             * confirm_total_price : 0
             * confirm_total_num : 0
             */


            private String total_price;
            /**
             * As in ContractBean, the counts are ints and read as 0 when unset, while the prices
             * are strings and read as null.
             */
            private int total_num;
            private String unconfirm_total_price;
            private int unconfirm_total_num;
            private String confirm_total_price;
            private int confirm_total_num;

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getConfirm_total_num() {
                return confirm_total_num;
            }

            public void setConfirm_total_num(int confirm_total_num) {
                this.confirm_total_num = confirm_total_num;
            }

            public int getUnconfirm_total_num() {
                return unconfirm_total_num;
            }

            public void setUnconfirm_total_num(int unconfirm_total_num) {
                this.unconfirm_total_num = unconfirm_total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getConfirm_total_price() {
                return confirm_total_price;
            }

            public void setConfirm_total_price(String confirm_total_price) {
                this.confirm_total_price = confirm_total_price;
            }

            public String getUnconfirm_total_price() {
                return unconfirm_total_price;
            }

            public void setUnconfirm_total_price(String unconfirm_total_price) {
                this.unconfirm_total_price = unconfirm_total_price;

            }

        }

        /**
         * Refund block with the same layout again. Its prices stay strings, as in the other two
         * blocks.
         */
        public static class RefundBean implements Serializable {
            /**
             * total_price : 0
             * total_num : 0
             * unconfirm_total_price : 0
             * unconfirm_total_num : 0
             * confirm_total_price : 0
             * confirm_total_num : 0
             */

            private String total_price;
            private int total_num;
            private String unconfirm_total_price;
            private int unconfirm_total_num;
            private String confirm_total_price;
            private int confirm_total_num;

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getConfirm_total_num() {
                return confirm_total_num;
            }

            public void setConfirm_total_num(int confirm_total_num) {
                this.confirm_total_num = confirm_total_num;
            }

            public int getUnconfirm_total_num() {
                return unconfirm_total_num;
            }

            public void setUnconfirm_total_num(int unconfirm_total_num) {
                this.unconfirm_total_num = unconfirm_total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getConfirm_total_price() {
                return confirm_total_price;
            }

            public void setConfirm_total_price(String confirm_total_price) {
                this.confirm_total_price = confirm_total_price;
            }

            public String getUnconfirm_total_price() {
                return unconfirm_total_price;
            }

            public void setUnconfirm_total_price(String unconfirm_total_price) {
                this.unconfirm_total_price = unconfirm_total_price;

            }

        }
    }

    /**
     * One customer row. Every value, including the amounts, is kept as a string; the sample row
     * has total_price "2500", amount_price "2500", refund_price "0" and return_price "1".
     */
    public static class CustomeListBean implements Serializable{
        /**
         * custome_id : 0
         * userstatus : 1
         * custome_name : abcdefghijklmn
         * total_price : 2500
         * amount_price : 2500
         * refund_price : 0
         * return_price : 1
         */

        private String custome_id;
        /**
         * Customer-type code that status() turns into CustomerStatus.
         */
        private String userstatus;
        private String custome_name;
        private String total_price;
        private String amount_price;
        private String refund_price;
        private String return_price;

        public String getCustome_id() {
            return custome_id;
        }

        public void setCustome_id(String custome_id) {
            this.custome_id = custome_id;
        }

        public String getUserstatus() {
            return userstatus;
        }

        public void setUserstatus(String userstatus) {
            this.userstatus = userstatus;
        }

        public String getCustome_name() {
            return custome_name;
        }

        public void setCustome_name(String custome_name) {
            this.custome_name = custome_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAmount_price() {
            return amount_price;
        }

        public void setAmount_price(String amount_price) {
            this.amount_price = amount_price;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(String refund_price) {
            this.refund_price = refund_price;
        }

        public String getReturn_price() {
            return return_price;
        }

        public void setReturn_price(String return_price) {
            this.return_price = return_price;
        }

        /**
         * Computed from userstatus on each call. The sample's "1" gives TEENAGER, while null or an
         * unlisted code gives DEFAULT, never null.
         */
        public CustomerStatus status(){
            return  CustomerStatus.getStatusByValue(getUserstatus());
        }
        /**
         * Uses the same codes "1" to "4" as RemitRecordData.UserStatus, plus INDUSTRY for "5". A
         * "5" therefore maps to INDUSTRY here but to DEFAULT in RemitRecordData.
         */
        public enum CustomerStatus{
            TEENAGER("1"),//青少
            LIFE("2"),//生活
            COMPANY("3"),//工源
            JOIN("4"),//加盟
            INDUSTRY("5"),
            DEFAULT("");

            private String value;

            CustomerStatus(String s) {
                value=s;
            }

            public String getValue() {
                return value;
            }

            /**
             * Scans the constants in declaration order and returns the first whose value equals
             * the input. Because value.equals(null) is false, a null input falls through to
             * DEFAULT.
             */
            public static CustomerStatus getStatusByValue(String status) {
                for(CustomerStatus statusEnum:CustomerStatus.values()){
                    if(statusEnum.getValue().equals(status)){
                        return statusEnum;
                    }
                }
                return DEFAULT;
            }
        }
    }
}
