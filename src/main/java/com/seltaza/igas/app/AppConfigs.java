package com.seltaza.igas.app;

import com.nortalor.ntcj.AppConfig;

public class AppConfigs {

    public static final String MERCHANT_CODE = AppConfig.COMPANY_CODE;
}
