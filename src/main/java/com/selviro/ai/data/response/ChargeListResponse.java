package com.selviro.ai.data.response;

import java.util.List;

/**
 * The plans on offer for a device.
 */
public class ChargeListResponse extends CommonResponse<List<ChargeInfo>> {
}
