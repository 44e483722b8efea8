package com.cydalio.khmerdaily.eventbus;

/**
 * 认证资料上传成功
 */
public class AuthSuccessEvent {
}
