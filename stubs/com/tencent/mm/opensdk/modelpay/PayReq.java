package com.tencent.mm.opensdk.modelpay;

/** Stand-in for the WeChat OpenSDK's pay request (not served): the fields of a server's pay order. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /** The SDK's check: every field of the order must be there. */
    public boolean checkArgs() {
        for (String field : new String[]{appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign}) {
            if (field == null || field.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
