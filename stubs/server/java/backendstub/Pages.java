// Stand-in for the app's backend: the web pages (news, assessment, sell, more services, user agreement) and the
// share pages the app opens or shares, as plain HTML made from the store.
package backendstub;

import backendstub.BackendServer.Handler;
import backendstub.BackendServer.Raw;
import backendstub.BackendServer.Req;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backendstub.BackendServer.esc;
import static backendstub.BackendServer.html;
import static backendstub.BackendServer.notFound;

final class Pages {
    private final Store s;

    Pages(Store store, Map<String, Handler> r) {
        s = store;
        r.put("/homePage/showView.do", q -> {
            Store.News n = s.news.stream().filter(x -> String.valueOf(x.id).equals(q.p("id"))).findFirst().orElse(null);
            return n == null ? notFound() : html(n.informationHead, "<p>" + esc(n.informationFrom) + "　" + Store.format(n.createTime)
                    + "</p><img src=\"" + n.coverPath + "\"><p>" + esc(n.informationContent) + "</p>");
        });
        r.put("/staticsPages/zcpg.do", q -> text("zcpg"));
        r.put("/staticsPages/pcRegister.do", q -> text("pcRegister"));
        r.put("/staticsPages/moreSer.do", q -> text("moreSer"));
        r.put("/xy.jsp", q -> text("xy"));
        r.put("/wantBuy/share.do", q -> {
            Store.WantBuy w = s.wantBuyById(q.p("id"));
            return w == null ? notFound() : html("求购：" + w.keyWord, row("预算", "0".equals(w.budget) ? "议价" : "¥" + w.budget)
                    + row("类别", w.brandCategoryId) + row("用途", w.brandUse) + row("说明", w.details) + row("发布时间", w.createTimeStr));
        });
        r.put("/shopShare/tradeMarkInfo.do", this::item);
        r.put("/mortgage/share.do", q -> {
            Store.Pledge p = s.pledge(q.p("id"));
            return p == null ? notFound() : html(p.name, "<img src=\"" + p.logo + "\">" + p.desc);
        });
        r.put("/shopShare/index.do", q -> {
            Store.Shop shop = s.shop(q.p("shopId"));
            return shop == null ? notFound() : html(shop.shopName, "<img src=\"" + shop.shopLogo + "\"><p>" + esc(shop.shopSlogan)
                    + "</p>" + shop.shopDetail + "<ul>" + s.shopTms(shop.id).stream().map(t -> "<li>" + esc(t.name) + "　"
                    + price(t.amount()) + "</li>").collect(Collectors.joining()) + "</ul>");
        });
    }

    private Raw text(String key) {
        List<String> page = s.home.pages.get(key);
        return html(page.get(0), page.subList(1, page.size()).stream().map(p -> "<p>" + esc(p) + "</p>").collect(Collectors.joining()));
    }

    private static String row(String label, String value) { return "<p>" + label + "：" + esc(value) + "</p>"; }

    private static String price(String amount) { return "0".equals(amount) ? "议价" : "¥" + amount; }

    /** A shared trademark page; the patent screen shares its patents under the same path. */
    private Raw item(Req q) {
        Store.Tm t = s.tm(q.p("id"));
        if (t != null) {
            return html(t.name, "<img src=\"" + t.logo + "\">" + row("价格", price(t.amount())) + row("类别", t.categoryCode + " " + t.className)
                    + row("注册号", t.regNo) + row("交易方式", "2".equals(t.publishType) ? "许可" : "转让") + row("使用范围", t.useRange));
        }
        Store.Patent p = s.patent(q.p("id"));
        return p == null ? notFound() : html(p.name, "<img src=\"" + p.imgUrl + "\">" + row("价格", price(p.price))
                + row("专利号", p.patentNum) + row("类型", p.typeName) + row("分类", p.cateporyName) + row("简介", p.patentDesc));
    }
}
