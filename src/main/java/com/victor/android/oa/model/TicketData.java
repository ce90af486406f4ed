/*
 * Groups one customer's tickets: Gson fills the customer and relation names and a list of
 * TicketBean, which is Parcelable on its own so single tickets can be passed between components.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tickets of a customer.
 */
public class TicketData {

    @SerializedName(value = "custome_name")
    private String custome_name;

    @SerializedName(value = "relation_name")
    private String relation_name;

    @SerializedName(value = "ticket")
    private List<TicketBean> ticket;

    public String getCustome_name() {
        return custome_name;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public List<TicketBean> getTicket() {
        return ticket;
    }
}
