package com.cydalio.khmerdaily.eventbus;

/**
 * 登录成功
 */
public class LoginSuccessEvent {
}
