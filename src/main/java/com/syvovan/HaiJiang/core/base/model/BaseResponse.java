package com.syvovan.HaiJiang.core.base.model;

/**
 * A server reply as BaseResponseProxy carries it.
 */
public class BaseResponse {
}
