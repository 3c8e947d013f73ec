/*
 * Immutable order data for a vivo payment, kept entirely as strings together with the role the
 * purchase is for. The pay tests build one and pass it to VivoSign, both for the signature and for
 * the pay info. The signature test shows that an empty extInfo is left out of the signed text, and
 * that appId is added beside these fields. The class does no checks, so null or empty values pass
 * through unchanged.
 */
package com.elvilia.vivopay.bean;

/**
 * 订单信息
 */
public class OrderBean {

    private final String cpOrderNumber;
    private final String extInfo;
    private final String notifyUrl;
    private final String orderAmount;
    private final String productDesc;
    private final String productName;
    /**
     * Its fields end up flattened beside the order fields, both in the pay info and in the signed
     * text.
     */
    private final RoleInfoBean roleInfoBean;

    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productDesc, String productName, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productDesc = productDesc;
        this.productName = productName;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public RoleInfoBean getRoleInfoBean() {
        return roleInfoBean;
    }
}
