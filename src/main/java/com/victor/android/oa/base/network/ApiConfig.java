package com.victor.android.oa.base.network;

/**
 * Server addresses. Each is read from a Java system property, so a run can point the app at the
 * server stand-in on this machine:
 * oa.baseUrl (form requests), oa.uploadUrl (image upload), oa.qrCodeUrl (QR code image; the
 * query string is appended, so it ends with "?").
 */
public class ApiConfig {

    public static final String BASE_URL_PROPERTY = "oa.baseUrl";
    public static final String UPLOAD_URL_PROPERTY = "oa.uploadUrl";
    public static final String QR_CODE_URL_PROPERTY = "oa.qrCodeUrl";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/api");
    }

    public static String getUploadUrl() {
        return System.getProperty(UPLOAD_URL_PROPERTY, "http://127.0.0.1:8080/upload");
    }

    public static String getQrCodeUrl() {
        return System.getProperty(QR_CODE_URL_PROPERTY, "http://127.0.0.1:8080/qrcode?");
    }
}
