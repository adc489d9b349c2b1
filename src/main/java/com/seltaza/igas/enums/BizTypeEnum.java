package com.seltaza.igas.enums;

import java.io.Serializable;

/**
 * The business a payment or report belongs to; the order detail page is asked for it by code.
 */
public enum BizTypeEnum implements Serializable {
    RECHARGE("RECHARGE"),
    BUY_GAS("BUY_GAS"),
    METER_READING("METER_READING"),
    WRITE_CARD("WRITE_CARD");

    private final String code;

    BizTypeEnum(String code) {
        this.code = code;
    }

    public String code() {
        return code;
    }
}
