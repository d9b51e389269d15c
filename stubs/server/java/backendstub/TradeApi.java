// Stand-in for the app's backend: ask-to-buy posts and their offers, orders and payment endpoints.
// Nothing here can mark an order paid: the payment state queries answer "unpaid" until a test calls
// Store.markOrderPaid.
package backendstub;

import backendstub.BackendServer.Handler;
import backendstub.BackendServer.Req;
import backendstub.Store.Offer;
import backendstub.Store.Order;
import backendstub.Store.Tm;
import backendstub.Store.User;
import backendstub.Store.WantBuy;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import static backendstub.BackendServer.envelope;
import static backendstub.BackendServer.fail;
import static backendstub.BackendServer.map;
import static backendstub.BackendServer.ok;
import static backendstub.BackendServer.page;
import static backendstub.BackendServer.slice;

final class TradeApi {
    /** Placeholder merchant ids of the payment stand-ins (no payment provider is reached). */
    static final String WECHAT_APP_ID = "wx00000000standin", WECHAT_MCH_ID = "1900000109", ALIPAY_APP_ID = "2021000000000000";
    private final Store s;

    TradeApi(Store store, Map<String, Handler> r) {
        s = store;
        r.put("/wantBuy/homePagewantbuylist.do", this::publicPosts);
        r.put("/wantBuy/toWantBuyAuditDetail.do", q -> {
            WantBuy w = s.wantBuyById(q.p("id"));
            if (w == null) throw fail("求购信息不存在");
            List<Map<String, Object>> audits = "0".equals(w.status) ? List.of() : List.of(map("id", w.id, "wantBuyId", w.id,
                    "auditOpinion", w.auditOpinion, "auditResult", "1".equals(w.status) ? "2" : "1",
                    "auditTime", String.valueOf(w.auditPassTime > 0 ? w.auditPassTime : w.updateTime),
                    "auditTimeStr", w.auditPassTime > 0 ? w.auditPassTimeStr : w.updateTimeStr));
            return ok(map("wantBuy", w, "auditList", audits));
        });
        r.put("/wantBuy/addOrEdit.do", this::savePost);
        r.put("/wantBuy/del.do", q -> {
            s.wantBuys.remove(myPost(q, q.p("id")));
            return ok("删除成功", null);
        });
        r.put("/wantBuy/Mylist.do", q -> {
            User u = q.need();
            String status = q.p("status");
            int current = q.i("currentPage", 1), size = q.i("pageSize", 10);
            List<WantBuy> all = s.wantBuys.stream().filter(w -> w.createUserId.equals(u.id) && (status.isEmpty() || status.equals("-2")
                    || w.status.equals(status))).sorted(Comparator.comparingLong((WantBuy w) -> w.updateTime).reversed())
                    .collect(Collectors.toList());
            return ok(map("page", page(current, size, all.size()), "list", slice(all, current, size)));
        });
        r.put("/wantBuy/chooseTrade.do", this::offers);
        r.put("/wantBuy/chooseTradeConfirm.do", this::chooseOffer);
        r.put("/payment/createConfirm.do", q -> {
            q.need();
            forSale(s.tm(q.p("id")));
            return ok(map());
        });
        r.put("/payment/createOrder.do", q -> {
            User u = q.need();
            Tm t = forSale(s.tm(q.p("tradeMarkId")));
            Order o = newOrder(u, t, "1");
            if (!q.p("wantBuyId").isEmpty()) o.wantBuyId = q.p("wantBuyId");
            t.status = 7;
            return ok("下单成功", o);
        });
        r.put("/patent/createOrder.do", q -> {
            User u = s.user(q.p("payUserId"));
            if (u == null) throw fail("用户不存在");
            Store.Patent p = s.patent(q.p("tradeMarkId"));
            if (p == null) throw fail("专利不存在");
            Order o = newOrder(u, p, "2");
            if (!q.p("telNo").isEmpty()) o.telNo = o.phoneNum = q.p("telNo");
            return ok("下单成功", map("orderId", o.orderId, "orderAmount", o.orderAmount, "phoneNum", o.phoneNum, "createTime", o.createTime));
        });
        r.put("/myOrders/ordersList.do", q -> {
            User u = q.need();
            String status = q.p("status"), type = String.valueOf(q.i("orderType", 1));
            int current = q.i("currentPage", 1), size = q.i("pageSize", 10);
            // status "" all, "1" paid and in progress (1..5), "6" finished, else that exact status (0 unpaid, -1 cancelled)
            List<Order> all = s.orders.stream().filter(o -> o.createUserId.equals(u.id) && o.orderType.equals(type) && (status.isEmpty()
                    || (status.equals("1") ? o.status >= 1 && o.status <= 5 : status.equals("6") ? o.status >= 6
                    : status.equals(String.valueOf(o.status)))))
                    .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
            return ok(map("page", page(current, size, all.size()), "count", all.size(), "list", slice(all, current, size)));
        });
        r.put("/myOrders/viewOrderInfo.do", q -> ok(myOrder(q)));
        r.put("/myOrders/cancelOrder.do", q -> {
            Order o = myOrder(q);
            if (o.status != 0) throw fail("该订单不能取消");
            o.status = -1;
            Tm t = "1".equals(o.orderCreateType) ? s.tm(o.tradeMarkId) : null;
            if (t != null && t.status == 7) t.status = 2;
            return ok("订单取消成功", null);
        });
        r.put("/payment/weChatPayPreBuy.do", q -> {
            Order o = unpaid(myOrder(q));
            String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.orderId;
            // WeChat Pay's MD5 signature for an app payment hashes these same sorted parameters
            // with "&key=" and the merchant API key appended before upper-casing, but this string
            // has no key appended.
            String sign = md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WECHAT_MCH_ID
                    + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase();
            return ok(map("appid", WECHAT_APP_ID, "mch_id", WECHAT_MCH_ID, "nonce_str", nonce, "prepay_id", prepay, "timeStamp", time,
                    "trade_type", "APP", "result_code", "SUCCESS", "return_code", "SUCCESS", "return_msg", "OK", "sign", sign, "paySign", sign));
        });
        r.put("/payment/getAlipayQrCode.do", q -> ok(map("alipayQrCode", alipayOrder(unpaid(myOrder(q))))));
        r.put("/payment/alipayQueryOrderStatus.do", this::paymentState);
        r.put("/payment/wechatQueryOrderStatus.do", this::paymentState);
    }

