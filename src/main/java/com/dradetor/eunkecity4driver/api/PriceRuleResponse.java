/*
 * Fixes BaseResponse's payload type to PriceRule, adding nothing else.
 */
package com.dradetor.eunkecity4driver.api;

public class PriceRuleResponse extends BaseResponse<PriceRule> {
}
