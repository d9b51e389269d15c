// Stand-in for the app's backend: home page, trademark, trademark search, patent, pledge and shop endpoints.
package backendstub;

import backendstub.BackendServer.Handler;
import backendstub.BackendServer.Req;
import backendstub.Store.Patent;
import backendstub.Store.Pledge;
import backendstub.Store.Shop;
import backendstub.Store.Tm;
import backendstub.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backendstub.BackendServer.fail;
import static backendstub.BackendServer.map;
import static backendstub.BackendServer.ok;
import static backendstub.BackendServer.page;
import static backendstub.BackendServer.slice;

final class MarketApi {
    private final Store s;

    MarketApi(Store store, Map<String, Handler> r, Map<Pattern, Handler> byId) {
        s = store;
        r.put("/homePage/homeIndex.do", q -> ok(map("column1Name", s.home.column1Name, "column2Name", s.home.column2Name,
                "bannerList", banners(1), "column1list", hotColumns(s.home.column1, "1"), "column2list", hotColumns(s.home.column2, "2"))));
        r.put("/homePage/showInformation.do", q -> {
            List<Store.News> all = s.news.stream().sorted(Comparator.comparingLong((Store.News n) -> n.createTime).reversed())
                    .collect(Collectors.toList());
            int start = Math.max(0, q.i("start", 0)), size = q.i("pageSize", 3);
            return ok(map("count", all.size(), "inforList", all.subList(Math.min(start, all.size()), Math.min(start + size, all.size()))));
        });
        r.put("/tm/1/list.do", q -> brandColumns("1", 2));
        r.put("/tm/2/list.do", q -> brandColumns("2", 3));
        byId.put(Pattern.compile("/tm/([^/]+)/view\\.do"), this::trademark);
        r.put("/tm/3/1/search.do", this::search);
        r.put("/tm/3/2/search.do", this::search);
        r.put("/tm/addfb.do", this::inquiry);
        r.put("/patent/list.do", this::patents);
        byId.put(Pattern.compile("/patent/get/([^/]+)\\.do"), q -> {
            Patent p = s.patent(q.p("id"));
            return p == null ? BackendServer.notFound() : p;
        });
        r.put("/mortgage/list.do", q -> {
            int current = q.i("currentPage", 1), size = q.i("pageSize", 10);
            String type = String.valueOf(q.i("type", 1)), name = q.p("name");
            List<Pledge> all = s.pledges.stream().filter(p -> p.type.equals(type) && p.name.contains(name)).collect(Collectors.toList());
            return ok(map("page", page(current, size, all.size()), "list", slice(all, current, size)));
        });
        r.put("/mortgage/mortgageDetailInfo.do", q -> {
            Pledge p = s.pledge(q.p("id"));
            if (p == null) throw fail("信息不存在");
            return ok(p);
        });
        r.put("/shop/show.do", q -> {
            Shop shop = shop(q);
            List<Tm> tms = s.shopTms(shop.id);
            List<Map<String, Object>> columns = shop.columns.stream().map(c -> map("columnName", c.columnName, "isShow", c.isShow,
                    "shopId", shop.id, "subList", c.ids.stream().map(id -> s.tm(String.valueOf(id))).filter(Store::visible)
                            .map(t -> map("trademarkId", String.valueOf(t.id), "trName", t.name, "trLogo", t.logo, "price", t.price,
                                    "bigSalePrice", t.bigSalePrice, "bigSaleStatus", t.bigSaleStatus, "publishType", t.publishType,
                                    "shopId", shop.id, "columnName", c.columnName, "status", String.valueOf(t.status)))
                            .collect(Collectors.toList()))).collect(Collectors.toList());
            List<Tm> newest = tms.stream().sorted(Comparator.comparingLong((Tm t) -> t.onSheflTime).reversed()).limit(6)
                    .collect(Collectors.toList());
            return ok(map("list", columns, "totalSize", tms.size(), "isCollect", collected(q, shop), "shop", shop, "trademarkList", newest));
        });
        r.put("/shop/showShop.do", q -> {
            Shop shop = shop(q);
            return ok(map("totalSize", s.shopTms(shop.id).size(), "isCollect", collected(q, shop), "shop", shop));
        });
    }

