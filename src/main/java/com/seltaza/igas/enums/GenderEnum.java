package com.seltaza.igas.enums;

/**
 * The user's sex as the server codes it: "2" is female, any other code male.
 */
public enum GenderEnum {
    MALE("1", "男"),
    FEMALE("2", "女");

    private final String code;
    private final String msg;

    GenderEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static GenderEnum ofCode(String code) {
        return FEMALE.code.equals(code) ? FEMALE : MALE;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
