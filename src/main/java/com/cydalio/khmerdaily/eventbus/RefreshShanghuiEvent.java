package com.cydalio.khmerdaily.eventbus;

/**
 * 商会资料有变化，商会列表需要刷新
 */
public class RefreshShanghuiEvent {
}
