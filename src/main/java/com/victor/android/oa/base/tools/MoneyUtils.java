package com.victor.android.oa.base.tools;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Amounts arrive from the server as decimal text and are shown in yuan with two decimals, e.g.
 * "1200.5" as "¥1200.50". An empty amount counts as 0.
 */
public class MoneyUtils {

    private static final String YUAN = "¥";

    /**
     * Puts the yuan sign before the text as it is.
     */
    public static String addYuanSign(String amount) {
        return YUAN + amount;
    }

    public static CharSequence format(String amount) {
        return formatYuan(amount);
    }

    public static String formatAmount(String amount) {
        return formatYuan(amount);
    }

    public static CharSequence formatMoney(String amount) {
        return formatYuan(amount);
    }

    public static CharSequence formatPrice(String amount) {
        return formatYuan(amount);
    }

    public static String formatYuan(String amount) {
        return YUAN + toNumber(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * What is still to pay: total minus paid minus refunded.
     */
    public static CharSequence remainingAmount(String total, String paid, String refunded) {
        BigDecimal rest = toNumber(total).subtract(toNumber(paid)).subtract(toNumber(refunded));
        return YUAN + rest.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal toNumber(String amount) {
        return TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.trim());
    }
}
