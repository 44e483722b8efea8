package com.cydalio.khmerdaily.eventbus;

/**
 * 评论有变化，评论列表需要刷新
 */
public class RefreshCommentEvent {
}
