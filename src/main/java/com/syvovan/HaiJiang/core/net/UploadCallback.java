/*
 * Empty interface with no methods, so it imposes no contract.
 */
package com.syvovan.HaiJiang.core.net;

public interface UploadCallback {
}
