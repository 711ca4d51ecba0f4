/* Stand-in for iFlytek SparkChain's plugin model base (com.iflytek.sparkchain.plugins.base.BaseModel). */
package com.iflytek.sparkchain.plugins.base;

/** Base of the data a function-call plugin hands to the model, as its toString text. */
public abstract class BaseModel {
}
