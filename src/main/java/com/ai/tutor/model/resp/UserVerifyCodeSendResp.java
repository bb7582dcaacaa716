package com.ai.tutor.model.resp;

/**
 * Class with no members, so instances carry no data beyond their type.
 */
public final class UserVerifyCodeSendResp {
}