    private static Tm forSale(Tm t) {
        if (t == null) throw fail("商标不存在");
        if (t.status != 2) throw fail("该商标当前不可购买");
        return t;
    }

    private Order newOrder(User u, Object item, String createType) {
        Order o = new Order();
        o.orderId = s.newOrderId();
        o.createUserId = u.id;
        o.orderCreateType = createType;
        o.createTime = System.currentTimeMillis();
        s.fill(o, item);
        s.orders.add(o);
        s.addMessage(u.id, "2", "您的订单" + o.orderId + "（" + o.tradeMarkName + "）已提交，请尽快完成支付。");
        return o;
    }

    private Order myOrder(Req q) {
        User u = q.need();
        Order o = s.orderById(q.p("orderId"));
        if (o == null || !o.createUserId.equals(u.id)) throw fail("订单不存在");
        return o;
    }

    private static Order unpaid(Order o) {
        if (o.status != 0) throw fail(o.status < 0 ? "订单已取消" : "订单已支付");
        return o;
    }

    private Object paymentState(Req q) {
        Order o = s.orderById(q.p("orderId"));
        if (o == null) throw fail("订单不存在");
        Map<String, Object> data = map("order", o);
        return o.status >= 1 ? ok("支付成功", data) : envelope(2, o.status < 0 ? "订单已取消" : "订单未支付", data);
    }

