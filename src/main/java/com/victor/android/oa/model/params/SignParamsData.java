package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

/**
 * The type Sign params data.
 */
public class SignParamsData {

    /**
     * The Class id.
     */
    @SerializedName(value = "class_id")
    private String classId;

    /**
     * Sent as "signature_picture". This is a separate value from signPicture, which goes out as
     * "sign_picture", so swapping the setters swaps the two keys.
     */
    @SerializedName(value = "signature_picture")
    private String signaturePicture;

    /**
     * Sent as "product_id".
     */
    @SerializedName(value = "product_id")
    private String productId;

    /**
     * The wire key is "custome_id", and the getter and setter keep the same spelling.
     */
    @SerializedName(value = "custome_id")
    private String customeId;

    /**
     * Sent as "sign_picture", distinct from signature_picture above.
     */
    @SerializedName(value = "sign_picture")
    private String signPicture;

    /**
     * Gets class id.
     *
     * @return the class id
     */
    public String getClassId() {
        return classId;
    }

    /**
     * Sets class id.
     *
     * @param classId the class id
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Gets customer id.
     *
     * @return the customer id
     */
    public String getCustomeId() {
        return customeId;
    }

    /**
     * Sets customer id.
     *
     * @param customeId the customer id
     */
    public void setCustomeId(String customeId) {
        this.customeId = customeId;
    }

    /**
     * Gets sign picture.
     *
     * @return the sign picture
     */
    public String getSignPicture() {
        return signPicture;
    }

    /**
     * Sets sign picture.
     *
     * @param signPicture the sign picture
     */
    public void setSignPicture(String signPicture) {
        this.signPicture = signPicture;
    }

    /**
     * Gets signature picture.
     *
     * @return the signature picture
     */
    public String getSignaturePicture() {
        return signaturePicture;
    }

    /**
     * Sets signature picture.
     *
     * @param signaturePicture the signature picture
     */
    public void setSignaturePicture(String signaturePicture) {
        this.signaturePicture = signaturePicture;
    }

    /**
     * Gets product id.
     *
     * @return the product id
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Sets product id.
     *
     * @param productId the product id
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }
}
