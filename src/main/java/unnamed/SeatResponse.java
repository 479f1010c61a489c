/*
 * Holds a bid response parsed with fastjson. The keys token, nbr and seatbid fill the fields, and
 * each seat bid holds bids with a price and win and loss notification URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SeatResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nbr")
    public String noBidCode;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * 出价
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String winUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

        }
    }
}
