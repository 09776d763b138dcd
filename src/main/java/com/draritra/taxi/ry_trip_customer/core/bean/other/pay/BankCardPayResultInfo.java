package com.draritra.taxi.ry_trip_customer.core.bean.other.pay;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * 银行卡支付结果信息类
 */
public class BankCardPayResultInfo extends BaseEntity {

    /**
     * 支付结果
     */
    private Long RESULT;

    /**
     * 结果描述
     */
    private String DESCRIPTION = "";

    /**
     * 交易类型
     */
    private String TRANS_TYPE = "";

    /**
     * 交易流水号
     */
    private Long TRANS_SEQUENCE;

    /**
     * 外部订单号
     */
    private String EXT_ORDER_NO = "";

    /**
     * 交易时间
     */
    private String TRANS_TIME = "";

    /**
     * 交易参考号
     */
    private String REF_NO = "";

    /**
     * 终端号
     */
    private String TERM_NO = "";

    /**
     * 授权码
     */
    private String AUTH_ID = "";

    /**
     * 完整交易参考号
     */
    private String REF_NO_FULL = "";

    public String getAUTH_ID() {
        return AUTH_ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getEXT_ORDER_NO() {
        return EXT_ORDER_NO;
    }

    public String getREF_NO() {
        return REF_NO;
    }

    public String getREF_NO_FULL() {
        return REF_NO_FULL;
    }

    /**
     * Null until a setter runs, because the field has no default, unlike the String fields.
     */
    public Long getRESULT() {
        return RESULT;
    }

    public String getTERM_NO() {
        return TERM_NO;
    }

    /**
     * Null until set, like RESULT. Unboxing it to a long without a check throws.
     */
    public Long getTRANS_SEQUENCE() {
        return TRANS_SEQUENCE;
    }

    public String getTRANS_TIME() {
        return TRANS_TIME;
    }

    public String getTRANS_TYPE() {
        return TRANS_TYPE;
    }

    /**
     * Setters store what they are given, null included, so the "" defaults only hold for fields
     * never set.
     */
    public void setAUTH_ID(String AUTH_ID) {
        this.AUTH_ID = AUTH_ID;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setEXT_ORDER_NO(String EXT_ORDER_NO) {
        this.EXT_ORDER_NO = EXT_ORDER_NO;
    }

    public void setREF_NO(String REF_NO) {
        this.REF_NO = REF_NO;
    }

    public void setREF_NO_FULL(String REF_NO_FULL) {
        this.REF_NO_FULL = REF_NO_FULL;
    }

    public void setRESULT(Long RESULT) {
        this.RESULT = RESULT;
    }

    public void setTERM_NO(String TERM_NO) {
        this.TERM_NO = TERM_NO;
    }

    public void setTRANS_SEQUENCE(Long TRANS_SEQUENCE) {
        this.TRANS_SEQUENCE = TRANS_SEQUENCE;
    }

    public void setTRANS_TIME(String TRANS_TIME) {
        this.TRANS_TIME = TRANS_TIME;
    }

    public void setTRANS_TYPE(String TRANS_TYPE) {
        this.TRANS_TYPE = TRANS_TYPE;
    }

    @Override
    public String toString() {
        // Every field is printed. String values are quoted, while RESULT and TRANS_SEQUENCE are
        // bare, so an unset Long shows as null and an unset String as ''.
        return "BankCardPayResultInfo{" +
                "RESULT=" + RESULT +
                ", DESCRIPTION='" + DESCRIPTION + '\'' +
                ", TRANS_TYPE='" + TRANS_TYPE + '\'' +
                ", TRANS_SEQUENCE=" + TRANS_SEQUENCE +
                ", EXT_ORDER_NO='" + EXT_ORDER_NO + '\'' +
                ", TRANS_TIME='" + TRANS_TIME + '\'' +
                ", REF_NO='" + REF_NO + '\'' +
                ", TERM_NO='" + TERM_NO + '\'' +
                ", AUTH_ID='" + AUTH_ID + '\'' +
                ", REF_NO_FULL='" + REF_NO_FULL + '\'' +
                '}';
    }
}