    private List<Map<String, Object>> banners(int type) {
        return s.home.banners.stream().filter(b -> b.bannerType == type).map(b -> map("id", b.id, "bannerType", b.bannerType,
                "bannerLogoUrl", b.bannerLogoUrl, "status", b.status)).collect(Collectors.toList());
    }

    private List<Tm> listed(String publishType, int cls) {
        return s.trademarks.stream().filter(t -> Store.visible(t) && t.publishType.equals(publishType) && t.cls == cls)
                .collect(Collectors.toList());
    }

    /** Home page: per hot class, up to 6 trademarks of that trading mode. */
    private List<Map<String, Object>> hotColumns(List<Integer> classes, String publishType) {
        List<Map<String, Object>> columns = new ArrayList<>();
        for (int cls : classes) {
            List<Map<String, Object>> tms = listed(publishType, cls).stream().limit(6).map(t -> map("trademarkId", t.id, "id", t.id,
                    "logo", t.logo, "price", t.amount(), "status", t.status, "columnClassIdStr", String.valueOf(cls),
                    "columnClassNameStr", t.className, "columnType", Integer.parseInt(publishType))).collect(Collectors.toList());
            if (tms.isEmpty()) continue;
            columns.add(map("columnClassIdStr", cls, "columnClassNameStr", s.className(cls), "columnType", Integer.parseInt(publishType),
                    "indexs", columns.size() + 1, "logo", tms.get(0).get("logo"), "list", tms));
        }
        return columns;
    }

    /** Transfer (1) or licence (2) listings: one column per class that has any. */
    private Object brandColumns(String publishType, int bannerType) {
        List<Map<String, Object>> columns = new ArrayList<>();
        s.trademarks.stream().filter(t -> Store.visible(t) && t.publishType.equals(publishType)).map(t -> t.cls).distinct().sorted()
                .forEach(cls -> columns.add(map("no", columns.size() + 1,
                        "cf", map("id", cls, "classNo", String.valueOf(cls), "className", s.className(cls), "status", "1"),
                        "tmList", listed(publishType, cls).stream().limit(10).collect(Collectors.toList()))));
        return ok(map("bannerList", banners(bannerType), "columns", columns));
    }

    private Object trademark(Req q) {
        Tm t = s.tm(q.p("id"));
        if (t == null) throw fail("商标不存在");
        t.pv++;
        User u = q.user();
        Shop shop = s.shop(t.shopId);
        return ok(map("tm", t, "cf", map("id", t.cls, "classNo", t.classNo, "className", t.className, "status", 1),
                "shop", shop, "shopTmTotal", shop == null ? "0" : String.valueOf(s.shopTms(shop.id).size()),
                "isCollect", u != null && s.collect(u.id, 1, String.valueOf(t.id)) != null, "exists", true));
    }

    /** A comma list of numbers ("07", "1,3"); empty for "", "-1" or "0", meaning no filter. */
    private static Set<Integer> numbers(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(x -> x.matches("\\d+")).map(Integer::parseInt)
                .filter(x -> x > 0).collect(Collectors.toSet());
    }

    /** Price code 1 negotiable, 2 under 10,000, 3 10,000-30,000, 4 30,000-50,000, 5 over 50,000 (yuan). */
    static boolean inRange(int code, String amount) {
        double v = amount == null || amount.isEmpty() ? 0 : Double.parseDouble(amount);
        switch (code) {
            case 1: return v == 0;
            case 2: return v > 0 && v < 10000;
            case 3: return v >= 10000 && v <= 30000;
            case 4: return v > 30000 && v <= 50000;
            case 5: return v > 50000;
            default: return true;
        }
    }

