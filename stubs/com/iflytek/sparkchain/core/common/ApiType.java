/* Stand-in for iFlytek SparkChain's API region (com.iflytek.sparkchain.core.common.ApiType). */
package com.iflytek.sparkchain.core.common;

/** Which service region the SDK talks to. */
public enum ApiType {
    TYPE_CH
}
