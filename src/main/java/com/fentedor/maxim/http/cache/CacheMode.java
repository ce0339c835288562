package com.fentedor.maxim.http.cache;

/** 可以理解为缓存策略,框架给出的几种缓存策略 */
public enum CacheMode
{
    /** 默认模式 */
    DEFAULT,

    /** 失败读取缓存请求——网络请求失败时读取缓存 */
    REQUEST_FAILED_READ_CACHE,

    /** 没有缓存时才请求网络 */
    IF_NONE_CACHE_REQUEST,

    /** 先使用缓存，然后请求网络 */
    FIRST_CACHE_THEN_REQUEST,
}
