/*
 * Builds signed payment requests. getSignature collects the app ID and an OrderBean's order and
 * role fields into a map and signs them with APP_KEY through VivoSignUtils. createPayInfo computes
 * that signature and puts the same fields, the signature and the caller's openId into a
 * VivoPayInfo. Every field sent is signed except the openId.
 */
package com.elvilia.vivopay;

import com.elvilia.vivopay.bean.OrderBean;
import com.elvilia.vivopay.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成 签名
 */

public class VivoSign {


    /**
     * getRoleInfoBean is called for each role field, so a null role bean throws
     * NullPointerException here. Key ordering for signing is left to VivoSignUtils.
     */
    public static String getSignature(OrderBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", Config.APP_ID);
        params.put("cpOrderNumber", bean.getCpOrderNumber());
        params.put("extInfo", bean.getExtInfo());
        params.put("notifyUrl", bean.getNotifyUrl());
        params.put("orderAmount", bean.getOrderAmount());
        params.put("productDesc", bean.getProductDesc());
        params.put("productName", bean.getProductName());
        params.put("balance", bean.getRoleInfoBean().getBalance());
        params.put("vip", bean.getRoleInfoBean().getVip());
        params.put("level", bean.getRoleInfoBean().getLevel());
        params.put("party", bean.getRoleInfoBean().getParty());
        params.put("roleId", bean.getRoleInfoBean().getRoleId());
        params.put("roleName", bean.getRoleInfoBean().getRoleName());
        params.put("serverName", bean.getRoleInfoBean().getServerName());

        return VivoSignUtils.getVivoSign(params, Config.APP_KEY);
    }


    /**
     * The openId is set as extUid and is not part of the signed map.
     */
    public static VivoPayInfo createPayInfo(String openId, OrderBean bean) {
        String vivoSignature = getSignature(bean);
        return new VivoPayInfo.Builder().setAppId(Config.APP_ID)
                .setCpOrderNo(bean.getCpOrderNumber())
                .setExtInfo(bean.getExtInfo())
                .setNotifyUrl(bean.getNotifyUrl())
                .setOrderAmount(bean.getOrderAmount())
                .setProductDesc(bean.getProductDesc())
                .setProductName(bean.getProductName())
                .setBalance(bean.getRoleInfoBean().getBalance())
                .setVipLevel(bean.getRoleInfoBean().getVip())
                .setRoleLevel(bean.getRoleInfoBean().getLevel())
                .setParty(bean.getRoleInfoBean().getParty())
                .setRoleId(bean.getRoleInfoBean().getRoleId())
                .setRoleName(bean.getRoleInfoBean().getRoleName())
                .setServerName(bean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSignature)
                .setExtUid(openId)
                .build();
    }
}
