/*
 * Joins the base info provider and inner-buy function contracts under one service type, with a
 * constant key produced by StringDecoder.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends BaseInfoProvider, FunctionInnerBuy {
    public static final String INNER_BUY_KEY = StringDecoder.text("");
}
