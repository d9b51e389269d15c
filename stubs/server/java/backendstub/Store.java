// Stand-in for the app's backend: the in-memory store behind BackendServer, seeded from the
// JSON files in server-data/ (stubs/server/data). Image URLs point at the server's own /images/.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {
    static final String[] TM_TYPES = {"其他", "纯数字", "纯英文", "纯图形", "纯中文", "数字+图形", "英文+图形", "中文+图形", "其他"};
    static final String[] PATENT_TYPES = {"", "发明专利", "实用新型", "外观设计"};
    static final String[] PATENT_CATS = {"", "A部-人类生活必需", "B部-作业；运输", "C部-化学；冶金", "D部-纺织；造纸",
            "E部-固定建筑物", "F部-机械工程；照明；加热；武器；爆破", "G部-物理", "H部-电学"};
    static final String[] WANT_BUY_STATES = {"待审核", "审核未通过", "待报价", "报价中", "报价结束", "已成交"};
    static final String[] REG_YEARS = {"", "3年以内", "5年以内", "10年以内", "10年以上"};
    /** Shop id and name of what the platform sells itself (merchantId "1": no shop link). */
    static final String PLATFORM_ID = "1", PLATFORM_NAME = "平台自营";

    public static class User {
        public String id, phoneNum, password, nickname = "", picture, privacyName, registerPhoneNum, registerDate,
                type = "1", status = "1", address = "", orgName = "", isOrg = "0", orgStatus = "";
    }
    public static class Address { public String id, consumerUserId, name = "", phoneNum = "", address = ""; }
    public static class Org {
        public String id, consumerUserId, type = "1", name = "", orgImg = "", position = "", email = "", shopSlogan = "",
                isAdminCreate = "0", phoneNum = "", phoneNum1 = "", createTime = "", updateTime = "", status = "1",
                orgName = "", shopName = "", orgCode = "", telephone = "", idCard = "", idCardInverse = "", idCardPositive = "";
    }
    public static class Tm {
        public int id, status = 2, source, cls, pv;
        public String name, logo, defaultLogo, shopId = PLATFORM_ID, shopName, price = "0", bigSalePrice, bigSaleStatus = "0",
                publishType = "1", licenseType = "", deadlineDesc = "", typeId = "4", typeName, regNo = "", regNoticeNo = "",
                checkNo = "", category, categoryCode, categoryName, className, classNo, categoryLevel2Id, useRange = "",
                description = "", nameChars;
        public long regNoticeDate, checkDate, expireDate, onSheflTime;
        /** What a buyer pays: the special-sale price when there is one. */
        String amount() { return "1".equals(bigSaleStatus) ? bigSalePrice : price; }
    }
    public static class Patent {
        public String id, patentNum, imgUrl, name, phone = "4000000000", patentInfo = "", type, typeName, applicationDate,
                announcementDate = "", patentDesc = "", patentPerson = "", patentApplicant = "", validityPeriod, paymentPeriod,
                price = "0", cooperationMode = "转让", transactionStatus = "1", catepory, cateporyName, createDate = "";
    }
    public static class Pledge { public String id, type, name, logo, defaultLogo, status = "1", description = "", desc, createTime = ""; }
    public static class Shop {
        public String id, shopId, userId = "", shopName, shopLogo, shopType = "1", shopAddress = "", shopDetail = "",
                shopSlogan = "", shopBanners, shopPhoneBanners, shopStatus = "1", isCheck = "1";
        public List<Column> columns = new ArrayList<>();
    }
    public static class Column { public String columnName; public String isShow = "1"; public List<Integer> ids = new ArrayList<>(); }
    public static class News {
        public int id; public String informationHead, informationContent = "", informationFrom = "", coverPath;
        public long createTime, updateTime;
    }
    public static class WantBuy {
        public String id, trademarkId = "", keyWord, brandType, brandCategoryId, brandNumberWords, brandUse = "", brandRegYear,
                brandRegYearStr, createUserId, createUserName, status = "0", statusStr, budget = "0", isTender = "0", details = "",
                sheild = "0", auditOpinion = "", orderId = "", tenderCount = "0", pv = "0", createTimeStr, updateTimeStr, auditPassTimeStr = "";
        public long createTime, updateTime, auditPassTime;
    }
    public static class Offer {
        public String id, wantBuyId, price, tenderUserId = "", orderId;
        public int trademarkId, tenderResult;
        public long tenderTime;
    }
    public static class Order {
        public String orderId, tradeMarkId, merchantId, tradeMarkLogo, merchantName, tradeMarkName, tradeMarkCategoryName,
                tradeMarkRegNo, tradeMarkAmount, tradeMarkBigAmount, amount, orderAmount, createUserId, payUserId, phoneNum, telNo,
                paymentType = "", paymentTransactionId = "", orderType = "1", orderCreateType = "1", wantBuyId = "", isBalance = "0",
                tradeMarkCategoryId = "", createTimeStr;
        public int status;
        public long createTime, paymentTime;
    }
    public static class Message {
        public int id, userId, isRead; public String type, content, createTimeStr, readTime = ""; public long createTime;
    }
    public static class Collect { public int id, type; public String createUserId, targetId; public long createTime; }
    public static class Feedback { public String content, phoneNum, userId; public long createTime; }
    public static class Inquiry { public String trademarkId, phoneNum, nickName, price, userId; public long createTime; }
    public static class Banner { public int id, bannerType; public String bannerLogoUrl, status = "1"; }
    public static class Home {
        public List<Banner> banners = new ArrayList<>();
        public String column1Name, column2Name;
        public List<Integer> column1 = new ArrayList<>(), column2 = new ArrayList<>();
        public List<String> classes = new ArrayList<>();
        public Map<String, List<String>> pages = new HashMap<>();
    }

    // Seeded from server-data/<field name>.json
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Org> orgs = new ArrayList<>();
    List<Tm> trademarks = new ArrayList<>();
    List<Patent> patents = new ArrayList<>();
    List<Pledge> pledges = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<WantBuy> wantBuys = new ArrayList<>();
    List<Offer> offers = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Collect> collects = new ArrayList<>();
    Home home = new Home();
    private static final String[] SEEDS = {"users", "addresses", "orgs", "trademarks", "patents", "pledges", "shops",
            "news", "wantBuys", "offers", "orders", "messages", "collects", "home"};

    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Inquiry> inquiries = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final String base;
    private final Random random = new Random();
    private int seq = 10000; // above every id in server-data

    Store(String base) {
        this.base = base;
        JsonDeserializer<Long> time = (j, t, c) -> toMillis(j.getAsString());
        Gson gson = new GsonBuilder().registerTypeAdapter(long.class, time).registerTypeAdapter(Long.class, time).create();
        try {
            for (String name : SEEDS) {
                InputStream in = Store.class.getResourceAsStream("/server-data/" + name + ".json");
                if (in == null) continue;
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    java.lang.reflect.Field f = Store.class.getDeclaredField(name);
                    f.set(this, gson.fromJson(reader, f.getGenericType()));
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("server-data could not be read", e);
        }
        for (Shop s : shops) {
            s.shopId = s.id;
            s.shopLogo = url("images/shop/" + s.id + ".png");
            s.shopBanners = s.shopPhoneBanners = url("images/shop/" + s.id + "-1.png") + "," + url("images/shop/" + s.id + "-2.png");
        }
        for (Tm t : trademarks) derive(t);
        for (Patent p : patents) derive(p);
        for (Pledge p : pledges) {
            p.logo = p.defaultLogo = url("images/pledge/" + p.id + ".png");
            p.desc = "<p>" + p.description + "</p>";
        }
        for (News n : news) {
            n.coverPath = url("images/news/" + n.id + ".png");
            n.updateTime = n.createTime;
        }
        for (User u : users) if (u.picture == null) u.picture = url("images/avatar/" + u.id + ".png");
        for (Org o : orgs) if (o.orgImg.isEmpty()) o.orgImg = url("images/org/" + o.id + ".png");
        for (WantBuy w : wantBuys) derive(w);
        for (Order o : orders) fill(o, "2".equals(o.orderCreateType) ? patent(o.tradeMarkId) : tm(o.tradeMarkId));
        for (Message m : messages) m.createTimeStr = format(m.createTime);
        for (Banner b : home.banners) b.bannerLogoUrl = url("images/banner/" + b.id + ".png");
    }

    // ---- derived fields ----

    String url(String path) { return base + path; }

    private void derive(Tm t) {
        t.logo = t.defaultLogo = url("images/tm/" + t.id + ".png");
        t.classNo = t.categoryName = String.valueOf(t.cls);
        t.className = t.category = className(t.cls);
        t.categoryCode = "第" + t.cls + "类";
        t.categoryLevel2Id = String.format("%02d01", t.cls);
        Shop shop = shop(t.shopId);
        t.shopName = shop == null ? PLATFORM_NAME : shop.shopName;
        t.source = shop == null ? 1 : 0;
        if (t.bigSalePrice == null) t.bigSalePrice = t.price;
        String[] ids = t.typeId.split(",");
        t.typeName = ids.length == 1 ? TM_TYPES[Math.min(Integer.parseInt(ids[0]), 8)] : "";
        t.nameChars = String.valueOf(t.name.length());
        t.checkDate = t.regNoticeDate - 90L * 24 * 3600 * 1000;
        t.expireDate = Instant.ofEpochMilli(t.regNoticeDate).atZone(ZoneId.systemDefault()).plusYears(10).toInstant().toEpochMilli();
    }

    private void derive(Patent p) {
        p.imgUrl = url("images/patent/" + p.id + ".png");
        p.typeName = PATENT_TYPES[Integer.parseInt(p.type)];
        p.cateporyName = PATENT_CATS[Integer.parseInt(p.catepory)];
        p.validityPeriod = "1".equals(p.type) ? "20年" : "2".equals(p.type) ? "10年" : "15年";
        p.paymentPeriod = "每年" + p.applicationDate.substring(5, 7) + "月" + p.applicationDate.substring(8) + "日前";
        p.createDate = p.applicationDate;
    }

    void derive(WantBuy w) {
        int st = Integer.parseInt(w.status);
        w.statusStr = st < 0 ? "已作废" : WANT_BUY_STATES[st];
        w.brandRegYearStr = REG_YEARS[Integer.parseInt(w.brandRegYear)];
        w.createTimeStr = format(w.createTime);
        w.updateTimeStr = format(w.updateTime);
        w.auditPassTimeStr = w.auditPassTime > 0 ? format(w.auditPassTime) : "";
        User u = user(w.createUserId);
        w.createUserName = u == null ? "" : u.nickname;
        w.tenderCount = String.valueOf(offers.stream().filter(o -> o.wantBuyId.equals(w.id)).count());
        w.isTender = "0".equals(w.tenderCount) ? "0" : "1";
    }

    /** Copies what an order shows from the trademark or patent it is for. */
    void fill(Order o, Object item) {
        if (item instanceof Tm) {
            Tm t = (Tm) item;
            o.tradeMarkId = String.valueOf(t.id);
            o.tradeMarkName = t.name;
            o.tradeMarkLogo = t.logo;
            o.tradeMarkRegNo = t.regNo;
            o.tradeMarkCategoryId = t.classNo;
            o.tradeMarkCategoryName = t.className;
            o.tradeMarkAmount = t.price;
            o.tradeMarkBigAmount = t.bigSalePrice;
            o.merchantId = t.source == 1 ? PLATFORM_ID : t.shopId;
            o.merchantName = t.shopName;
            if (o.amount == null) o.amount = t.amount();
        } else {
            Patent p = (Patent) item;
            o.tradeMarkId = p.id;
            o.tradeMarkName = p.name;
            o.tradeMarkLogo = p.imgUrl;
            o.tradeMarkRegNo = p.patentNum;
            o.tradeMarkCategoryName = p.cateporyName;
            o.tradeMarkAmount = o.tradeMarkBigAmount = p.price;
            o.merchantId = PLATFORM_ID;
            o.merchantName = PLATFORM_NAME;
            if (o.amount == null) o.amount = p.price;
        }
        o.orderAmount = o.amount;
        User u = user(o.createUserId);
        if (o.payUserId == null) o.payUserId = o.createUserId;
        if (o.phoneNum == null) o.phoneNum = u == null ? "" : u.phoneNum;
        if (o.telNo == null) o.telNo = o.phoneNum;
        o.createTimeStr = format(o.createTime);
    }

    /** The user with the fields that come from elsewhere (address, organisation, masked phone) brought up to date. */
    User view(User u) {
        u.registerPhoneNum = u.phoneNum;
        u.privacyName = u.phoneNum.substring(0, 3) + "****" + u.phoneNum.substring(7);
        Address a = address(u.id);
        u.address = a == null ? "" : a.address;
        Org o = org(u.id);
        u.orgName = o == null ? "" : o.orgName;
        u.isOrg = o != null && "2".equals(o.status) ? "1" : "0";
        u.orgStatus = o == null ? "" : o.status;
        return u;
    }

    String className(int cls) { return cls >= 1 && cls <= home.classes.size() ? home.classes.get(cls - 1) : ""; }

    static String format(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis)); }

    static long toMillis(String s) {
        if (s.matches("-?\\d+")) return Long.parseLong(s);
        LocalDateTime t = s.length() > 10 ? LocalDateTime.parse(s.replace(' ', 'T')) : LocalDate.parse(s).atStartOfDay();
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- look-ups ----

    User user(String id) { return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null); }
    User userByToken(String token) { return token == null || token.isEmpty() ? null : user(tokens.get(token)); }
    Address address(String userId) { return addresses.stream().filter(a -> a.consumerUserId.equals(userId)).findFirst().orElse(null); }
    Org org(String userId) { return orgs.stream().filter(o -> o.consumerUserId.equals(userId)).findFirst().orElse(null); }
    Tm tm(String id) { return trademarks.stream().filter(t -> String.valueOf(t.id).equals(id)).findFirst().orElse(null); }
    Patent patent(String id) { return patents.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null); }
    Pledge pledge(String id) { return pledges.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null); }
    Shop shop(String id) { return shops.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }
    WantBuy wantBuyById(String id) { return wantBuys.stream().filter(w -> w.id.equals(id)).findFirst().orElse(null); }
    Order orderById(String id) { return orders.stream().filter(o -> o.orderId.equals(id)).findFirst().orElse(null); }
    List<Tm> shopTms(String shopId) {
        return trademarks.stream().filter(t -> t.shopId.equals(shopId) && visible(t)).collect(Collectors.toList());
    }
    /** Status 0, 4 and 5 mean "not available": such trademarks are left out of every list. */
    static boolean visible(Tm t) { return t.status != 0 && t.status != 4 && t.status != 5; }
    Collect collect(String userId, int type, String targetId) {
        return collects.stream().filter(c -> c.createUserId.equals(userId) && c.type == type && c.targetId.equals(targetId))
                .findFirst().orElse(null);
    }

    // ---- changes ----

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    int nextId() { return ++seq; }

    String newOrderId() { return new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId(); }

    /** Stores an uploaded file; it is served back at the returned URL. */
    String upload(String kind, byte[] data, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String path = "uploads/" + kind + "-" + nextId() + ext;
        uploads.put("/" + path, data);
        return url(path);
    }

    void addMessage(String userId, String type, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = Integer.parseInt(userId);
        m.type = type;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        m.createTimeStr = format(m.createTime);
        messages.add(m);
    }

    // ---- for tests only (no HTTP endpoint reaches these) ----

    /** Marks an order paid by Alipay, as the payment provider's notice would; its trademark becomes sold. */
    public synchronized void markOrderPaid(String orderId) {
        Order o = orderById(orderId);
        o.status = 1;
        o.paymentType = "1";
        o.paymentTime = System.currentTimeMillis();
        o.paymentTransactionId = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "2200" + orderId;
        Tm t = "1".equals(o.orderCreateType) ? tm(o.tradeMarkId) : null;
        if (t != null) t.status = 3;
        addMessage(o.createUserId, "2", "您的订单" + orderId + "已支付成功。");
    }

    /** Approves (true) or rejects the organisation attestation of the user with this phone number. */
    public synchronized void reviewOrg(String phone, boolean approve) {
        User u = userByPhone(phone);
        org(u.id).status = approve ? "2" : "3";
        addMessage(u.id, "1", approve ? "您的机构认证已通过审核。" : "您的机构认证未通过审核，请修改后重新提交。");
    }

    /** Logs the user in without the app, e.g. to put a valid token into the app's preferences. */
    public synchronized String tokenFor(String phone) { return issueToken(userByPhone(phone)); }

    public synchronized User userByPhone(String phone) {
        return users.stream().filter(u -> u.phoneNum.equals(phone)).findFirst().orElse(null);
    }
    public synchronized String verifyCode(String phone) { return codes.get(phone); }
    public synchronized Org orgOf(String phone) { return org(userByPhone(phone).id); }
    public synchronized Address addressOf(String phone) { return address(userByPhone(phone).id); }
    /** Ids of what the user with this phone number collected: type 1 trademarks and patents, 2 shops. */
    public synchronized List<String> collectedIds(String phone, int type) {
        String userId = userByPhone(phone).id;
        return collects.stream().filter(c -> c.createUserId.equals(userId) && c.type == type).map(c -> c.targetId)
                .collect(Collectors.toList());
    }
    public synchronized List<Order> orders() { return new ArrayList<>(orders); }
    public synchronized List<WantBuy> wantBuys() { return new ArrayList<>(wantBuys); }
    public synchronized List<Offer> offers() { return new ArrayList<>(offers); }
    public synchronized List<Message> messages() { return new ArrayList<>(messages); }
    public synchronized List<Feedback> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<Inquiry> inquiries() { return new ArrayList<>(inquiries); }
    public synchronized Tm trademark(int id) { return tm(String.valueOf(id)); }
    public synchronized byte[] uploaded(String url) { return uploads.get(url.substring(base.length() - 1)); }
}
