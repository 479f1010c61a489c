package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/**
 * Sigmob S2S 竞价响应：无出价时 nbr 为原因码
 */
public class S2SResultResponse {

    public String bidid;
    public List<Seatbid> seatbid;
    public String nbr;

    public static class Seatbid {
        public List<Bid> bid;

        /** 出价：价格与胜出、落败通知地址 */
        public static class Bid {
            public String price;
            public String nurl;
            public String lurl;
        }
    }
}