    private Object search(Req q) {
        Set<Integer> cls = numbers(q.p("_cf")), types = numbers(q.p("_type")), words = numbers(q.p("_nc"));
        String key = q.p("_key"), mode = q.p("_ptype"), shopId = q.p("_sd");
        int price = q.i("_p", 0), current = q.i("currentPage", 1), size = q.i("pageSize", 10);
        Predicate<Tm> match = t -> Store.visible(t)
                && (key.isEmpty() || t.name.contains(key) || t.regNo.contains(key))
                && (cls.isEmpty() || cls.contains(t.cls))
                && (!q.p("_bp").equals("1") || "1".equals(t.bigSaleStatus))
                && inRange(price, t.amount())
                && (!mode.matches("[12]") || t.publishType.equals(mode))
                && (types.isEmpty() || numbers(t.typeId).stream().anyMatch(x -> types.contains(Math.min(x, 8))))
                && (words.isEmpty() || words.contains(Math.min(t.name.length(), 5)))
                && (shopId.isEmpty() || t.shopId.equals(shopId));
        // sort field 3 = popularity, else newest; order "0" ascending, else descending
        Comparator<Tm> order = q.p("_skw").equals("3") ? Comparator.comparingInt((Tm t) -> t.pv) : Comparator.comparingLong((Tm t) -> t.onSheflTime);
        List<Tm> all = s.trademarks.stream().filter(match).sorted(q.p("_sm").equals("0") ? order : order.reversed()).collect(Collectors.toList());
        return ok(map("page", page(current, size, all.size()), "tmList", slice(all, current, size)));
    }

    /** A purchase enquiry ("consult") on a trademark or patent; the same one sent again is stored once. */
    private Object inquiry(Req q) {
        User u = q.need();
        String id = q.p("trademarkId");
        if (s.tm(id) == null && s.patent(id) == null) throw fail("商标不存在");
        if (!q.p("phoneNum").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (q.p("nickName").isEmpty()) throw fail("请输入您的称呼");
        if (q.p("price").isEmpty()) throw fail("请输入意向价格");
        boolean known = s.inquiries.stream().anyMatch(i -> i.userId.equals(u.id) && i.trademarkId.equals(id)
                && i.phoneNum.equals(q.p("phoneNum")) && i.nickName.equals(q.p("nickName")) && i.price.equals(q.p("price")));
        if (!known) {
            Store.Inquiry i = new Store.Inquiry();
            i.trademarkId = id;
            i.phoneNum = q.p("phoneNum");
            i.nickName = q.p("nickName");
            i.price = q.p("price");
            i.userId = u.id;
            i.createTime = System.currentTimeMillis();
            s.inquiries.add(i);
        }
        return ok("提交成功，我们会尽快与您联系", id);
    }

    private Object patents(Req q) {
        int current = q.i("currentPage", 1), size = q.i("pageSize", 10), type = q.i("type", 0), cat = q.i("catepory", 0);
        String key = q.p("selectVal");
        List<Patent> all = s.patents.stream().filter(p -> (type == 0 || p.type.equals(String.valueOf(type)))
                && (cat == 0 || p.catepory.equals(String.valueOf(cat)))
                && (key.isEmpty() || p.name.contains(key) || p.patentNum.contains(key) || p.patentDesc.contains(key)))
                .collect(Collectors.toList());
        Map<String, Object> page = page(current, size, all.size());
        page.put("start", String.valueOf((current - 1) * size));
        page.put("items", slice(all, current, size));
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 1; i < Store.PATENT_TYPES.length; i++) types.add(map("code", i, "name", Store.PATENT_TYPES[i]));
        return ok(map("bannerList", banners(4), "types", types, "page", page));
    }

    private Shop shop(Req q) {
        Shop shop = s.shop(q.p("shopId"));
        if (shop == null) throw fail("店铺不存在");
        return shop;
    }

    private int collected(Req q, Shop shop) {
        User u = q.user();
        return u != null && s.collect(u.id, 2, shop.id) != null ? 1 : 0;
    }
}