    /** The signed order string the Alipay SDK takes, made from the order (the signature is a stand-in digest). */
    private static String alipayOrder(Order o) {
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", ALIPAY_APP_ID);
        p.put("biz_content", "{\"out_trade_no\":\"" + o.orderId + "\",\"total_amount\":\"" + o.amount + "\",\"subject\":\""
                + o.tradeMarkName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\"30m\"}");
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.put("version", "1.0");
        String content = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        // The RSA2 sign_type declared above means an Alipay SHA256withRSA signature made with the
        // merchant's private key, but this sign is the Base64 of the hex MD5 text of the content,
        // so it does not match that sign_type.
        String sign = Base64.getEncoder().encodeToString(md5(content).getBytes(StandardCharsets.UTF_8));
        return p.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&")) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Comma list of whole numbers within [min, max], normalised to unpadded form ("07,25" -> "7,25"); null when invalid. */
    private static String codes(String list, int min, int max) {
        String[] parts = list.split(",");
        if (list.isEmpty() || !Arrays.stream(parts).allMatch(x -> x.trim().matches("\\d+") && Integer.parseInt(x.trim()) >= min
                && Integer.parseInt(x.trim()) <= max)) return null;
        return Arrays.stream(parts).map(x -> String.valueOf(Integer.parseInt(x.trim()))).distinct().collect(Collectors.joining(","));
    }

    private static boolean overlaps(String list, String wanted) {
        List<String> mine = Arrays.asList(list.split(","));
        return Arrays.stream(wanted.split(",")).anyMatch(mine::contains);
    }

    /** Approved posts (status 2 to 5), newest approval first, with the list filters. */
    private Object publicPosts(Req q) {
        String cls = codes(q.p("brandCategoryIds"), 1, 45), types = codes(q.p("tardeMarkTypes"), 1, 8);
        String words = codes(q.p("numbers"), 1, 5), key = q.p("keyWord");
        int price = q.i("priceAre", 0), current = q.i("pageNo", 1), size = q.i("pageSize", 10);
        List<WantBuy> all = s.wantBuys.stream().filter(w -> w.status.matches("[2-5]")
                && (cls == null || overlaps(w.brandCategoryId, cls))
                && (types == null || overlaps(w.brandType, types))
                && (words == null || overlaps(w.brandNumberWords, words))
                && MarketApi.inRange(price, w.budget)
                && (key.isEmpty() || w.keyWord.contains(key) || w.brandUse.contains(key) || w.details.contains(key)))
                .sorted(Comparator.comparingLong((WantBuy w) -> w.auditPassTime).reversed()).collect(Collectors.toList());
        return ok(map("page", page(current, size, all.size()), "list", slice(all, current, size)));
    }

    private WantBuy myPost(Req q, String id) {
        User u = q.need();
        WantBuy w = s.wantBuyById(id);
        if (w == null || !w.createUserId.equals(u.id)) throw fail("求购信息不存在");
        return w;
    }

    /** Creates a post (empty id) or edits one; either way it waits for review again (status 0). */
    private Object savePost(Req q) {
        User u = q.need();
        String cls = codes(q.p("brandCategoryId"), 1, 45), types = codes(q.p("brandType"), 1, 8);
        String words = codes(q.p("brandNumberWords"), 1, 5), years = codes(q.p("brandRegYear"), 1, 4);
        if (q.p("keyWord").isEmpty()) throw fail("请输入求购关键词");
        if (q.p("brandUse").isEmpty()) throw fail("请输入商标用途");
        if (!q.p("budget").matches("\\d{1,10}")) throw fail("请输入正确的预算");
        if (q.p("details").isEmpty()) throw fail("请输入求购描述");
        if (cls == null) throw fail("请选择商标分类");
        if (types == null) throw fail("请选择商标类型");
        if (words == null || words.contains(",")) throw fail("请选择商标字数");
        if (years == null || years.contains(",")) throw fail("请选择注册年限");
        long now = System.currentTimeMillis();
        WantBuy w;
        if (q.p("id").isEmpty()) {
            w = new WantBuy();
            w.id = String.valueOf(s.nextId());
            w.createUserId = u.id;
            w.createTime = now;
            s.wantBuys.add(w);
        } else {
            w = myPost(q, q.p("id"));
            if (!w.status.matches("[012]")) throw fail("当前状态不可修改");
        }
        w.keyWord = q.p("keyWord");
        w.brandUse = q.p("brandUse");
        w.budget = q.p("budget");
        w.brandCategoryId = cls;
        w.brandType = types;
        w.brandNumberWords = words;
        w.brandRegYear = years;
        w.details = q.p("details");
        w.status = "0";
        w.auditOpinion = "";
        w.auditPassTime = 0;
        w.updateTime = now;
        s.derive(w);
        return ok("提交成功，请等待审核", map("wantBuy", w, "auditList", List.of()));
    }

    private Object offers(Req q) {
        WantBuy w = myPost(q, q.p("wantBuyId"));
        int current = q.i("currentPage", 1);
        List<Offer> all = s.offers.stream().filter(o -> o.wantBuyId.equals(w.id))
                .sorted(Comparator.comparingLong((Offer o) -> o.tenderTime).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> list = slice(all, current, 10).stream().map(o -> {
            Tm t = s.tm(String.valueOf(o.trademarkId));
            Map<String, Object> m = map("id", o.id, "wantBuyId", w.id, "orderId", o.orderId, "tenderResult", o.tenderResult,
                    "trademarkId", String.valueOf(t.id), "tradeMarkName", t.name, "tradeMarkRegNo", t.regNo, "tradeMarkUrl", t.logo,
                    "tradeMarkType", t.typeId, "tradeMarkCategory", t.classNo, "categoryName", t.categoryCode + " " + t.className,
                    "tradeMarkPrice", t.price, "tradeMarkBigPrice", o.price, "bigSalestatus", t.bigSaleStatus, "shopId", t.shopId,
                    "shopName", t.shopName, "keyWord", w.keyWord, "budget", w.budget, "tenderUserId", o.tenderUserId,
                    "tenderTime", String.valueOf(o.tenderTime), "tenderTimeStr", Store.format(o.tenderTime),
                    "wangBuyUserId", w.createUserId, "alreadTenderNumber", String.valueOf(all.size()));
            Order order = o.orderId == null ? null : s.orderById(o.orderId);
            if (order != null) m.put("orderStatus", String.valueOf(order.status));
            return m;
        }).collect(Collectors.toList());
        return ok(map("page", page(current, 10, all.size()), "list", list));
    }

    /** Status 1 chooses the offer as the dealer (the post's other open offers lose), 2 turns it down. */
    private Object chooseOffer(Req q) {
        WantBuy w = myPost(q, q.p("wantBuyId"));
        Offer o = s.offers.stream().filter(x -> x.id.equals(q.p("tenderId")) && x.wantBuyId.equals(w.id)).findFirst()
                .orElseThrow(() -> fail("报价不存在"));
        if (o.tenderResult != 0) throw fail("该报价已处理");
        int choice = q.i("status", 0);
        if (choice != 1 && choice != 2) throw fail("参数错误");
        o.tenderResult = choice;
        if (choice == 1) {
            s.offers.stream().filter(x -> x.wantBuyId.equals(w.id) && x.tenderResult == 0).forEach(x -> x.tenderResult = 2);
            w.status = "4";
            w.updateTime = System.currentTimeMillis();
            s.derive(w);
        }
        return ok("操作成功", null);
    }
}
