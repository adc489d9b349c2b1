package com.seltaza.igas.entity;

/**
 * A merchant's base configuration.
 */
public class ComanyInfoBean {
    private String companyLogo;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }
}
