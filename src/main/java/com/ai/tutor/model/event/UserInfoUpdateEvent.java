package com.ai.tutor.model.event;

/*
 * 用户信息更新
 */
public final class UserInfoUpdateEvent {
}
